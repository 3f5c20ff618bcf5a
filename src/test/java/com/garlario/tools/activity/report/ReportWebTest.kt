package com.garlario.tools.activity.report

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The operations report opens on the brand id the server gives; once it is known, share offers the WeChat targets. */
@RunWith(RobolectricTestRunner::class)
class ReportWebTest {
    private var base = ""

    @Before
    fun setUp() {
        base = CloudServer.start()
    }

    @After
    fun tearDown() {
        CloudServer.stop()
    }

    @Test
    fun reportPageOpensForTheBrandAndIsShared() {
        val report = Robolectric.buildActivity(ReportWebActivity::class.java).setup()
        val screen = report.get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.fullWebView))
        val end = System.currentTimeMillis() + 10_000
        while (web.lastLoadedUrl == null) {
            if (System.currentTimeMillis() > end) fail("the report page was never loaded")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // the page comes from where the garlario.cloud setting points
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("$base/nb/?bid=8801&time="))

        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        // The chat target hands the report to WeChat (not installed here) and closes the sheet.
        share.findViewById<View>(R.id.ll_1).performClick()
        assertFalse(share.isShowing)
        // closing the report lets go of its WeChat refresh receiver
        report.destroy()
        assertFalse(shadowOf(screen.application).hasReceiverForIntent(android.content.Intent(com.tencent.mm.opensdk.constants.ConstantsAPI.ACTION_REFRESH_WXAPP)))
    }
}
