/*
 * Starts the cloud server, then opens three screens and checks the URL each one loads against the
 * base address the server reports. The privacy policy screen's WebView, a banner page given by
 * URL, and the news video in the player's inner VideoView are checked in that order. A foreign
 * host in an intent's "url" extra is swapped for the base, while its path and query stay. The
 * server is stopped in finally, so a failed assertion does not leave it running into the next test
 * class.
 */
package com.garlario.tools

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.VideoView
import com.garlario.cloud.CloudServer
import com.garlario.tools.activity.VideoActivity
import com.garlario.tools.activity.areamanagement.BannerWebViewActivity
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pages and the news video opened by URL come from where the garlario.cloud setting points, path and query kept. */
@RunWith(RobolectricTestRunner::class)
class CloudPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pagesAndTheNewsVideoComeFromTheCloudSetting() {
        // Every expected URL is built from this returned base, so the test does not depend on a
        // fixed address.
        val base = CloudServer.start()
        try {
            val policy = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
            // Uri.decode makes the comparison hold whether or not the loaded URL has its non-ASCII
            // file name percent-encoded.
            assertEquals("$base/APP隐私政策.html", Uri.decode(shadowOf(policy.findViewById<WebView>(R.id.fullWebView)).lastLoadedUrl))
            val banner = Robolectric.buildActivity(BannerWebViewActivity::class.java, Intent(app, BannerWebViewActivity::class.java)
                .putExtra("url", "https://www.newsfeed.example/news/7?id=3").putExtra("title", "Spring lighting")).setup().get()
            assertEquals("$base/news/7?id=3", shadowOf(banner.findViewById<WebView>(R.id.fullWebView)).lastLoadedUrl)
            val video = Robolectric.buildActivity(VideoActivity::class.java, Intent(app, VideoActivity::class.java)
                .putExtra("url", "https://www.media-server.example/img/news.mp4").putExtra("title", "新店开业")).setup().get()
            // The player's first child is cast to VideoView, so the test throws ClassCastException
            // if the player lays out something else there.
            val player = video.findViewById<JCVideoPlayerStandard>(R.id.video).getChildAt(0) as VideoView
            assertEquals("$base/img/news.mp4", shadowOf(player).videoURIString)
        } finally {
            // This runs even when an assertion above fails.
            CloudServer.stop()
        }
    }
}
