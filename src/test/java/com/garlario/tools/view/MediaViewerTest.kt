/*
 * Builds each viewer activity with Robolectric and the extras "name" and "select", the latter a
 * list of URLs. It then checks the title and what the viewer loaded: the photo pager's page count
 * and the video view's URI.
 */
package com.garlario.tools.view

import android.content.Intent
import android.widget.TextView
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.tuya.smart.activator.ui.body.util.viewutil.VideoView

/** The media library's viewers, started with the extras the library passes. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun photoViewerPagesThroughThePictures() {
        val intent = Intent(app, PhotoViewActivity::class.java).putExtra("name", "门店海报")
            .putStringArrayListExtra("select", arrayListOf("http://127.0.0.1/img/a.jpg", "http://127.0.0.1/img/b.jpg"))
        // setup() takes the activity through create, start and resume, so the views read below are
        // already filled in.
        val activity = Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get()
        assertEquals("门店海报", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        // Two pages, one for each URL in "select".
        assertEquals(2, activity.findViewById<ViewPagerFixed>(R.id.imgs_viewpager).adapter!!.count)
    }

    @Test
    fun videoViewerPlaysTheChosenVideo() {
        val intent = Intent(app, VideoViewActivity::class.java).putExtra("name", "新品视频")
            .putStringArrayListExtra("select", arrayListOf("http://127.0.0.1/img/v.mp4")).putExtra("thumb", "/t.jpg")
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java, intent).setup().get()
        assertEquals("新品视频", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        // The VideoView's shadow reports the URI it was given, here the only entry of "select".
        assertEquals("http://127.0.0.1/img/v.mp4", shadowOf(activity.findViewById<VideoView>(R.id.videoView)).videoURIString)
    }
}
