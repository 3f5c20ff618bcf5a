/*
 * Robolectric tests for the camera screens of two camera makes. They cover Hik live view, full
 * screen and playback through the CloudVideoPlayer SDK, and Dahua live view, record list and
 * playback through mPlayManager. Each test builds its activity from intent extras that name a
 * device serial and channel, then drives views by clicks, raw touch events or surface holder
 * callbacks. It checks the player objects, read from private fields by reflection, or what reached
 * the cloud: the SDK's ptzCommands list and the "ptz" and "records" stores. MediaTestSupport logs
 * in before each test and the server is stopped after each one. Waits use waitUntil, and the main
 * looper is idled whenever a check depends on posted work.
 */
package com.garlario.tools.activity.monitor

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ListView
import android.view.ViewGroup
import android.widget.TextView
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRecordCamera
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.utils.CloudManager
import com.garlario.tools.utils.Common
import com.contrarywind.view.WheelView
import com.google.gson.JsonParser
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.hikvision.cloud.sdk.core.CloudVideoPlayer
import com.tuya.vendor.findByText
import com.videogo.openapi.EZConstants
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CameraPlayTest {
    /**
     * The application context, used to build intents and to reach the app's shadow for
     * permissions, popups and broadcasts.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    private fun press(view: View) {
        // A down event and then an up event are sent instead of performClick, because the PTZ
        // buttons send START when touched and STOP when released.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Live view of a Hik channel, as the channel grid opens it: holding an arrow moves the camera while held. */
    @Test
    fun liveViewMovesTheCamera() {
        val intent = Intent(app, RealPlayActivity::class.java)
            .putExtra("deviceSerial", "K10001").putExtra("channelNo", 1).putExtra("channelName", "Entrance Cam")
        // setup() takes the activity through resume, so its PTZ buttons are ready to receive touch
        // events.
        val activity = Robolectric.buildActivity(RealPlayActivity::class.java, intent).setup().get()
        press(activity.findViewById(R.id.ptz_top_btn))
        press(activity.findViewById(R.id.zoom_in_btn))
        // Each held button should produce a START and a STOP for channel K10001/1 at speed 2, and
        // containsAll ignores the order in which they were sent.
        waitUntil("the PTZ commands") {
            // The commands are recorded by the SDK's CloudOpenSDK singleton, so entries left by
            // earlier tests may also be in the list.
            CloudOpenSDK.getInstance().ptzCommands.containsAll(
                listOf("K10001/1 UP START 2", "K10001/1 UP STOP 2", "K10001/1 ZOOMIN START 2", "K10001/1 ZOOMIN STOP 2"))
        }
    }

    /** Full-screen live view, as the patrol opens it: a tap hides the PTZ buttons and another shows them; the right arrow turns the camera while held. */
    @Test
    fun fullScreenPtz() {
        val intent = Intent(app, FullActivity::class.java)
            .putExtra("deviceSerial", "K10001").putExtra("channelNo", 1).putExtra("channelName", "Entrance Cam")
        val activity = Robolectric.buildActivity(FullActivity::class.java, intent).setup().get()
        val right = activity.findViewById<View>(R.id.ptz_right_btn)
        // Each tap on the surface toggles the PTZ buttons: the first hides both the arrow and the
        // zoom button, and the second shows them again.
        activity.findViewById<View>(R.id.realplay_id_surface_v).performClick()
        assertEquals(View.GONE, right.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.zoom_in_btn).visibility)
        activity.findViewById<View>(R.id.realplay_id_surface_v).performClick()
        assertEquals(View.VISIBLE, right.visibility)
        // The current size is saved so that only commands sent by this press are compared,
        // whatever earlier tests left in the list.
        val before = CloudOpenSDK.getInstance().ptzCommands.size
        press(right)
        waitUntil("the PTZ commands") {
            // each press and release is sent on its own I/O thread, so the two may land in either order
            CloudOpenSDK.getInstance().ptzCommands.drop(before).sorted() == listOf("K10001/1 RIGHT START 2", "K10001/1 RIGHT STOP 2")
        }
    }

    /** Full-screen playback: two fingers spread to twice their distance zoom the picture twofold; one finger then drags it by a tenth of the move. */
    @Test
    fun fullScreenPlaybackZoomsAndDrags() {
        // The file runs from two hours ago to now, so it is a past recording that can be played
        // back.
        val from = java.util.Calendar.getInstance().apply { add(java.util.Calendar.HOUR_OF_DAY, -2) }
        // sd 2 and beisu 3 stand for the quality and speed chosen on the playback screen, as the
        // quality-and-speed test checks.
        val intent = Intent(app, BackFullActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
            .putExtra("channelName", "").putExtra("sd", 2).putExtra("beisu", 3).putExtra("data", EZDeviceRecordFile(from, java.util.Calendar.getInstance()))
        val activity = Robolectric.buildActivity(BackFullActivity::class.java, intent).setup().get()
        val surface = activity.findViewById<SurfaceView>(R.id.realplay_id_surface_v)
        // Builds a multi-pointer event with one pointer per x value, with every pointer at y 100,
        // and pointer ids numbered from 0.
        val touch = { action: Int, xs: List<Float> ->
            val ids = xs.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray()
            val coords = xs.map { x -> MotionEvent.PointerCoords().apply { this.x = x; y = 100f } }.toTypedArray()
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, listOf(100f))
        // Putting index 1 in the pointer-index bits of POINTER_DOWN marks the second finger as the
        // one going down; the first stays at 100 and the second lands at 200.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), listOf(100f, 200f))
        // The fingers spread from 100 apart (100 and 200) to 200 apart (50 and 250), a ratio of 2,
        // about their unchanged midpoint at 150.
        touch(MotionEvent.ACTION_MOVE, listOf(50f, 250f))
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), listOf(50f, 250f))
        touch(MotionEvent.ACTION_UP, listOf(50f))
        // The touch listener is not exposed by any public View method, so it is read from View's
        // mListenerInfo and then its mOnTouchListener field.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(surface)
        val listener = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info)
        // The listener's own matrix field holds the zoom and pan it applies to the picture.
        val matrix = listener.javaClass.getDeclaredField("matrix").apply { isAccessible = true }.get(listener) as android.graphics.Matrix
        val values = { FloatArray(9).also { matrix.getValues(it) } }
        assertEquals(2f, values()[android.graphics.Matrix.MSCALE_X], 0.001f)
        // Scaling by 2 about x 150 maps x to 2x − 150, so the matrix's x translation is −150.
        assertEquals(-150f, values()[android.graphics.Matrix.MTRANS_X], 0.001f)
        touch(MotionEvent.ACTION_DOWN, listOf(0f))
        touch(MotionEvent.ACTION_MOVE, listOf(50f))
        // One finger moving 50 pixels shifts the picture by 5, a tenth of the move, taking the
        // translation from −150 to −145.
        assertEquals(-145f, values()[android.graphics.Matrix.MTRANS_X], 0.001f)
    }

    /** Full-screen playback: a second finger landing next to the first does not zoom when the fingers then spread. */
    @Test
    fun fullScreenPlaybackIgnoresFingersLandingTogether() {
        val intent = Intent(app, BackFullActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
        val surface = Robolectric.buildActivity(BackFullActivity::class.java, intent).setup().get().findViewById<SurfaceView>(R.id.realplay_id_surface_v)
        val touch = { action: Int, xs: List<Float> ->
            val ids = xs.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray()
            val coords = xs.map { x -> MotionEvent.PointerCoords().apply { this.x = x; y = 100f } }.toTypedArray()
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, listOf(100f))
        // The second finger lands 5 pixels from the first, so the two start almost together.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), listOf(100f, 105f))
        // The fingers then spread to 50 and 250 without lifting.
        touch(MotionEvent.ACTION_MOVE, listOf(50f, 250f))
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(surface)
        val listener = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info)
        // isIdentity shows that no scale and no translation were applied.
        assertTrue((listener.javaClass.getDeclaredField("matrix").apply { isAccessible = true }.get(listener) as android.graphics.Matrix).isIdentity)
    }

    /** Full-screen playback of the file it was opened with: when the camera asks for its verify code, the entered code replays the file. */
    @Test
    fun fullScreenPlaybackReplaysWithTheEnteredCode() {
        val from = java.util.Calendar.getInstance().apply { add(java.util.Calendar.HOUR_OF_DAY, -2) }
        val intent = Intent(app, BackFullActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
            .putExtra("data", EZDeviceRecordFile(from, java.util.Calendar.getInstance()))
        val activity = Robolectric.buildActivity(BackFullActivity::class.java, intent).setup().get()
        // The fake surface holder collects the callbacks the activity registered, so calling
        // surfaceCreated starts playback as a real surface would.
        val holder = shadowOf(activity.findViewById<SurfaceView>(R.id.realplay_id_surface_v)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val player = { BackFullActivity::class.java.getDeclaredField("mBackPlayer").apply { isAccessible = true }.get(activity) as CloudVideoPlayer }
        val first = player()
        // Playback is expected to replace the first player with a new one that has a file set, so
        // the test waits for both changes.
        waitUntil("the file replayed at HD") { player() !== first && player().playbackFile != null }
        // the camera asks for its verify code (the stand-in player always succeeds)
        val listener = CloudVideoPlayer::class.java.getDeclaredField("backPlayListener").apply { isAccessible = true }.get(player())
        (listener as com.hikvision.cloud.sdk.core.CloudOpenSDKListener.OnBackPlayListener).onBackPlayFailed(400035, "", "", "")
        // getLatestDialog must return a platform AlertDialog, because the input field and positive
        // button are read from it.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.input_id_et).setText("ABCDEF")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The replay after the code is entered is posted, so the looper is idled before the new
        // player is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The replayed file must start at the same millisecond as the file the activity was opened
        // with.
        assertEquals(from.timeInMillis, (player().playbackFile as EZDeviceRecordFile).startTime.timeInMillis)
    }

    /** Leaving the Dahua live view ends its stream, sound and talk. */
    @Test
    fun leavingTheDahuaLiveViewStopsIt() {
        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        // The controller is kept, rather than only the activity, so the test can later drive the
        // activity through pause, stop and destroy.
        val controller = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup()
        // The play manager is saved before destroy, so its state can still be checked once the
        // activity is gone.
        val player = controller.get().mPlayManager
        // Sound and talk are turned on first, so the final checks show that leaving turned them
        // off and not just that they were never on.
        controller.get().findViewById<View>(R.id.lay_sound).performClick()
        controller.get().findViewById<View>(R.id.lay_intercom).performClick()
        controller.pause().stop().destroy()
        assertTrue(!player.isPlaying(0) && !player.isOpenAudio(0) && !player.hasTalking())
    }

    /** Dahua live view: sound and stream switch drive the player; "回放" opens the record list of this channel. */
    @Test
    fun dahuaLiveViewControls() {
        // The token saved under "lechengtoken" is expected to be the one passed to the camera's
        // parameters.
        Common.setUserParam(app, "lechengtoken", "lc-token")
        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        val activity = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup().get()
        assertEquals("lc-token", (activity.mPlayManager.cameras[0] as LCRTCamera).param.token)
        activity.findViewById<View>(R.id.lay_sound).performClick()
        assertTrue(activity.mPlayManager.isOpenAudio(0))
        activity.findViewById<View>(R.id.lay_sd).performClick()
        // The stream switch sets the camera's bateMode to 0.
        assertEquals(0, (activity.mPlayManager.cameras[0] as LCRTCamera).param.bateMode)
        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        // nextStartedActivity takes the intent the "回放" button started, without launching the
        // record list.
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
        // Start and end times are whole seconds; the end is 1800 seconds, or 30 minutes, after the
        // start.
        info.putLong(RecordListActivity.STARTTIME, 1_700_000_000)
        info.putLong(RecordListActivity.ENDTIME, 1_700_001_800)
        info.putString(RecordListActivity.RECORDID, "rec-1")
        // Record type "0" together with ISCLOUD false describes a recording kept on the device.
        info.putString(RecordListActivity.RECORDTYPE, "0")
        // Every value goes in one bundle under PLAYBACKINFO, the same form in which the record
        // list passes a recording on.
        val intent = Intent(app, PlayBackActivity::class.java).putExtra(RecordListActivity.PLAYBACKINFO, info)
        val activity = Robolectric.buildActivity(PlayBackActivity::class.java, intent).setup().get()
        val camera = activity.mPlayManager.cameras[0] as LCRecordCamera
        // The record id and start time must reach the record camera unchanged, with beginTime
        // still in seconds.
        assertEquals("rec-1", camera.param.recordID)
        assertEquals(1_700_000_000L, camera.param.beginTime)
        assertTrue(activity.mPlayManager.isPlaying(0))
    }

    /** Opens Hik playback of channel K10001/1 and plays the day's first file from the embedded list. */
    private fun playHikFile(): BackPlayActivity {
        // Channel K10001/1 is the one the other Hik playback tests use.
        val intent = Intent(app, BackPlayActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
        val activity = Robolectric.buildActivity(BackPlayActivity::class.java, intent).setup().get()
        val holder = shadowOf(activity.findViewById<SurfaceView>(R.id.backplay_id_surface_v)).fakeSurfaceHolder
        // surfaceCreated is needed before the file list appears; the wait that follows depends on
        // it.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // The list is taken as the second child of the first fragment's root view, so a change to
        // that fragment's layout order breaks this helper.
        val list = { (activity.supportFragmentManager.fragments.firstOrNull()?.view as ViewGroup?)?.getChildAt(1) as ListView? }
        waitUntil("the file list") { (list()?.adapter?.count ?: 0) > 0 }
        shadowOf(list()!!).performItemClick(0)
        // The item click's playback work is posted, so the looper is idled before the activity is
        // returned.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    /** Hik playback: the day's files are listed, a picked one plays, full screen carries it on. */
    @Test
    fun playsAHikRecordFile() {
        val activity = playHikFile()
        activity.findViewById<View>(R.id.fullscreen_button).performClick()
        val full = shadowOf(activity).nextStartedActivity
        assertEquals(BackFullActivity::class.java.name, full.component!!.className)
        assertEquals("K10001", full.getStringExtra("deviceSerial"))
        val file = full.getParcelableExtra<EZDeviceRecordFile>("data")!!
        // The day's first file is expected to start in hour 0.
        assertEquals(0, file.startTime.get(java.util.Calendar.HOUR_OF_DAY))
    }

    /** The record list of a Dahua channel, as its live view opens it: a picked day lists all its recordings, 30 a page; a tapped one plays with its times in seconds. */
    @Test
    fun listsTheRecordsOfAPickedDay() {
        // Calendar.clear() removes the seconds and milliseconds of the current time, so the day
        // value is an exact minute; months in Calendar count from 0.
        val day = java.util.Calendar.getInstance().apply { clear(); set(2026, 2, 5, 8, 0) }.timeInMillis
        // The 31 records start one minute apart and each lasts 30 seconds, one more than a page of
        // 30 rows.
        for (i in 0 until 31) CloudServer.store("records").add(JsonParser.parseString(
            """{"deviceId":"DH20001","channelId":0,"recordId":"day-$i","type":"0","local":"1","beginTime":${day + i * 60_000L},"endTime":${day + i * 60_000L + 30_000}}""").asJsonObject)
        val intent = Intent(app, RecordListActivity::class.java).putExtra("device_id", "DH20001").putExtra("channel_id", 0)
        val activity = Robolectric.buildActivity(RecordListActivity::class.java, intent).setup().get()
        // The list loads the current day first, and that request must have finished before another
        // day is picked.
        waitUntil("today's records") { CloudManager.instance().okHttpClient.dispatcher().runningCallsCount() == 0 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tx_time).performClick()
        val ok = activity.window.decorView.findByText(TextView::class.java, "确定")
        // The date picker's wheels are the second child of the view two levels above its confirm
        // button.
        val wheels = ((ok.parent.parent as ViewGroup).getChildAt(1) as ViewGroup)
        // Wheel items are indexes: the year wheel's items begin at 1979, and month and day start
        // at index 0. These indexes pick the same day the records were seeded on.
        listOf(2026 - 1979, 2, 4).forEachIndexed { i, item -> (wheels.getChildAt(i) as WheelView).currentItem = item }
        ok.performClick()
        val list = activity.findViewById<ListView>(R.id.lv_record)
        // A count of 31 shows that rows past the first page of 30 were loaded as well.
        waitUntil("the day's 31 records") { list.adapter.count == 31 }

        shadowOf(list).performItemClick(1)
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayBackActivity::class.java.name, play.component!!.className)
        val info = play.getBundleExtra(RecordListActivity.PLAYBACKINFO)!!
        assertEquals("day-1", info.getString(RecordListActivity.RECORDID))
        // Record day-1 starts one minute after the day value; the record list passes that time on
        // in seconds, as (day + 60 000) / 1000.
        assertEquals((day + 60_000) / 1000, info.getLong(RecordListActivity.STARTTIME))
        assertEquals("DH20001", info.getCharSequence(RecordListActivity.DEVICEID).toString())
    }

    /** Two recordings of a day with the same times each keep their row: a tap on the row after them plays that row's recording. */
    @Test
    fun recordsWithTheSameTimesKeepTheirRows() {
        val day = java.util.Calendar.getInstance().apply { clear(); set(2026, 2, 5, 8, 0) }.timeInMillis
        // same-a and same-b share the same start and end times, and "later" starts one minute
        // after them.
        for ((id, at) in listOf("same-a" to day, "same-b" to day, "later" to day + 60_000)) CloudServer.store("records").add(JsonParser.parseString(
            """{"deviceId":"DH20001","channelId":0,"recordId":"$id","type":"0","local":"1","beginTime":$at,"endTime":${at + 30_000}}""").asJsonObject)
        val intent = Intent(app, RecordListActivity::class.java).putExtra("device_id", "DH20001").putExtra("channel_id", 0)
        val activity = Robolectric.buildActivity(RecordListActivity::class.java, intent).setup().get()
        waitUntil("today's records") { CloudManager.instance().okHttpClient.dispatcher().runningCallsCount() == 0 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tx_time).performClick()
        val ok = activity.window.decorView.findByText(TextView::class.java, "确定")
        val wheels = ((ok.parent.parent as ViewGroup).getChildAt(1) as ViewGroup)
        // The same wheel indexes as in the previous test pick the day these three records were
        // seeded on.
        listOf(2026 - 1979, 2, 4).forEachIndexed { i, item -> (wheels.getChildAt(i) as WheelView).currentItem = item }
        ok.performClick()
        val list = activity.findViewById<ListView>(R.id.lv_record)
        // Three rows means neither record with the same times took the other's place.
        waitUntil("the day's three rows") { list.adapter.count == 3 }
        // Position 2 is the row after the two records with the same times, so it must open
        // "later".
        shadowOf(list).performItemClick(2)
        assertEquals("later", shadowOf(activity).nextStartedActivity.getBundleExtra(RecordListActivity.PLAYBACKINFO)!!.getString(RecordListActivity.RECORDID))
    }

    /** Full-screen playback, as the playback screen opens it: the file plays at the quality and speed picked there. */
    @Test
    fun fullScreenPlaybackKeepsQualityAndSpeed() {
        val from = java.util.Calendar.getInstance().apply { add(java.util.Calendar.HOUR_OF_DAY, -2) }
        val to = java.util.Calendar.getInstance().apply { add(java.util.Calendar.HOUR_OF_DAY, -1) }
        val intent = Intent(app, BackFullActivity::class.java).putExtra("deviceSerial", "K10001").putExtra("channelNo", 1)
            .putExtra("channelName", "").putExtra("sd", 2).putExtra("beisu", 3).putExtra("data", EZDeviceRecordFile(from, to))
        val activity = Robolectric.buildActivity(BackFullActivity::class.java, intent).setup().get()
        val holder = shadowOf(activity.findViewById<SurfaceView>(R.id.realplay_id_surface_v)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val player = { BackFullActivity::class.java.getDeclaredField("mBackPlayer").apply { isAccessible = true }.get(activity) as CloudVideoPlayer }
        // The test waits for both the HD level and a set file, because the player is set up
        // asynchronously after the surface exists.
        waitUntil("the file playing at HD") { player().videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel && player().playbackFile != null }
        assertEquals(from.timeInMillis, (player().playbackFile as EZDeviceRecordFile).startTime.timeInMillis)
        // The speed is applied after playback starts, so it gets its own wait.
        waitUntil("the picked speed") { player().playbackRate == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1 }
        // Sound is expected to be on in this full-screen playback.
        assertTrue(player().isSoundOn)
    }

    /** Dahua live view: talk opens and closes, recording starts and stops with its file path. */
    @Test
    fun dahuaTalkAndRecord() {
        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        val activity = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup().get()
        // Each tap on intercom toggles talk, so two taps leave it closed.
        activity.findViewById<View>(R.id.lay_intercom).performClick()
        assertTrue(activity.mPlayManager.hasTalking())
        activity.findViewById<View>(R.id.lay_intercom).performClick()
        assertTrue(!activity.mPlayManager.hasTalking())

        activity.findViewById<View>(R.id.lay_video).performClick()
        assertEquals("开始录像", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The path read here should be the file whose path appears in the toast shown when
        // recording stops.
        val file = activity.mPlayManager.getRecordPath(0)
        assertTrue(file.endsWith(".mp4"))
        activity.findViewById<View>(R.id.lay_video).performClick()
        assertEquals("录像结束,请到" + file + "查看！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The preview popup's picture, once a capture has shown it. */
    private fun previewed(): android.graphics.Bitmap? =
        (shadowOf(app).latestPopupWindow?.contentView?.findViewById<android.widget.ImageView>(R.id.capture_img)?.drawable as android.graphics.drawable.BitmapDrawable?)?.bitmap

    /** Capture from a playing camera of each make: the patrol's Hik pane and the Dahua live view preview the written frame; Dahua hands the file to the album. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun capturesFromAPlayingCameraOfEachMake() {
        // Write permission is granted first, because the capture writes its frame to storage.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        // The test sets "bill" to 1 on camera K10001 before the patrol screen loads its cameras.
        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val patrol = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        // dataradom holds the patrol's camera data; the pager is set only after it has been
        // filled.
        waitUntil("the patrol panes") { patrol.dataradom.isNotEmpty() }
        patrol.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 0
        waitUntil("the single pane") { patrol.onekeyXunFragment.view != null }
        val pane = patrol.onekeyXunFragment.requireView()
        val holder = shadowOf(pane.findViewById<SurfaceView>(R.id.realplay_id_surface_v)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val player = { com.garlario.tools.activity.monitor.fragment.OnekeyXunFragment::class.java.getDeclaredField("mRealPlayer")
            .apply { isAccessible = true }.get(patrol.onekeyXunFragment) as CloudVideoPlayer? }
        // The test waits for isSoundOn to become true before capturing.
        waitUntil("the live view") { player()?.isSoundOn == true }
        pane.findViewById<View>(R.id.lay_pic).performClick()
        waitUntil("the Hik preview") { previewed() != null }
        // The capture must have written a file that is not empty at the path the player reports.
        assertTrue(java.io.File(player()!!.ezPlayer.capturePath).length() > 0)

        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        val dahua = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup().get()
        dahua.findViewById<View>(R.id.lay_pic).performClick()
        // The saved file's path is taken from the success toast, so the scanner broadcast can be
        // matched against it.
        val path = Regex("截图成功，请到(.+)查看").find(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())!!.groupValues[1]
        // The preview bitmap is expected to be 320 pixels wide.
        assertEquals(320, previewed()!!.width)
        // The album learns about the file through a media-scanner broadcast whose data path equals
        // the saved path.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path == path })
    }

    /** Hik playback controls: share needs a recording first; sound turns off; a recording starts and, stopped, is saved; once stopped, capture says nothing plays. */
    @Test
    fun hikPlaybackControls() {
        // Both storage permissions are granted, because recording writes a file and share needs
        // storage access.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        val activity = playHikFile()
        val toast = { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
        activity.findViewById<View>(R.id.share_level_ll).performClick()
        // Sharing before anything has been recorded only shows a toast.
        assertEquals("暂无录像", toast())
        activity.findViewById<View>(R.id.play_sound_btn).performClick()
        assertEquals("声音关闭成功", toast())

        activity.findViewById<View>(R.id.video_record_bg_ll).performClick()
        // The first tap on record starts recording and shows the recording indicator; the second
        // tap stops it and saves the file.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backplay_record_ly).visibility)
        activity.findViewById<View>(R.id.video_record_bg_ll).performClick()
        waitUntil("the saved recording") { toast()?.startsWith("录制成功，文件地址：") == true && toast()!!.endsWith(".mp4") }

        activity.findViewById<View>(R.id.play_stop_btn).performClick()
        // After the stop button, capture refuses with a message that nothing is playing.
        activity.findViewById<View>(R.id.video_capture_bg_ll).performClick()
        assertEquals("视频未播放，无法进行该操作", toast())
    }

    /** Hik playback of a cloud file picked after a device file: a quality change and the large play button replay the cloud file. */
    @Test
    fun hikCloudFileReplaysAfterQualityAndStop() {
        val activity = playHikFile()
        val player = { BackPlayActivity::class.java.getDeclaredField("mBackPlayer").apply { isAccessible = true }.get(activity) as CloudVideoPlayer }
        // The cloud file is created here and passed straight to the selection callback, as if it
        // had been picked in the cloud list.
        val cloud = com.videogo.openapi.bean.EZCloudRecordFile(java.util.Calendar.getInstance(), java.util.Calendar.getInstance())
        activity.onCloudBackFileSelected(cloud)
        val before = player()
        activity.findViewById<View>(R.id.video_level_ll).performClick()
        // A quality change replaces the player, and the test waits for the new one.
        waitUntil("the file replayed in HD") { player() !== before }
        // Reference equality shows that the new player was given the same cloud file object, not a
        // file from the device.
        assertTrue(player().playbackFile === cloud)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.play_stop_btn).performClick()
        // Stop, then the large play button: the file played must still be that cloud file.
        activity.findViewById<View>(R.id.player_play_btn).performClick()
        assertTrue(player().playbackFile === cloud)
    }

    /** Dahua live view: the arrows and zoom buttons send their PTZ operations for this channel to the cloud. */
    @Test
    fun dahuaPtzGoesToTheCloud() {
        val intent = Intent(app, DahuaMonitorActivity::class.java)
            .putExtra("deviceSerial", "DH20001").putExtra("channelNo", 0).putExtra("channelName", "Aisle Cam")
        val activity = Robolectric.buildActivity(DahuaMonitorActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.ptz_left_btn).performClick()
        activity.findViewById<View>(R.id.img_big).performClick()
        waitUntil("the PTZ operations") {
            // Each saved operation is written as device/channel followed by the operation, then
            // sorted, so the order in which the two requests arrived does not matter.
            CloudServer.store("ptz").map { it["deviceId"].asString + "/" + it["channelId"].asInt + " " + it["operation"].asString }.sorted() ==
                listOf("DH20001/0 2", "DH20001/0 8")
        }
    }

    /** Hik playback: the speed menu sets 8x, the quality button replays the file in HD, and full screen carries both. */
    @Test
    fun hikPlaybackSpeedAndQuality() {
        val activity = playHikFile()
        val player = { BackPlayActivity::class.java.getDeclaredField("mBackPlayer").apply { isAccessible = true }.get(activity) as CloudVideoPlayer }
        activity.findViewById<View>(R.id.video_beisu_bg_ll).performClick()
        // The speed menu is a popup window, so its 8x item is taken from the latest popup's
        // content view.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.iv_speed_8).performClick()
        assertEquals(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8, player().playbackRate)

        val before = player()
        activity.findViewById<View>(R.id.video_level_ll).performClick()
        // The quality change replaces the player, and the test waits until the new one has a file.
        waitUntil("the file replayed in HD") { player() !== before && player().playbackFile != null }
        assertEquals(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel, player().videoLevel)
        activity.findViewById<View>(R.id.fullscreen_button).performClick()
        val full = shadowOf(activity).nextStartedActivity
        assertEquals(2, full.getIntExtra("sd", 0))
        // Full screen carries HD as sd 2 and the 8x speed as beisu 5.
        assertEquals(5, full.getIntExtra("beisu", 0))
    }
}
