/*
 * Drives the store-music screens under Robolectric against CloudServer: the player list of a store
 * with its paid gate, store switch and search; a player's control page; a playlist's songs; and
 * the music library tiles. Each test starts CloudServer, sets departmentId 101 and writes a
 * one-store storePageList, then waits on screen lists with waitFor. Several checks read a device's
 * JsonObject straight out of the musicDevices store to see what the screen's commands changed
 * there. Activities a tap would open are built from the captured intent where the test goes on
 * into them.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getOne
import com.garlario.tools.shows
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Store music: the players of a store (store switch, search) behind their billing gate, a player's controls, songs of a playlist. */
@RunWith(RobolectricTestRunner::class)
class StoreMusicTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
        // JSON for a single store, 101, under storePageList in vanalyasisPreference; the
        // store-switch test calls cacheStores before opening the screen, after which storePageList
        // also holds store 102.
        app.getSharedPreferences("vanalyasisPreference", 0).edit()
            .putString("storePageList", "[{\"id\":101,\"name\":\"Flagship Store\",\"hkGroupId\":\"\",\"homeId\":\"\"}]").commit()
    }

    @After
    fun tearDown() {
        com.garlario.tools.settle()
        CloudServer.stop()
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper before each check; fails with what
     * on timeout.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Lays the list out so the holder exists, taps, then idles again so a toast or started intent
     * from the click is there before the test reads it.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Player 701 starts unpaid; once the test sets its bill to 1 and reloads, the tap opens its
     * control page.
     */
    @Test
    fun playerOpensOnlyOncePaid() {
        val screen = Robolectric.buildActivity(DevicesListActivity::class.java).setup().get()
        waitFor("the players") { screen.datas.isNotEmpty() }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        tapRow(list, 0)
        // An unpaid player only toasts; nextStartedActivity being null shows no screen was
        // started.
        assertEquals("设备已到期", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // Test code alone marks the player paid.
        CloudServer.store("musicDevices").first { it.get("id").asInt == 701 }.addProperty("bill", 1)
        // Cleared first so the wait below sees only reloaded rows, not the stale unpaid one.
        screen.datas.clear()
        // Asks the server again, now with bill 1 on device 701.
        screen.getDeviceList()
        waitFor("the reload") { screen.datas.isNotEmpty() }
        tapRow(list, 0)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PlayControlActivity::class.java.name, opened.component!!.className)
        assertEquals(701, (opened.getSerializableExtra("data") as getDeviceList).id)
    }

    @Test
    fun controlsStepSongsPlayPauseAndSetTheVolume() {
        // The store's live object; the asserts below read mid, play and volume from it as the
        // screen's commands change it.
        val device = CloudServer.store("musicDevices").first { it.get("id").asInt == 701 }
        // Converted through Gson so the screen gets the same row type the player list would pass
        // it.
        val row = com.google.gson.Gson().fromJson(device, getDeviceList::class.java)
        val intent = Intent(app, PlayControlActivity::class.java).putExtra("data", row)
        val screen = Robolectric.buildActivity(PlayControlActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.tv_song_name11)
        waitFor("the status") { name.text.isNotEmpty() }
        assertEquals("Sunrise-Demo Band", name.text.toString())
        screen.findViewById<View>(R.id.iv_next).performClick()
        waitFor("the next song") { name.text.toString() == "Open Doors-Demo Band" }
        // Stepping to the next song leaves mid at 1 on the device.
        assertEquals(1, device.get("mid").asInt)
        screen.findViewById<View>(R.id.iv_last).performClick()
        waitFor("the previous song") { name.text.toString() == "Sunrise-Demo Band" }
        val resume = screen.findViewById<android.widget.ImageView>(R.id.iv_resume)
        resume.performClick()
        // The first tap plays and the button shows playbtn; the second pauses, sets play to 0 and
        // shows resume.
        waitFor("play") { resume.shows(R.drawable.playbtn) }
        resume.performClick()
        waitFor("pause") { device.get("play").asInt == 0 && resume.shows(R.drawable.resume) }
        val volume = screen.findViewById<android.widget.SeekBar>(R.id.seekbar)
        volume.progress = 65
        // Setting progress does not call the listener's stop-tracking callback, so the test calls
        // it itself; only after that does the device's volume become 65.
        shadowOf(volume).onSeekBarChangeListener.onStopTrackingTouch(volume)
        waitFor("the volume") { device.get("volume").asInt == 65 }
    }

    @Test
    fun playlistSongsOpenTheNowPlayingPage() {
        val intent = Intent(app, SongListActivity::class.java)
            .putExtra("dataPL", getMyPL(801, 1, "Morning Mix", 2, 7)).putExtra("taskFlag", false)
        // The controller is kept so the activity can be destroyed at the end.
        val list = Robolectric.buildActivity(SongListActivity::class.java, intent).setup()
        val screen = list.get()
        waitFor("the songs") { screen.datas.isNotEmpty() }
        assertTrue(screen.findViewById<TextView>(R.id.tv_all).text.startsWith("共"))
        // Row 1 is tapped so currIndex 1 can be told apart from a default of 0 or -1.
        tapRow(screen.findViewById(R.id.recyclerView), 1)
        val opened = shadowOf(screen).nextStartedActivity
        // The now-playing page gets the playlist id 801 as pid, the tapped index, moveFileFlag
        // true and the whole song list, in order, under datas.
        assertEquals(PlaySongActivity::class.java.name, opened.component!!.className)
        assertEquals(801, opened.getIntExtra("pid", 0))
        assertEquals(1, opened.getIntExtra("currIndex", -1))
        assertEquals(true, opened.getBooleanExtra("moveFileFlag", false))
        @Suppress("UNCHECKED_CAST")
        val songs = opened.getSerializableExtra("datas") as ArrayList<getOne>
        assertEquals(screen.datas.map { it.id }, songs.map { it.id })
        list.destroy() // its player leaves the now-playing events of later tests alone
    }

    /**
     * Checks the eight library tiles get their category ids and song counts, and that a tile opens
     * its songs.
     */
    @Test
    fun libraryCategoryOpensItsSongs() {
        // The page has eight tiles; a ninth category on the server is left out.
        CloudServer.store("libraries").add(com.google.gson.JsonParser.parseString("""{"id": 19, "name": "Seasonal"}""").asJsonObject)
        val screen = Robolectric.buildActivity(MusicLibraryActivity::class.java).setup().get()
        // Waits on data[7], the eighth and last tile, so every tile has its pid before data[0] is
        // checked.
        waitFor("the counts") { screen.data[7].pid != 0L }
        assertEquals(11L, screen.data[0].pid)
        val songs = CloudServer.store("songs").count { it.get("pid").asLong == 11L }
        // The tile's songNum must equal the number of songs with pid 11 in the store.
        assertEquals(songs.toLong(), screen.data[0].songNum)

        tapRow(screen.findViewById(R.id.recyclerView), 0)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SongListActivity::class.java.name, opened.component!!.className)
        // Built from the library's own intent, so the song list runs with the extras the tile
        // passed.
        val list = Robolectric.buildActivity(SongListActivity::class.java, opened).setup().get()
        waitFor("the category's songs") { list.datas.size == songs }
    }

    /**
     * Checks that the player list follows the store picked in the title popup and the search text.
     */
    @Test
    fun playersFollowTheStoreSwitchAndTheSearch() {
        com.garlario.tools.activity.areamanagement.cacheStores(app)
        val screen = Robolectric.buildActivity(DevicesListActivity::class.java).setup().get()
        waitFor("the players") { screen.datas.isNotEmpty() }
        assertEquals(listOf("Sales Floor Player"), screen.datas.map { it.name })
        screen.findViewById<View>(R.id.title_centre).performClick()
        // Looked up rather than assumed, since the popup rows follow storePageList's order.
        val mall = screen.storePageList.indexOfFirst { it.id == 102 }
        // Tapping title_centre opened a popup window whose recycler_view rows are the stores.
        tapRow(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.recycler_view), mall)
        waitFor("the mall's players") { screen.datas.map { it.name } == listOf("Mall Player") }
        assertEquals("Mall Store", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        tapRow(screen.findViewById(R.id.recyclerView), 0)
        // The mall's player gives a toast other than the unpaid player's and starts nothing.
        assertEquals("设备已退订", ShadowToast.getTextOfLatestToast())

        screen.findViewById<android.widget.EditText>(R.id.edt_content).setText("Sales")
        // onRefresh applies the search text; Sales would match Sales Floor Player of store 101,
        // but store 102 is now chosen, so the list empties, the no-data toast shows and lay_nodata
        // is visible.
        screen.onRefresh()
        waitFor("no match") { screen.datas.isEmpty() }
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lay_nodata).visibility)
    }
}
