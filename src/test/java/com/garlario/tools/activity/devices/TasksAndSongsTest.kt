/*
 * Drives play tasks per tab type, the batch song page, the now-playing page, a publish record's
 * store list and an alarm detail under Robolectric with CloudServer. Screens are chained by
 * building each next activity from the intent the previous one started, as when a song list leads
 * to the batch page or a task row to the editor. The now-playing page is driven through EventBus:
 * MusicDetailData posts feed what it shows, and the MusicData it posts back are caught by Player.
 * Results are checked both on screens and in the CloudServer stores planInfos and songs. Shared
 * helpers (waitFor, tapRow, tapChild, latestAlert, toast, settle, shows) are imported from other
 * test packages.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.tapChild
import com.garlario.tools.activity.areamanagement.tapRow
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.bean.MusicData
import com.garlario.tools.bean.MusicDetailData
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getwarninglist
import com.garlario.tools.fragment.DayPlayFragment
import com.garlario.tools.settle
import com.garlario.tools.shows
import com.garlario.tools.tapRow
import com.garlario.tools.utils.Common
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.tuya.vendor.findByText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Play tasks by type (new, edited, deleted) with songs picked in batch, moving and collecting songs, the now-playing page, publish targets and alarm details. */
@RunWith(RobolectricTestRunner::class)
class TasksAndSongsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
        // Sticky events stay on the default bus until removed, so a list posted in one test would
        // otherwise reach screens of the next.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** The batch page as the song list that [songList] opens opens it. */
    private fun batchOf(songList: Intent): BatchOperationActivity {
        // Opens the song list, waits for its songs, taps iv_batch and builds the batch page from
        // that intent; waiting for equal sizes ensures the batch page holds the same songs before
        // it is returned.
        val songs = Robolectric.buildActivity(SongListActivity::class.java, songList).setup().get()
        waitFor("the songs") { songs.datas.isNotEmpty() }
        songs.findViewById<View>(R.id.iv_batch).performClick()
        val batch = Robolectric.buildActivity(BatchOperationActivity::class.java, shadowOf(songs).nextStartedActivity).setup().get()
        waitFor("the batch list") { batch.datas.size == songs.datas.size }
        return batch
    }

    /**
     * Opens a picker by tapping its field and confirms through the TextView found by the confirm
     * label, keeping the picker's preset value.
     */
    private fun pick(screen: android.app.Activity, field: Int) {
        screen.findViewById<View>(field).performClick()
        screen.window.decorView.findByText(TextView::class.java, "确定").performClick()
    }

    /**
     * A task added from the third tab keeps type 3 and the three songs picked from a playlist.
     */
    @Test
    fun newTaskKeepsItsTabTypeAndThePickedSongs() {
        val tasks = Robolectric.buildActivity(PlayTaskActivity::class.java, Intent().putExtra("id", 901L)).setup().get()
        tasks.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitFor("the third tab") { tasks.type == 3 }
        // EditTaskActivity is built from the started intent, so it carries the tab's type, which
        // spinner1 and the stored type 3 confirm.
        tasks.findViewById<View>(R.id.iv_map_nearby).performClick()
        val screen = Robolectric.buildActivity(EditTaskActivity::class.java, shadowOf(tasks).nextStartedActivity).setup().get()
        assertEquals("日常插播", screen.findViewById<TextView>(R.id.spinner1).text.toString())
        screen.findViewById<View>(R.id.tv_save).performClick()
        // With no name the save stops at the first check.
        assertEquals("请输入任务名称", toast())

        screen.findViewById<EditText>(R.id.edt1).setText("Lunch Break")
        pick(screen, R.id.tv_begin_date)
        pick(screen, R.id.tv_over_date)
        screen.findViewById<View>(R.id.tv_save).performClick()
        // With name and dates but no songs, the save stops at the song check.
        assertEquals("请至少添加一首音乐", toast())

        screen.findViewById<View>(R.id.tv_add_music).performClick()
        val mine = Robolectric.buildActivity(MyMusicActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("the playlists") { mine.dataDialog.isNotEmpty() }
        // Opened from the task editor, the playlist page runs in picking mode with its add button
        // gone.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.iv_map_nearby).visibility)
        // Here iv_edit on a playlist row starts its song list rather than the rename dialog it
        // opens on the normal page.
        tapChild(mine.window.decorView, R.id.recyclerView, 0, R.id.iv_edit)
        val batch = batchOf(shadowOf(mine).nextStartedActivity)
        batch.findViewById<View>(R.id.tv_check_all).performClick()
        // Ticking all and confirming hands the three songs back to the editor.
        batch.findViewById<View>(R.id.tv_done_add).performClick()
        waitFor("the songs in the task") { screen.datas.size == 3 }

        screen.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the saved task") { screen.isFinishing }
        val task = CloudServer.store("planInfos").single { it.get("name").asString == "Lunch Break" }
        // mids is the comma-joined ids with a trailing comma, pid is plan 901 and type 3 comes
        // from the tab; joining the three with | compares them at once.
        assertEquals("1001,1002,1003,|901|3", listOf("mids", "pid", "type").joinToString("|") { task.get(it).asString })
    }

    /**
     * Moves a ticked song to another playlist, then makes the same move with the server down and
     * checks no success toast follows.
     */
    @Test
    fun batchMovesTheTickedSongsAndReportsAFailure() {
        val batch = batchOf(Intent(app, SongListActivity::class.java).putExtra("dataPL", getMyPL(801, 1, "Morning Mix", 2, 7)))
        batch.findViewById<View>(R.id.tv_done_add).performClick()
        // Confirming with nothing ticked only toasts.
        assertEquals("请选择一首音乐", toast())
        tapRow(batch.window.decorView, R.id.recyclerView, 0)
        batch.findViewById<View>(R.id.tv_done_add).performClick()
        // Row 1 of the playlist dialog is 802, where song 1001, the ticked row 0, ends up.
        tapPlaylist(R.id.recyclerView_dialog, 1)
        waitFor("the move") { ShadowToast.showedToast("添加成功") }
        assertEquals(802, CloudServer.store("songs").first { it.get("id").asInt == 1001 }.get("pid").asInt)

        // Playlist 801 reloads without the moved song, leaving two.
        waitFor("the reload") { batch.datas.size == 2 }
        tapRow(batch.window.decorView, R.id.recyclerView, 0)
        // With CloudServer stopped the second move fails; reset() drops the earlier success toast
        // so the checks below see only new toasts.
        CloudServer.stop()
        ShadowToast.reset()
        batch.findViewById<View>(R.id.tv_done_add).performClick()
        tapPlaylist(R.id.recyclerView_dialog, 1)
        waitFor("the failure") { ShadowToast.shownToastCount() > 0 }
        // Runs queued work after the first toast, so a late success toast would also be caught by
        // the assert.
        settle()
        assertFalse(ShadowToast.showedToast("添加成功"))
    }

    /**
     * Records the type of each MusicData posted on the default bus, in order; registered only
     * while the now-playing buttons are pressed.
     */
    class Player {
        val commands = ArrayList<Int>()

        @Subscribe
        fun on(data: MusicData) {
            commands.add(data.type)
        }
    }

    @Test
    fun nowPlayingStepsAndMovesTheSongToAnotherPlaylist() {
        val player = Player()
        EventBus.getDefault().register(player)
        // The songs of playlist 801, converted to the bean the page takes under datas.
        val songs = CloudServer.store("songs").filter { it.get("pid").asInt == 801 }
            .map { Gson().fromJson(it, com.garlario.tools.bean.getOne::class.java) }
        val intent = Intent(app, PlaySongActivity::class.java).putExtra("pid", 801).putExtra("moveFileFlag", true)
            .putExtra("datas", ArrayList(songs)).putExtra("currIndex", 1).putExtra("isPlaying", false)
        val screen = Robolectric.buildActivity(PlaySongActivity::class.java, intent).setup().get()
        // The page shows what this post reports; over 95000 ms is 95 s, which shows as 01:35.
        EventBus.getDefault().post(MusicDetailData().apply { name = "Open Doors"; singer = "Demo Band"; id = 1002; over = 95000; isPlaying = true; currIndex = 1 })
        assertEquals("Open Doors 01:35", screen.findViewById<TextView>(R.id.title_centre).text.toString() + " " + screen.findViewById<TextView>(R.id.tv_over).text)
        // Down, up and resume post MusicData types 2, 1 and 3; the seek posts one whose type is
        // the position itself, 40000.
        screen.findViewById<View>(R.id.iv_down).performClick()
        screen.findViewById<View>(R.id.iv_up).performClick()
        screen.findViewById<View>(R.id.iv_resume).performClick()
        // The detail said isPlaying, so one tap pauses and the button shows resume.
        assertTrue(screen.findViewById<android.widget.ImageView>(R.id.iv_resume).shows(R.drawable.resume))
        val seek = screen.findViewById<android.widget.SeekBar>(R.id.progress_music)
        seek.progress = 40000
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals(listOf(2, 1, 3, 40000), player.commands)
        // Unregistered before the waits below, so later events are not recorded.
        EventBus.getDefault().unregister(player)

        waitFor("the playlists") { screen.dataDialog.size == 2 }
        screen.findViewById<View>(R.id.iv_add).performClick()
        // Row 1 of the dialog is 802; song 1002 moves there from 801.
        tapPlaylist(R.id.recyclerView_dialog, 1)
        waitFor("the move") { CloudServer.store("songs").first { it.get("id").asInt == 1002 }.get("pid").asInt == 802 }
    }

    @Test
    fun publishRecordListsItsStores() {
        // Publish record 1101 lists one store, Flagship Store, and the adapter shows exactly that
        // one row.
        val screen = Robolectric.buildActivity(InvolvedShopActivity::class.java, Intent().putExtra("id", 1101L)).setup().get()
        waitFor("the stores") { screen.datas.isNotEmpty() }
        assertEquals("Flagship Store", screen.datas[0].storeName)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun alarmDetailIsMarkedRead() {
        val alarm = CloudServer.store("alarms").first { it.get("id").asInt == 1 }
        // Alarm 1 from the store, converted to the bean the detail page takes.
        val intent = Intent(app, WarningDetailActivity::class.java).putExtra("data", Gson().fromJson(alarm, getwarninglist::class.java))
        val screen = Robolectric.buildActivity(WarningDetailActivity::class.java, intent).setup().get()
        assertEquals("Motion detected Entrance Cam", screen.findViewById<TextView>(R.id.tv_ram).text.toString() + " " + screen.findViewById<TextView>(R.id.tv_name2).text)
        // Opening the detail marks the alarm read on the server: its ready field becomes "1".
        waitFor("the read mark") { alarm.get("ready").asString == "1" }
    }

    /** Picks [hour]:00:00 as the end of the task's time window. */
    private fun endAt(screen: EditTaskActivity, hour: Int) {
        // Finds the picker through its confirm button: the wheels are in the second child of the
        // button's grandparent, and wheels 3, 4 and 5 get hour, 0 and 0, so endAt(screen, 8) picks
        // 08:00:00 and leaves the other wheels as they are.
        screen.findViewById<View>(R.id.tv_over_time).performClick()
        val ok = screen.window.decorView.findByText(TextView::class.java, "确定")
        val wheels = (ok.parent.parent as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup
        listOf(hour, 0, 0).forEachIndexed { i, item -> (wheels.getChildAt(3 + i) as com.contrarywind.view.WheelView).currentItem = item }
        ok.performClick()
    }

    /**
     * Tasks of the daily tab are found per tab, edited and saved, then deleted from a long press.
     */
    @Test
    fun tasksOfATypeAreEditedAndDeleted() {
        val tasks = Robolectric.buildActivity(PlayTaskActivity::class.java, Intent().putExtra("id", 901L)).setup().get()
        // Only a resumed DayPlayFragment whose text argument is the tab's title counts, so
        // fragments of other tabs are skipped.
        fun page(tab: String) = tasks.supportFragmentManager.fragments.filterIsInstance<DayPlayFragment>()
            .firstOrNull { it.requireArguments().getString("text") == tab && it.isResumed }
        waitFor("the daily tasks") { page("日常播放")?.datas?.map { it.name } == listOf("Morning") }
        tasks.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // An empty tab hides its recyclerView instead of showing rows.
        waitFor("the empty insert tab") { page("日常插播")?.view?.findViewById<View>(R.id.recyclerView)?.visibility == View.GONE }
        tasks.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // Back on tab 0, the wait is for a resumed daily page holding data before it is kept.
        waitFor("the daily tab again") { page("日常播放")?.datas?.isNotEmpty() == true }
        val daily = page("日常播放")!!

        val list = daily.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.tapRow(0)
        val opened = shadowOf(tasks).nextStartedActivity
        // The task row starts EditTaskActivity with plan 901 as planId.
        assertEquals(901L, opened.getLongExtra("planId", 0))
        val screen = Robolectric.buildActivity(EditTaskActivity::class.java, opened).setup().get()
        assertEquals("Morning 09:00:00", screen.findViewById<TextView>(R.id.edt1).text.toString() + " " + screen.findViewById<TextView>(R.id.tv_begin_time).text)
        waitFor("the task's songs") { screen.datas.map { it.id } == listOf(1001L, 1002L) }
        // Item 1 of spinner2's popup list gives the repeatType 2 seen in the stored task.
        screen.findViewById<View>(R.id.spinner2).performClick()
        (shadowOf(app).latestPopupWindow.contentView as android.widget.ListView).performItemClick(null, 1, 1)
        // Ticking cb2 and cb5 gives week 2,5.
        screen.findViewById<View>(R.id.cb2).performClick()
        screen.findViewById<View>(R.id.cb5).performClick()
        endAt(screen, 8)
        screen.findViewById<View>(R.id.tv_save).performClick()
        // An end of 08:00:00 before the 09:00:00 start is refused with this toast; 18:00:00 is
        // accepted below.
        assertEquals("播放时段结束时间不能早于开始时间", toast())
        endAt(screen, 18)
        screen.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the saved task") { screen.isFinishing }
        val task = CloudServer.store("planInfos").single()
        // type 1 is the daily tab's type; time joins start and end with a comma.
        assertEquals("Morning|2|2,5|1|09:00:00,18:00:00", listOf("name", "repeatType", "week", "type", "time").joinToString("|") { task.get(it).asString })

        // A long press on the row, with the list laid out as tapRow lays it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The long press opens a confirm alert; its right button deletes the task from the page
        // and from planInfos.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the deletion") { daily.datas.isEmpty() }
        assertTrue(CloudServer.store("planInfos").isEmpty())
    }

    /**
     * A library song is copied into playlist 802; a song is then played from the list, stepped to
     * the next and copied into 801.
     */
    @Test
    fun librarySongsAreCollectedIntoPlaylists() {
        val library = Robolectric.buildActivity(MusicLibraryActivity::class.java).setup().get()
        // Waits until the first tile has its category id before tapping it.
        waitFor("the counts") { library.data[0].pid != 0L }
        tapRow(library.window.decorView, R.id.recyclerView, 0)
        val songList = shadowOf(library).nextStartedActivity
        val batch = batchOf(songList)
        // Captured before ticking, so its copy can be found by name.
        val song = batch.datas[0]
        tapRow(batch.window.decorView, R.id.recyclerView, 0)
        batch.findViewById<View>(R.id.tv_done_add).performClick()
        tapPlaylist(R.id.recyclerView_dialog, 1)
        // Collecting from the library leaves a new song of the same name under pid 802, found by
        // name rather than by id.
        waitFor("the copy in playlist 802") { CloudServer.store("songs").any { it.get("name").asString == song.name && it.get("pid").asInt == 802 } }

        // The tapped song plays from the list (the shadowed MediaPlayer gives each song 192 s).
        CloudServer.store("songs").add(CloudServer.store("songs").first { it.get("id").asInt == 1001 }.deepCopy().apply { addProperty("id", 2001); addProperty("pid", 11); addProperty("name", "Song 2001") })
        val list = Robolectric.buildActivity(SongListActivity::class.java, songList).setup()
        val songs = list.get()
        waitFor("the songs") { songs.datas.size == 2 }
        // The shadowed MediaPlayer needs media info for each source it is given; registered under
        // each song's cloud URL with 192000 ms, which the page shows as 03:12.
        for (s in songs.datas) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OkGo.cloudUrl(Common.imageUrl + s.path)), ShadowMediaPlayer.MediaInfo(192000, 0))
        tapRow(songs.window.decorView, R.id.recyclerView, 0)
        val screen = Robolectric.buildActivity(PlaySongActivity::class.java, shadowOf(songs).nextStartedActivity).setup().get()
        val shown = { listOf(R.id.title_centre, R.id.tv1, R.id.tv_over).joinToString(" ") { screen.findViewById<TextView>(it).text } }
        waitFor("the tapped song") { shown() == "${songs.datas[0].name} ${songs.datas[0].singer} 03:12" }
        screen.findViewById<View>(R.id.iv_down).performClick()
        val next = songs.datas[1]
        waitFor("the next song") { shown() == "${next.name} ${next.singer} 03:12" }
        // The page loads its playlists for the move dialog.
        waitFor("the playlists") { screen.dataDialog.size == 2 }
        screen.findViewById<View>(R.id.iv_add).performClick()
        // Row 0 of the dialog is 801, so the next song is copied there.
        tapPlaylist(R.id.recyclerView_dialog, 0)
        waitFor("the copy in playlist 801") { CloudServer.store("songs").any { it.get("name").asString == next.name && it.get("pid").asInt == 801 } }
        list.destroy()
    }

    @Test
    fun longPlaylistLoadsItsNextPageAtTheEnd() {
        val first = CloudServer.store("songs").first { it.get("id").asInt == 1001 }
        // Adds 22 songs to playlist 801, which with its three songs makes 25; with pages of 20 the
        // first load gets 20 and reaching the end loads the last 5.
        for (id in 2001..2022) CloudServer.store("songs").add(first.deepCopy().apply { addProperty("id", id); addProperty("name", "Song $id") })
        val intent = Intent(app, BatchOperationActivity::class.java).putExtra("pid", 801L).putExtra("moveFileFlag", true)
        val batch = Robolectric.buildActivity(BatchOperationActivity::class.java, intent).setup().get()
        waitFor("the first page") { batch.datas.size == 20 }
        val list = batch.findViewById<RecyclerView>(R.id.recyclerView)
        // Reaching position 19, the last of the first page, is what makes the page load the next
        // one.
        list.scrollToPosition(19)
        waitFor("the second page") { batch.datas.size == 25 }
        // The adapter's ids match the store's 801 songs in order, so the second page neither
        // repeated nor skipped any.
        assertEquals(CloudServer.store("songs").filter { it.get("pid").asInt == 801 }.map { it.get("id").asLong }, (0 until list.adapter!!.itemCount).map { batch.adapter.getItem(it)!!.id })
    }

    /** Taps a playlist of the dialog shown last, once the playlists have loaded. */
    private fun tapPlaylist(listId: Int, position: Int) {
        // Waits until the dialog's list has more than position rows; ?: 0 counts an adapter not
        // yet set as empty.
        waitFor("the playlists") { (latestAlert().findViewById<androidx.recyclerview.widget.RecyclerView>(listId).adapter?.itemCount ?: 0) > position }
        tapRow(latestAlert(), listId, position)
    }
}
