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
import org.junit.Assert.assertTrue
import android.view.SurfaceView
import com.garlario.tools.activity.monitor.fragment.OnekeyXunFragment
import com.hikvision.cloud.sdk.core.CloudVideoPlayer
import com.videogo.openapi.EZConstants
import org.robolectric.RuntimeEnvironment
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

    /** The single pane plays the picked channel; holding its left arrow moves that camera, holding "+" zooms it. */
    @Test
    fun singlePaneMovesTheCamera() {
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { activity.onekeyXunFragment.view != null }
        for (button in listOf(R.id.ptz_left, R.id.img_big)) {
            val view = activity.onekeyXunFragment.requireView().findViewById<View>(button)
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        waitUntil("the PTZ commands") {
            CloudOpenSDK.getInstance().ptzCommands.containsAll(listOf("K10001/1 LEFT START 2", "K10001/1 LEFT STOP 2", "K10001/1 ZOOMIN START 2", "K10001/1 ZOOMIN STOP 2"))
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

    /** The patrol with the device paid. */
    private fun paidPatrol(): OnekeyXunActivity {
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        return activity
    }

    /** The single pane of the patrol, its surface ready and its channel playing. */
    private fun playingPane(activity: OnekeyXunActivity = paidPatrol()): OnekeyXunFragment {
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { activity.onekeyXunFragment.view != null }
        val pane = activity.onekeyXunFragment
        val holder = shadowOf(pane.requireView().findViewById<SurfaceView>(R.id.realplay_id_surface_v)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        waitUntil("the live view") { player(pane, "mRealPlayer")?.isSoundOn == true }
        return pane
    }

    private fun player(pane: OnekeyXunFragment, name: String) =
        OnekeyXunFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(pane) as CloudVideoPlayer?

    /** The pane's quality button asks the camera for HD and replays at that level. */
    @Test
    fun paneSwitchesQuality() {
        val pane = playingPane()
        pane.requireView().findViewById<View>(R.id.lay_sd).performClick()
        waitUntil("the HD answer") { ShadowToast.getTextOfLatestToast() == "设置清晰度(高清)成功" }
        assertEquals(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel, player(pane, "mRealPlayer")!!.videoLevel)
    }

    /** Talk opens the talk channel and mutes the live sound while it lasts; a second tap ends it. */
    @Test
    fun paneTalks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        val pane = playingPane()
        pane.requireView().findViewById<View>(R.id.lay_intercom).performClick()
        waitUntil("the talk") { player(pane, "mTalkPlayer")!!.isTalking && !player(pane, "mRealPlayer")!!.isSoundOn }
        pane.requireView().findViewById<View>(R.id.lay_intercom).performClick()
        waitUntil("the talk ended") { !player(pane, "mTalkPlayer")!!.isTalking && player(pane, "mRealPlayer")!!.isSoundOn }
    }

    /** Sound turns off; a local recording starts and, stopped, is saved. */
    @Test
    fun paneMutesAndRecords() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val pane = playingPane()
        val view = pane.requireView()
        view.findViewById<View>(R.id.lay_sound).performClick()
        assertEquals("声音关闭成功", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.lay_video).performClick()
        assertTrue(player(pane, "mRealPlayer")!!.ezPlayer.recordFile.endsWith(".mp4"))
        view.findViewById<View>(R.id.lay_video).performClick()
        assertEquals("录制成功,请去本地相册查看!", ShadowToast.getTextOfLatestToast())
    }

    /** Record tapped before the live view has loaded does nothing. */
    @Test
    fun paneRecordWaitsForTheLiveView() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val activity = paidPatrol()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { activity.onekeyXunFragment.view != null }
        activity.onekeyXunFragment.requireView().findViewById<View>(R.id.lay_video).performClick()
        assertEquals(null, player(activity.onekeyXunFragment, "mRealPlayer"))
    }

    /** The paid device with six online channels, and the patrol opened on it. */
    private fun patrolOfSixChannels(): OnekeyXunActivity {
        val rows = CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.getAsJsonArray("channelRows")
        for (n in 2..6) rows.add(rows[0].deepCopy().asJsonObject.apply { addProperty("channelNo", n); addProperty("channelName", "Cam $n") })
        return paidPatrol()
    }

    /** The channel that a pane's full-screen button opens. */
    private fun paneChannel(activity: OnekeyXunActivity, pane: View, button: Int): String? {
        pane.findViewById<View>(button).performClick()
        return shadowOf(activity).nextStartedActivity.getStringExtra("channelName")
    }

    /** Two panes: a locked pane keeps its channel when the panes are refreshed with others; the lock is kept in the settings. */
    @Test
    fun lockedPaneKeepsItsChannel() {
        val activity = patrolOfSixChannels()
        waitUntil("the two panes") { activity.twoXunFragment.view != null }
        val view = activity.twoXunFragment.requireView()
        val locked = paneChannel(activity, view, R.id.fullscreen_button)
        view.findViewById<View>(R.id.img_suo).performClick()
        assertEquals("1", com.garlario.tools.utils.Common.getParam(activity, "issuo"))
        view.findViewById<View>(R.id.tv_login).performClick()
        assertEquals(locked, paneChannel(activity, view, R.id.fullscreen_button))
    }

    /** Four panes: the second pane, locked, keeps its channel when the four are refreshed. */
    @Test
    fun fourPanesKeepALockedChannel() {
        val activity = patrolOfSixChannels()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        waitUntil("the four panes") { activity.fourFragment.view != null }
        val view = activity.fourFragment.requireView()
        val locked = paneChannel(activity, view, R.id.fullscreen_button1)
        view.findViewById<View>(R.id.img_suo1).performClick()
        assertEquals("1", com.garlario.tools.utils.Common.getParam(activity, "issuo1"))
        view.findViewById<View>(R.id.tv_post).performClick()
        assertEquals(locked, paneChannel(activity, view, R.id.fullscreen_button1))
    }

    /** "换一个" clears the pane locks and plays the first channel of a fresh patrol pick. */
    @Test
    fun paneMovesOnToAnotherChannel() {
        val activity = patrolOfSixChannels()
        val pane = playingPane(activity)
        com.garlario.tools.utils.Common.setUserParam(activity, "issuo", "1")
        pane.requireView().findViewById<View>(R.id.tv_one).performClick()
        assertEquals("", com.garlario.tools.utils.Common.getParam(activity, "issuo"))
        waitUntil("the next channel playing") { player(pane, "mRealPlayer")!!.let { it.channelNo == activity.dataradom[0].channelNo && it.isRealPlaying } }
    }

    /** Moving on while recording ends the recording and frees the old player; recording starts again on the next channel. */
    @Test
    fun paneRecordsAgainAfterMovingOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val pane = playingPane(patrolOfSixChannels())
        val old = player(pane, "mRealPlayer")!!
        pane.requireView().findViewById<View>(R.id.lay_video).performClick()
        pane.requireView().findViewById<View>(R.id.tv_one).performClick()
        waitUntil("the next player") { player(pane, "mRealPlayer")!!.let { it !== old && it.isRealPlaying } }
        assertTrue(old.isReleased)
        pane.requireView().findViewById<View>(R.id.lay_video).performClick()
        assertTrue(player(pane, "mRealPlayer")!!.ezPlayer.recordFile?.endsWith(".mp4") == true)
    }
}
