/*
 * Opens the agreement and policy screens directly, without going through the dialog, and checks
 * each one's title bar text. The agreement's back arrow has to finish the screen. The policy's
 * WebView only has to have loaded a URL ending in the policy file name.
 */
package com.garlario.tools

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user agreement and the privacy policy that the privacy dialog links to. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTextsTest {

    @Test
    fun agreementShowsItsTextAndGoesBack() {
        val activity = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        activity.findViewById<ImageView>(R.id.title_left).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLoadsThePolicyPage() {
        val activity = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        // The check uses endsWith, not equality, so it holds whatever server base the run has set.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.fullWebView)).lastLoadedUrl.endsWith("/APP隐私政策.html"))
    }
}
