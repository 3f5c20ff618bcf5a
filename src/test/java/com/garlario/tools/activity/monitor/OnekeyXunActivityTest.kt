package com.garlario.tools.activity.monitor

import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.hikvision.cloud.sdk.CloudOpenSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnekeyXunActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** One-key patrol: unpaid cameras are left out; once test code sets the device paid, its online channel goes into the panes. */
    @Test
    fun patrolsOnlinePaidChannels() {
        val unpaid = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the empty patrol") { unpaid.findViewById<View>(R.id.lay_nodata).visibility == View.VISIBLE }

        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        assertEquals(listOf("Entrance Cam"), activity.dataradom.map { it.channelName })
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    /** The single pane plays the picked channel; holding its left arrow moves that camera. */
    @Test
    fun singlePaneMovesTheCamera() {
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { activity.onekeyXunFragment.view != null }
        val left = activity.onekeyXunFragment.requireView().findViewById<View>(R.id.ptz_left)
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil("the PTZ commands") {
            CloudOpenSDK.getInstance().ptzCommands.containsAll(listOf("K10001/1 LEFT START 2", "K10001/1 LEFT STOP 2"))
        }
    }

    /** Four panes need four channels: refreshing them with one channel says there are too few. */
    @Test
    fun fourPanesNeedFourChannels() {
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        waitUntil("the four panes") { activity.fourFragment.view != null }
        activity.fourFragment.requireView().findViewById<View>(R.id.tv_post).performClick()
        assertEquals("设备数量不足!", ShadowToast.getTextOfLatestToast())
    }

    /** The single pane's full-screen button opens that channel full screen, where holding zoom-out zooms the camera. */
    @Test
    fun paneOpensFullScreen() {
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { activity.onekeyXunFragment.view != null }
        activity.onekeyXunFragment.requireView().findViewById<View>(R.id.fullscreen_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullActivity::class.java.name, intent.component!!.className)
        assertEquals("Entrance Cam", intent.getStringExtra("channelName"))

        val full = Robolectric.buildActivity(FullActivity::class.java, intent).setup().get()
        val zoomOut = full.findViewById<View>(R.id.zoom_out_btn)
        zoomOut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        zoomOut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil("the zoom commands") {
            CloudOpenSDK.getInstance().ptzCommands.containsAll(listOf("K10001/1 ZOOMOUT START 2", "K10001/1 ZOOMOUT STOP 2"))
        }
    }
}
