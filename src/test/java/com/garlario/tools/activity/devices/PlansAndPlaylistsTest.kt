/*
 * Drives the play-plan screen, the plan detail screen and the my-playlists screen under
 * Robolectric against CloudServer, acting through title-bar buttons, input dialogs and list rows
 * as a user would. Each test starts CloudServer and sets departmentId 101 before any screen is
 * built. Each test then checks both the screen's own list (datas or dataDialog) and the
 * CloudServer stores plans, planPublishes and playlists. Cloud replies are not in place after a
 * single idle(), so every step that depends on them goes through waitFor. Screens opened by a tap
 * are never launched; their intents are read back with nextStartedActivity and their extras
 * compared.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getPlanList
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Play plans (create, rename, delete, open, send to players) and my playlists (create, rename, delete, open). */
@RunWith(RobolectricTestRunner::class)
class PlansAndPlaylistsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started before any activity is built, so the requests made during setup() reach a
        // running server.
        CloudServer.start()
        // The plans and playlists these tests expect (Daily Plan, Morning Mix, 801, 901) are
        // looked up for department 101.
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun tearDown() {
        // Called while CloudServer still runs; keep it before stop().
        com.garlario.tools.settle()
        CloudServer.stop()
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper before each check so queued reply
     * handlers run first; on timeout the test fails with the text of what.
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
     * A RecyclerView never laid out has no view holders, so findViewHolderForAdapterPosition would
     * return null and the !! would throw; measure(0, 0) passes an UNSPECIFIED spec of size 0, and
     * layout() then sets 1080×1920 bounds.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Fetched afresh on each call, so once a new dialog opens, lookups go to that one.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The title-bar button opens a name dialog; confirming adds a plan and opens it, and each row
     * opens either its tasks or the send page.
     */
    @Test
    fun newPlanIsStoredAndOpensItsTasks() {
        val screen = Robolectric.buildActivity(PlayPlanActivity::class.java).setup().get()
        waitFor("the plans") { screen.datas.isNotEmpty() }
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        // Confirming with the field still empty only shows the toast below.
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        // Lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())

        dialog().findViewById<EditText>(R.id.edt_content).setText("Weekend Plan")
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new plan") { screen.datas.any { it.name == "Weekend Plan" } }
        // single() also proves the name was stored once and not twice.
        val added = CloudServer.store("plans").single { it.get("name").asString == "Weekend Plan" }
        // after adding, the newest plan (the list's first) opens
        assertEquals(added.get("id").asLong, shadowOf(screen).nextStartedActivity.getLongExtra("id", 0))

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Captured before the tap, so the ids compared are those of the row that was tapped.
        val first = screen.datas[0]
        // The row body starts PlayTaskActivity with only the plan id as a long extra, while
        // iv_send on the same row starts PlanInfoActivity with the whole plan serialized under
        // data.
        row(list, 0).performClick()
        val tasks = shadowOf(screen).nextStartedActivity
        assertEquals(PlayTaskActivity::class.java.name, tasks.component!!.className)
        assertEquals(first.id, tasks.getLongExtra("id", 0))

        row(list, 0).findViewById<View>(R.id.iv_send).performClick()
        val send = shadowOf(screen).nextStartedActivity
        assertEquals(PlanInfoActivity::class.java.name, send.component!!.className)
        assertEquals(first.id, (send.getSerializableExtra("data") as getPlanList).id)
    }

    @Test
    fun planIsSentToTheTickedPlayers() {
        // Built by hand with plan id 901, the id the stored publish record must carry.
        val plan = getPlanList(0, 901, 0, "Daily Plan", 1, 1, 7)
        val intent = Intent(app, PlanInfoActivity::class.java).putExtra("data", plan)
        val screen = Robolectric.buildActivity(PlanInfoActivity::class.java, intent).setup().get()
        // The screen's own button, beside sl_layout1: each row has a view of the same id.
        val bar = screen.findViewById<View>(R.id.sl_layout1).parent as android.view.ViewGroup
        val send = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.id == R.id.tv2 }
        waitFor("the players") { screen.datas.isNotEmpty() }
        // Sending with no player ticked only toasts; the single() below proves this click stored
        // nothing.
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())

        // Ticks the first player, 701; the send then stores one planPublishes record and finishes
        // the screen, which is what the wait keys on.
        row(screen.findViewById(R.id.recyclerView), 0).performClick()
        send.performClick()
        waitFor("the plan to be sent") { screen.isFinishing }
        val sent = CloudServer.store("planPublishes").single()
        assertEquals(901, sent.get("planId").asInt)
        assertEquals(701, sent.getAsJsonArray("deviceIds")[0].asInt)
    }

    @Test
    fun newPlaylistIsStoredAndOpensItsSongs() {
        val screen = Robolectric.buildActivity(MyMusicActivity::class.java).setup().get()
        waitFor("the playlists") { screen.dataDialog.isNotEmpty() }
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The playlist screen's empty-name toast differs from the plan screen's.
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast())

        dialog().findViewById<EditText>(R.id.edt_content).setText("Lunch Beats")
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new playlist") { screen.dataDialog.any { it.name == "Lunch Beats" } }
        assertTrue(CloudServer.store("playlists").any { it.get("name").asString == "Lunch Beats" })

        val first = screen.dataDialog[0]
        // The row starts SongListActivity with the playlist serialized under dataPL.
        row(screen.findViewById(R.id.recyclerView), 0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SongListActivity::class.java.name, opened.component!!.className)
        assertEquals(first.id, (opened.getSerializableExtra("dataPL") as getMyPL).id)
    }

    @Test
    fun planIsRenamedAndDeleted() {
        val screen = Robolectric.buildActivity(PlayPlanActivity::class.java).setup().get()
        waitFor("the plans") { screen.datas.isNotEmpty() }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 0).findViewById<View>(R.id.iv_edit).performClick()
        // The edit dialog opens filled with the current name, so the store must start with exactly
        // one plan, Daily Plan.
        assertEquals("Daily Plan", dialog().findViewById<EditText>(R.id.edt_content).text.toString())
        dialog().findViewById<EditText>(R.id.edt_content).setText("Holiday Plan")
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        // Comparing the whole list proves the name was replaced, not a second plan added.
        waitFor("the new name") { screen.datas.map { it.name } == listOf("Holiday Plan") }

        row(list, 0).findViewById<View>(R.id.iv_delete).performClick()
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the deletion") { screen.datas.isEmpty() }
        assertTrue(CloudServer.store("plans").isEmpty())
        // With the only plan gone, the screen shows its no-data layout.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lay_nodata).visibility)
    }

    @Test
    fun playlistIsRenamedAndDeleted() {
        val screen = Robolectric.buildActivity(MyMusicActivity::class.java).setup().get()
        // Expects exactly two playlists, Morning Mix first, so row 1 is the other one.
        waitFor("the playlists") { screen.dataDialog.size == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 1).findViewById<View>(R.id.iv_edit).performClick()
        dialog().findViewById<EditText>(R.id.edt_content).setText("Late Jazz")
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new name") { screen.dataDialog.map { it.name } == listOf("Morning Mix", "Late Jazz") }

        // Playlists are deleted from a long press, not from a row icon.
        row(list, 1).performLongClick()
        dialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the deletion") { screen.dataDialog.size == 1 }
        // Only 801 is left, so the deleted second row was a different playlist.
        assertEquals(listOf(801), CloudServer.store("playlists").map { it.get("id").asInt })
    }
}
