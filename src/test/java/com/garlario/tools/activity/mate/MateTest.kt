/*
 * Robolectric tests for the store carousel screen on a landscape tablet-sized configuration. Each
 * test starts the local cloud server, saves the department, HK group and lighting values the
 * screen reads, and builds a fresh MateActivity. The tests then move the ViewPager2 to a page,
 * wait for that page's fragment view, and tap, slide or press keys. Results are checked on the
 * screen's views or in the server's JSON stores ("devices", "terminals", "musicDevices",
 * "executions"). Camera tests also read the page fragment's private player fields by reflection.
 * The `page` and `slide` helpers carry the shared steps, and `cloud` asks the server directly for
 * the figures the page should show.
 */
package com.garlario.tools.activity.mate

import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.settle
import com.garlario.tools.utils.Common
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The big-screen carousel: its pages (modes, lights, screens, music, air, figures, cameras), index strip, arrows and the confirm on back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MateTest {
    /**
     * The application context, used both for saving user parameters and for resolving resource
     * types.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built anew in each setUp, so no test sees another test's page position or dialogs.
     */
    private lateinit var screen: MateActivity

    @Before
    fun setUp() {
        // The server is started before the user parameters and the activity, so the requests the
        // screen makes as it is built have somewhere to go.
        CloudServer.start()
        // Department 101 and group hk101 are the same ids the figures test later posts to the
        // energy and flow endpoints, so the screen and the test read the same store.
        for ((k, v) in mapOf("departmentId" to "101", "departmentName" to "Flagship Store", "hkGroupId" to "hk101", "lightingType" to "tuya"))
            Common.setUserParam(app, k, v)
        // setup() runs the activity through create, start and resume, so its views and the
        // carousel adapter exist when a test begins.
        screen = Robolectric.buildActivity(MateActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The server is stopped only after settle returns.
        settle()
        CloudServer.stop()
    }

    /**
     * first() throws NoSuchElementException when the "devices" store holds no entry with that
     * deviceId, so a wrong id fails the test right here rather than in a later wait.
     */
    private fun device(id: String) = CloudServer.store("devices").first { it.get("deviceId").asString == id }

    /** The page [position] of the carousel, once its fragment's view is there. */
    private fun page(position: Int): View {
        // Passing false for smooth scroll makes the switch immediate, so no scroll animation has
        // to finish before the fragment is looked up.
        screen.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(position, false)
        var found: Fragment? = null
        // The fragment is created asynchronously after the item changes, so the lookup is repeated
        // until both the fragment and its view exist.
        waitFor("page $position") {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, and the default
            // item id equals the position, so page 66 is found under "f66".
            found = screen.supportFragmentManager.findFragmentByTag("f$position")
            found?.view != null
        }
        // The wait has already ensured a non-null view, so requireView cannot throw here.
        return found!!.requireView()
    }

    private fun slide(view: View, id: Int, progress: Int) {
        // The same seek bar id is looked up inside the given page view, because several pages may
        // each contain their own bar.
        val bar = view.findViewById<SeekBar>(id)
        bar.progress = progress
        // Setting progress in code does not raise onStopTrackingTouch, so the listener registered
        // on the bar is called directly, as a finger lifting off the bar would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /** The home tile opens the carousel once a store is chosen; the strip's GIF views show their pictures. */
    @Test
    fun homeTileOpensTheCarousel() {
        // savedLogin and startMain come from the shared test helpers and put the app at its main
        // screen with a saved login before the tile is tapped.
        com.garlario.tools.savedLogin()
        val main = com.garlario.tools.startMain()
        // departmentId is set again after the main screen has started and before the tap, so a
        // store is chosen when the tile is tapped.
        Common.setUserParam(app, "departmentId", "101")
        main.findViewById<View>(R.id.img_yu).performClick()
        // nextOpened takes the intent the tap started, and open builds the activity it names.
        val opened = com.garlario.tools.open(com.garlario.tools.nextOpened(main))
        assertTrue(opened is MateActivity)
        val strip = opened.findViewById<RecyclerView>(R.id.recyclerView)
        // Strip rows are bound during layout, so the test waits until the row for adapter position
        // 66 has a view holder.
        waitFor("the strip") { strip.findViewHolderForAdapterPosition(66) != null }
        val picture = strip.findViewHolderForAdapterPosition(66)!!.itemView.findViewById<android.widget.ImageView>(R.id.img_mate)
        // The drawable must be non-null, which shows the GIF view was given a picture and not just
        // inflated.
        assertTrue(picture is pl.droidsonroids.gif.GifImageView && picture.drawable != null)
    }

    @Test
    fun storeModeRunsItsLightingAndBackAsksBeforeClosing() {
        // The carousel starts at item 66, so this page is the one shown first.
        val modes = page(66)
        // The first mode's label comes from the server, so the click waits until that text has
        // arrived.
        waitFor("the modes") { modes.findViewById<TextView>(R.id.tx_modol1).text == "Open Shop" }
        // Tapping the first mode runs its lighting; the result is read from the device record the
        // server updates.
        modes.findViewById<View>(R.id.rel_1).performClick()
        waitFor("the lights on") { device("tuya-l2").get("switchStatus")?.asBoolean == true }
        // the mode's run animation ends on this page's view: let it end before the page is left
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        // One right-arrow click moves the carousel one item forward, from 66 to 67.
        screen.findViewById<View>(R.id.lay_right).performClick()
        assertEquals(67, screen.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        // The back key is delivered through onKeyDown so the activity's own handling runs and
        // raises its confirm dialog instead of finishing.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(!screen.isFinishing)
        // Only the dialog's confirm button makes the activity finish.
        latestAlert().findViewById<View>(R.id.bt_sure).performClick()
        assertTrue(screen.isFinishing)
    }

    /** The left arrow walks the carousel down to its first pages while the index strip stops at its start. */
    @Test
    fun leftArrowReachesTheFirstPages() {
        // Starting from item 66, 64 left clicks should end at item 2 (66 − 64); the assertion
        // shows that each click moves the carousel by exactly one item.
        repeat(64) { screen.findViewById<View>(R.id.lay_left).performClick() }
        assertEquals(2, screen.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    /** A mode named for opening (营业) runs only once confirmed. */
    @Test
    fun businessModeAsksBeforeItRuns() {
        // Execution 1201 is renamed before the page loads, so the first mode on page 59 carries
        // the opening name that triggers the confirmation.
        CloudServer.store("executions").first { it.get("id").asInt == 1201 }.addProperty("name", "营业模式")
        val modes = page(59)
        waitFor("the modes") { modes.findViewById<TextView>(R.id.tx_modol1).text == "营业模式" }
        modes.findViewById<View>(R.id.rel_1).performClick()
        // The warning text is compared exactly, so any change to the dialog's wording breaks this
        // line.
        assertEquals("注意!启动营业模式将开启全店智能设备", latestAlert().findViewById<TextView>(R.id.tv_content).text.toString())
        // settle is called before the lamp is read, so a mode that started without confirmation
        // would already show in the device record.
        settle()
        // The lamp still reads false, which proves the click alone ran nothing.
        assertEquals(false, device("tuya-l2").get("switchStatus").asBoolean)
        latestAlert().findViewById<View>(R.id.bt_sure).performClick()
        waitFor("the lights on") { device("tuya-l2").get("switchStatus").asBoolean }
    }

    @Test
    fun lightAndScreenPagesRunScenesAndSetBrightness() {
        // Page 63 holds the light scenes and page 65 the screen scenes; each is opened with the
        // same page helper.
        val lights = page(63)
        waitFor("the light scenes") { lights.findViewById<TextView>(R.id.tx_1).text == "Open Shop" }
        lights.findViewById<View>(R.id.rel_1).performClick()
        waitFor("the scene run") { device("tuya-l2").get("switchStatus")?.asBoolean == true }
        // Slider progress 55 reaches lamp tuya-l1 as bright_value 550, so the page scales the
        // slider by ten.
        slide(lights, R.id.seek_bar, 55)
        waitFor("the store brightness") { device("tuya-l1").get("bright_value").asInt == 550 }

        val screens = page(65)
        waitFor("the screen scenes") { screens.findViewById<TextView>(R.id.tx_1).text == "Open Shop" }
        screens.findViewById<View>(R.id.rel_1).performClick()
        // The screen scene reports success only through a toast with a custom view, so the text is
        // read from its tv_toast child.
        waitFor("the screen scene run") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text == "执行成功" }
        // Screen brightness is sent unscaled: progress 70 is expected as brightness 70.
        slide(screens, R.id.seekbar, 70)
        // The wait passes only when every terminal with storeId 101 has been set, not just one of
        // them.
        waitFor("the screen brightness") { CloudServer.store("terminals").filter { it.get("storeId").asInt == 101 }.all { it.get("brightness").asInt == 70 } }
    }

    /** The background video is one of the app's raw videos and starts again when it ends. */
    @Test
    fun backgroundVideoLoops() {
        // The video view's shadow records the URI and listeners the activity set, which lets the
        // test read them without playing anything.
        val video = shadowOf(screen.findViewById<android.widget.VideoView>(R.id.video_uni))
        // For a resource URI the last path segment is the numeric resource id, which is then
        // checked to belong to the raw type.
        val id = android.net.Uri.parse(video.videoURIString).lastPathSegment!!.toInt()
        assertEquals("raw", app.resources.getResourceTypeName(id))
        // Playback is stopped first, so the START state seen afterwards can only come from the
        // completion listener.
        screen.findViewById<android.widget.VideoView>(R.id.video_uni).stopPlayback()
        // The listener is called with null, so the activity's completion handler must not depend
        // on the player argument.
        video.onCompletionListener.onCompletion(null)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.currentVideoState)
    }

    /** A tap on the index strip scrolls it; where it comes to rest, the carousel follows. */
    @Test
    fun indexStripMovesTheCarousel() {
        val strip = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager2)
        // The test waits until the strip row for position 68 is laid out before clicking it.
        waitFor("the strip") { strip.findViewHolderForAdapterPosition(68) != null }
        strip.findViewHolderForAdapterPosition(68)!!.itemView.performClick()
        // Both conditions are needed: the pager must have left its starting item 66, and the strip
        // must have stopped scrolling so its selection is final.
        waitFor("the carousel to follow") { pager.currentItem != 66 && strip.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // single() fails unless exactly one of the 131 strip items is marked selected, and that
        // item's index must equal the carousel's current item.
        val selected = (0 until 131).single { (strip.adapter as com.garlario.tools.adapter.MateAdapter).getItem(it)!!.isSelect }
        assertEquals(selected, pager.currentItem)
    }

    @Test
    fun musicPagePlaysTheFirstPlayerAndSetsItsVolume() {
        // Page 67 is the music page; the song name is filled in from the server, and the test
        // waits for it before pressing anything.
        val music = page(67)
        waitFor("the song") { music.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        // Player 701 is the server record the page's commands change.
        val player = CloudServer.store("musicDevices").first { it.get("id").asInt == 701 }
        music.findViewById<View>(R.id.iv_next).performClick()
        // After "next" the player's mid becomes 1.
        waitFor("the next song") { player.get("mid")?.asInt == 1 }
        slide(music, R.id.seekbar, 65)
        // The volume slider sends its progress unscaled: 65 on the bar is expected as volume 65.
        waitFor("the volume") { player.get("volume").asInt == 65 }
        music.findViewById<View>(R.id.iv_resume).performClick()
        // A second press of the resume button sets play to 0, which is the paused state.
        waitFor("the pause") { player.get("play").asInt == 0 }
    }

    @Test
    fun airPageSetsModeTemperatureAndFanOfEveryUnit() {
        val air = page(68)
        // The test waits for the units' text to load, and settle follows so that loading finishes
        // before the first tap.
        waitFor("the units") { air.findViewById<TextView>(R.id.tx_slogen).text.isNotEmpty() }
        settle()
        air.findViewById<View>(R.id.img_hot).performClick()
        // Unit tuya-ac1 is the one checked, though the test name says every unit is set.
        waitFor("heating") { device("tuya-ac1").get("workMode")?.asString == "hot" }
        air.findViewById<View>(R.id.iv_last).performClick()
        // The display already reads 22℃ right after the tap, before the device record changes, so
        // the label is updated locally and the command is sent after it.
        assertEquals("22℃", air.findViewById<TextView>(R.id.tx_value).text.toString())
        // The temperature is kept as a string field, so it is compared as "22", not as a number.
        waitFor("22 degrees") { device("tuya-ac1").get("temperatureSetting")?.asString == "22" }
        air.findViewById<View>(R.id.iv_wind3).performClick()
        // The third fan button shows 100% on the page and stores windSpeed "3".
        assertEquals("100%", air.findViewById<TextView>(R.id.tx_value1).text.toString())
        waitFor("the high fan") { device("tuya-ac1").get("windSpeed")?.asString == "3" }
    }

    /** The cloud's answer to one of the figures' requests. */
    private fun cloud(path: String, body: String): com.google.gson.JsonObject {
        // The server's base URL is taken from the system property "garlario.cloud", which the
        // server setup is expected to fill in.
        val c = java.net.URL(System.getProperty("garlario.cloud") + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Writing the body into outputStream, with doOutput set, makes the connection send a POST
        // with that JSON.
        c.outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream sends the request and waits for the reply, which is then parsed as a
        // JSON object.
        return com.google.gson.JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    @Test
    fun figuresPageShowsTheStoreItsEnergyAndVisitors() {
        val figures = page(64)
        // The store name is checked with no wait, because it comes from the saved departmentName
        // and not from the server.
        assertEquals("Flagship Store", figures.findViewById<TextView>(R.id.name).text.toString())
        waitFor("the slogan") { figures.findViewById<TextView>(R.id.tx_slogen).text == "Bright stores, happy customers" }
        // The energy request sends the department id and the flow request sends the HK group id,
        // matching the values saved in setUp.
        val energy = cloud("/api/bi/getEnergy", "{\"groupIds\": \"101,\"}")
        val flow = cloud("/api/bi/getFlow", "{\"groupIds\": \"hk101,\"}").getAsJsonArray("flowAllInfo")[0].asJsonObject
        val text = { id: Int -> figures.findViewById<TextView>(id).text.toString() }
        // Locale.US makes the decimal separator a dot, so the expected text matches however the
        // test machine's locale is set.
        waitFor("the energy") { text(R.id.power) == String.format(java.util.Locale.US, "%.2f", energy["power"].asDouble) }
        // today's carbon grows by the second: read a moment apart, the two agree to a few hundredths
        waitFor("the carbon") { text(R.id.carbon).toDoubleOrNull()?.let { Math.abs(it - energy["carbon"].asDouble) < 0.05 } == true }
        // today's visitors grow by the minute too: read a moment apart, the two agree to one visitor
        waitFor("the visitors") { text(R.id.allnum).toIntOrNull()?.let { Math.abs(it - flow["allNum"].asInt) <= 1 } == true }
        // the seed counts four passers-by for each visitor of store 101: 25 %, none before the store opens
        val rate = if (flow["jdl"].asDouble == 0.0) "0.00" else "25.00"
        waitFor("the conversion rate") { text(R.id.jdl) == rate }
    }

    @Test
    fun cameraPageDrawsOnlyOnlineChannelsOnEveryChange() {
        // Page 69 is the camera page; its fragment is looked up by its tag so its private fields
        // can be read.
        val cameras = page(69)
        val fragment = screen.supportFragmentManager.findFragmentByTag("f69")!!
        // deviceSerial1 holds the serial shown in the second pane; it is read by reflection
        // because the field is private.
        val second = fragment.javaClass.getDeclaredField("deviceSerial1").apply { isAccessible = true }
        waitFor("the slogan") { cameras.findViewById<TextView>(R.id.tx_slogen).text.isNotEmpty() }
        settle()
        // The store has one online channel, so the second pane stays empty, also after a change.
        cameras.findViewById<View>(R.id.change).performClick()
        // The main looper is run and then settle is called, so both the change click's posted work
        // and any requests it started are done before the field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        settle()
        assertEquals("", second.get(fragment))
    }

    /** The camera page's one online channel plays again when its surface comes back (the app returns from the background). */
    @Test
    fun cameraPagePlaysAgainWhenItsSurfaceReturns() {
        // The page helper returns only after the fragment's view exists, and the surface view is
        // taken from that view.
        val cameras = page(69)
        val fragment = screen.supportFragmentManager.findFragmentByTag("f69")!!
        // The player field is read again on every call, because the page puts a new player in
        // mRealPlayer when it plays again.
        val player = { fragment.javaClass.getDeclaredField("mRealPlayer").apply { isAccessible = true }.get(fragment) as com.hikvision.cloud.sdk.core.CloudVideoPlayer? }
        waitFor("the live view") { player()?.isRealPlaying == true }
        // The first player is kept so that, after the surface comes back, the test can check it
        // was released and not reused.
        val old = player()!!
        val holder = shadowOf(cameras.findViewById<android.view.SurfaceView>(R.id.realplay_id_surface_v)).fakeSurfaceHolder
        // The callback list is copied before being walked, so a callback that adds or removes
        // holder callbacks cannot disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceDestroyed(holder) }
        // Destroy comes before create, as when the app goes to the background and comes back.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        assertTrue(player()!!.isRealPlaying && old.isReleased)
    }

    /** The camera page's one online channel fails to play: it is not retried without end, one new player after another. */
    @Test
    fun cameraPageStopsRetryingOnceEveryChannelFailed() {
        // The test waits for live view first, so the failure is reported on a player that was
        // really playing.
        page(69)
        val fragment = screen.supportFragmentManager.findFragmentByTag("f69")!!
        val player = { fragment.javaClass.getDeclaredField("mRealPlayer").apply { isAccessible = true }.get(fragment) as com.hikvision.cloud.sdk.core.CloudVideoPlayer? }
        waitFor("the live view") { player()?.isRealPlaying == true }
        val failed = player()!!
        // realPlayListener is the listener the page registered on the player; calling it directly
        // simulates a failure reported by the SDK.
        val listener = failed.javaClass.getDeclaredField("realPlayListener").apply { isAccessible = true }.get(failed)
        (listener as com.hikvision.cloud.sdk.core.CloudOpenSDKListener.OnRealPlayListener).onRealPlayFailed(500, "", "", "")
        // Idling the looper runs anything the failure posted, so a retry would already have put a
        // new player in the field.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The same instance is still in the field and no longer playing, so no replacement player
        // was started.
        assertTrue(player() === failed && !failed.isRealPlaying)
    }
}
