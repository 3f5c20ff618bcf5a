package com.garlario.tools.activity.monitor

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRecordCamera
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.utils.Common
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.videogo.openapi.bean.EZDeviceRecordFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraPlayTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    private fun press(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Live view of a Hik channel, as the channel grid opens it: holding an arrow moves the camera while held. */
    @Test
    fun liveViewMovesTheCamera() {
        val intent = Intent(app, RealPlayActivity::class.java)
            .putExtra("deviceSerial", "K10001").putExtra("channelNo", 1).putExtra("channelName", "Entrance Cam")
        val activity = Robolectric.buildActivity(RealPlayActivity::class.java, intent).setup().get()
        press(activity.findViewById(R.id.ptz_top_btn))
        press(activity.findViewById(R.id.zoom_in_btn))
        waitUntil("the PTZ commands") {
            CloudOpenSDK.getInstance().ptzCommands.containsAll(
                listOf("K10001/1 UP START 2", "K10001/1 UP STOP 2", "K10001/1 ZOOMIN START 2", "K10001/1 ZOOMIN STOP 2"))
        }
    }

    /** Dahua live view: sound and stream switch drive the player; "回放" opens the record list of this channel. */
    @Test
    fun dahuaLiveViewControls() {
        Common.setUserParam(app, "lechengtoken", "lc-token")
        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        val activity = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup().get()
        assertEquals("lc-token", (activity.mPlayManager.cameras[0] as LCRTCamera).param.token)
        activity.findViewById<View>(R.id.lay_sound).performClick()
        assertTrue(activity.mPlayManager.isOpenAudio(0))
        activity.findViewById<View>(R.id.lay_sd).performClick()
        assertEquals(0, (activity.mPlayManager.cameras[0] as LCRTCamera).param.bateMode)
        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(RecordListActivity::class.java.name, list.component!!.className)
        assertEquals("DH20001", list.getStringExtra("device_id"))
        assertEquals(0, list.getIntExtra("channel_id", -1))
    }

    /** A recording picked in the record list plays in the Dahua player. */
    @Test
    fun playsADahuaRecording() {
        val info = Bundle()
        info.putCharSequence(RecordListActivity.DEVICEID, "DH20001")
        info.putInt(RecordListActivity.CHANNELID, 0)
        info.putBoolean(RecordListActivity.ISCLOUD, false)
        info.putLong(RecordListActivity.STARTTIME, 1_700_000_000)
        info.putLong(RecordListActivity.ENDTIME, 1_700_001_800)
        info.putString(RecordListActivity.RECORDID, "rec-1")
        info.putString(RecordListActivity.RECORDTYPE, "0")
        val intent = Intent(app, PlayBackActivity::class.java).putExtra(RecordListActivity.PLAYBACKINFO, info)
        val activity = Robolectric.buildActivity(PlayBackActivity::class.java, intent).setup().get()
        val camera = activity.mPlayManager.cameras[0] as LCRecordCamera
        assertEquals("rec-1", camera.param.recordID)
        assertEquals(1_700_000_000L, camera.param.beginTime)
        assertTrue(activity.mPlayManager.isPlaying(0))
    }

    /** Hik playback: the day's files are listed, a picked one plays, full screen carries it on. */
    @Test
    fun playsAHikRecordFile() {
        val intent = Intent(app, BackPlayActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
        val activity = Robolectric.buildActivity(BackPlayActivity::class.java, intent).setup().get()
        val surface = activity.findViewById<SurfaceView>(R.id.backplay_id_surface_v)
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        waitUntil("the file list") {
            activity.supportFragmentManager.fragments.firstOrNull()?.view?.let { root ->
                (root as android.view.ViewGroup).getChildAt(1).let { (it as ListView).adapter.count > 0 }
            } ?: false
        }
        val list = (activity.supportFragmentManager.fragments[0].view as android.view.ViewGroup).getChildAt(1) as ListView
        shadowOf(list).performItemClick(0)
        activity.findViewById<View>(R.id.fullscreen_button).performClick()
        val full = shadowOf(activity).nextStartedActivity
        assertEquals(BackFullActivity::class.java.name, full.component!!.className)
        assertEquals("K10001", full.getStringExtra("deviceSerial"))
        val file = full.getParcelableExtra<EZDeviceRecordFile>("data")!!
        assertEquals(0, file.startTime.get(java.util.Calendar.HOUR_OF_DAY))
    }
}
