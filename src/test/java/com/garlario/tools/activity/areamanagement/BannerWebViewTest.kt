/*
 * Checks BannerWebViewActivity with the extras the home list sends. The first test reads the
 * title, the remark and the URL handed to the WebView. The second makes the package com.tencent.mm
 * appear installed with the signature the SDK holds. It then checks that sharing starts an
 * activity in that package carrying the page URL. Only the URL given to the WebView is asserted,
 * never any page content.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A news or banner page opened from the home screen's list. */
@RunWith(RobolectricTestRunner::class)
class BannerWebViewTest {
    @Test
    fun showsThePageWithItsTitleAndRemark() {
        val url = "http://127.0.0.1:9/news/7"
        val intent = Intent(RuntimeEnvironment.getApplication(), BannerWebViewActivity::class.java)
            .putExtra("url", url).putExtra("title", "Spring lighting").putExtra("remark", "New fixtures")
        val screen = Robolectric.buildActivity(BannerWebViewActivity::class.java, intent).setup().get()
        assertEquals("Spring lighting", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        assertEquals("New fixtures", screen.findViewById<TextView>(R.id.tv_remark).text.toString())
        // lastLoadedUrl records what loadUrl was given, so the check holds whether or not the
        // address answers.
        assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.fullWebView)).lastLoadedUrl)
    }

    @Test
    fun thePageIsSharedToAWeChatChat() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat is installed, signed as the SDK checks
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }
        // Installs the package with the signature read above, so the share is not stopped for lack
        // of an installed app.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(android.content.pm.Signature(signature.get(null) as String))
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        val url = "http://127.0.0.1:9/news/8"
        // No remark is passed here, so sharing must work without one.
        val intent = Intent(app, BannerWebViewActivity::class.java).putExtra("url", url).putExtra("title", "Autumn lighting")
        val screen = Robolectric.buildActivity(BannerWebViewActivity::class.java, intent).setup().get()
        // The share sheet opens from iv_map_nearby. ll_1 is its first option, the one this test
        // covers.
        screen.findViewById<android.view.View>(R.id.iv_map_nearby).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_1).performClick()
        // nextStartedActivity on the application catches the intent the share starts. The page URL
        // travels in the _wxwebpageobject_webpageUrl extra.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        assertEquals(url, sent.getStringExtra("_wxwebpageobject_webpageUrl"))
    }
}
