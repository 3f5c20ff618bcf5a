/*
 * Drives the two demo store dashboards, SampleActivity and SampleActivity1, on a landscape
 * tablet-sized screen and checks each tap by reading back the CloudServer stores (devices,
 * musicDevices, terminals, publishes) or the pan/tilt commands CloudOpenSDK records. The server is
 * started before each test and stopped after it, once settle() has let the screens' pending work
 * run. The private helpers light and published read those stores, and most checks poll with
 * waitFor because the screens answer asynchronously. Kept state is proved by building a second
 * activity and reading what it shows.
 */
package com.garlario.tools.activity.sample

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.MainActivity
import com.garlario.tools.nextOpened
import com.garlario.tools.open
import com.garlario.tools.settle
import com.garlario.tools.startFromSplash
import com.garlario.tools.utils.SPUtilsSplash
import com.garlario.tools.shows
import com.hikvision.cloud.sdk.CloudOpenSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The demo store dashboards: the demo player's songs and volume, the camera, the light presets, the background light and the two LED programs sent and approved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SampleDashboardTest {
    @Before
    fun setUp() {
        // Each test talks to this in-process server, so it must be running before any activity is
        // built.
        CloudServer.start()
    }

    @After
    fun tearDown() {
        // Lets calls still queued by the screens finish against the running server, so they do not
        // reach a stopped one.
        settle()
        CloudServer.stop()
    }

    /**
     * Throws NoSuchElementException if no device carries that id, which fails the calling wait.
     */
    private fun light(id: String) = CloudServer.store("devices").first { it.get("deviceId").asString == id }

    /**
     * planid is read with ?. so publish records without one are skipped, and only a record whose
     * status is 1 counts as approved.
     */
    private fun published(programId: Int) = CloudServer.store("publishes").any { it.get("planid")?.asInt == programId && it.get("status").asInt == 1 }

    /** The showroom account signs in from the start; its organisation's home tile opens the dashboard, whose presets run the demo store's lighting. */
    @Test
    fun showroomAccountOpensTheDemoStoreFromItsHomeTile() {
        // Stored before startFromSplash, so the flag is already there when the splash screen runs.
        SPUtilsSplash.getInstance().put("showinfo", true)
        val main = startFromSplash() as MainActivity
        main.findViewById<EditText>(R.id.edt_user).setText("showroom")
        main.findViewById<EditText>(R.id.edt_pass).setText("showroom123")
        main.findViewById<ImageView>(R.id.iv_agree).performClick()
        main.findViewById<TextView>(R.id.tv_login).performClick()
        // The login panel going away is taken as the sign-in having finished.
        waitFor("the signed-in account") { main.findViewById<View>(R.id.rel_login).visibility == View.GONE }
        main.findViewById<View>(R.id.rb_home).performClick()
        // the tile starts hidden; the organisation's answer shows it
        waitFor("the demo tile") { main.findViewById<View>(R.id.img_ys).isShown }
        main.findViewById<View>(R.id.img_ys).performClick()
        // nextOpened takes the intent the tile started, and open builds that activity.
        val screen = open(nextOpened(main)) as SampleActivity
        screen.findViewById<View>(R.id.img_30).performClick()
        // A preset is stored on each demo light as ten times its percent: the 30% tap gives 300,
        // just as the 70% tap on the second dashboard gives 700.
        waitFor("the lights at 30%") { listOf("demo-l1", "demo-l2").all { light(it).get("bright_value").asInt == 300 } }
        screen.findViewById<View>(R.id.img_all).performClick()
        // Only demo-l1 is checked for the switch-off.
        waitFor("the lights off") { !light("demo-l1").get("switchStatus").asBoolean }
    }

    @Test
    fun demoStorePlaysMusicSendsAProgramTurnsTheCameraAndLoopsItsVideos() {
        // setup() runs the activity through create, start and resume, so its first loads are
        // already on their way.
        val screen = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        val song = screen.findViewById<TextView>(R.id.tv_song_name11)
        waitFor("the song") { song.text.toString() == "Sunrise" }
        screen.findViewById<View>(R.id.iv_next).performClick()
        waitFor("the next song") { song.text.toString() == "Open Doors" }
        screen.findViewById<View>(R.id.v_add).performClick()
        // One tap on v_add is expected to leave player 31 with a stored volume of 31.
        waitFor("the louder player") { CloudServer.store("musicDevices").first { it.get("id").asInt == 31 }.get("volume").asInt == 31 }
        val left = screen.findViewById<View>(R.id.ptz_left_btn)
        // A press and release each send a command, START on down and STOP on up, and both must
        // reach the SDK.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor("the camera turned") { CloudOpenSDK.getInstance().ptzCommands.containsAll(listOf("K93345628/1 LEFT START 2", "K93345628/1 LEFT STOP 2")) }
        screen.findViewById<View>(R.id.rel_video1).performClick()
        // rel_video1 sends program 5585, which only counts once its publish record is approved.
        waitFor("program 5585 approved") { published(5585) }
        // The two shop videos loop.
        for (id in listOf(R.id.video_view, R.id.video_view1)) {
            val video = screen.findViewById<android.widget.VideoView>(id)
            // Stopped first, so the START state asserted below can only come from the completion
            // listener restarting the video.
            video.stopPlayback()
            shadowOf(video).onCompletionListener.onCompletion(null)
            assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).currentVideoState)
        }
    }

    /** The background light reaches the screen; the presets are kept, so the reopened dashboard shows them. */
    @Test
    fun demoStoreKeepsItsLightPresetsAndSetsTheBackgroundLight() {
        val screen = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        // Waits for the first loads, so they cannot overwrite the bar moved next.
        settle()
        val bar = screen.findViewById<SeekBar>(R.id.seekbar1)
        bar.progress = 60
        // Setting progress in code does not fire the touch callbacks, so the stop-tracking
        // callback is called directly, as a lifted finger would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        waitFor("the background light") { CloudServer.store("terminals").first { it.get("id").asInt == 1237 }.get("brightness").asInt == 60 }
        screen.findViewById<View>(R.id.img_70).performClick()
        // each pick posts the whole snapshot from the main looper: let the first land before the second
        shadowOf(android.os.Looper.getMainLooper()).idle()
        settle()
        // Idled and settled only after this pick too, so the saved snapshot is complete before the
        // dashboard is rebuilt.
        screen.findViewById<View>(R.id.img_5000k).performClick()
        settle()

        // A fresh instance only knows what was kept, so these checks prove the presets were stored
        // and not just drawn.
        val again = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        waitFor("the kept presets") { again.findViewById<ImageView>(R.id.img_70).shows(R.drawable.c_70ed) }
        assertTrue(again.findViewById<ImageView>(R.id.img_5000k).shows(R.drawable.c_5000ked))
        // The bar's progress of 60 comes back as the "60%" label.
        assertEquals("60%", again.findViewById<TextView>(R.id.tv_101).text.toString())
    }

    /** Both dashboards follow a playing player (its first tap pauses) and show a song without a dash; the first keeps the stored LED program and light when a preset is picked. */
    @Test
    fun dashboardsStartFromThePlayingPlayerAndTheKeptState() {
        val box = CloudServer.store("musicDevices").first { it.get("id").asInt == 31 }
        // The seeded song 1001 is given the plain name the title check waits for.
        CloudServer.store("songs").first { it.get("id").asInt == 1001 }.addProperty("name", "Sunrise")
        for (type in listOf(SampleActivity::class.java, SampleActivity1::class.java)) {
            // Set again on each pass because the previous pass's tap left the player paused.
            box.addProperty("play", 1)
            val screen = Robolectric.buildActivity(type).setup().get()
            waitFor("the song") { screen.findViewById<TextView>(R.id.tv_song_name11).text.toString() == "Sunrise" }
            screen.findViewById<View>(R.id.iv_resume).performClick()
            waitFor("the paused player") { box.get("play").asInt == 0 }
            settle()
        }
        val screen = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        // The stored light reads 80%, and after a preset is picked the rebuilt dashboard must
        // still show 80% and its LED program.
        waitFor("the kept light") { screen.findViewById<TextView>(R.id.tv_101).text.toString() == "80%" }
        screen.findViewById<View>(R.id.img_30).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        settle()
        val again = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        waitFor("the kept light again") { again.findViewById<TextView>(R.id.tv_101).text.toString() == "80%" }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.img_led1).visibility)
    }

    /** A pan/tilt touch that the scroll view takes over (cancelled) stops the camera, on both dashboards. */
    @Test
    fun cancelledPanTouchStopsTheCamera() {
        for (type in listOf(SampleActivity::class.java, SampleActivity1::class.java)) {
            val left = Robolectric.buildActivity(type).setup().get().findViewById<View>(R.id.ptz_left_btn)
            // The SDK's command list is shared by both passes, so stops are counted against the
            // number seen before this touch.
            fun stops() = CloudOpenSDK.getInstance().ptzCommands.count { it == "K93345628/1 LEFT STOP 2" }
            val before = stops()
            left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // ACTION_CANCEL is what a view gets when a parent scroll view takes the gesture over.
            left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
            waitFor("the camera stopped") { stops() == before + 1 }
            settle()
        }
    }

    /** The second dashboard's presets run the demo store's lighting rules; its background light steps up. */
    @Test
    fun secondDashboardRunsItsRuleAndStepsTheBackgroundLight() {
        val screen = Robolectric.buildActivity(SampleActivity1::class.java).setup().get()
        screen.findViewById<View>(R.id.img_70).performClick()
        // The picked preset's image changes at once, before the rule has run on the server.
        assertTrue(screen.findViewById<ImageView>(R.id.img_70).shows(R.drawable.c_70ed))
        waitFor("the rule run") { light("demo-l1").get("bright_value").asInt == 700 }
        // Read first so the next check can expect exactly one step above what was shown.
        val shown = screen.findViewById<SeekBar>(R.id.seekbar1).progress
        screen.findViewById<View>(R.id.v_add1).performClick()
        waitFor("the brighter background light") { CloudServer.store("terminals").first { it.get("id").asInt == 1237 }.get("brightness").asInt == shown + 1 }
    }

    @Test
    fun secondDashboardSendsItsOwnPrograms() {
        val screen = Robolectric.buildActivity(SampleActivity1::class.java).setup().get()
        screen.findViewById<View>(R.id.rel_video2).performClick()
        waitFor("program 1266 approved") { published(1266) }
        // Only the second dashboard's own program 1266 is sent, and 1265 stays unpublished.
        assertEquals(false, published(1265))
    }
}
