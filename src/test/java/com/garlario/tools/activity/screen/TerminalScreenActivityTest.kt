/*
 * Tests for the terminal list screen against the in-process CloudServer. open() builds the
 * activity, with a plain intent or one carrying publishing rules, and waits for the full list
 * (datasall). The narrowed list (datas) is what the assertions check after filters, taps and
 * reloads. pay() sets bill to 1 on a terminal in the cloud store. The activity sees that change
 * only when it loads the list, either at opening or through getTerminalList(). Dialogs are driven
 * through ShadowAlertDialog or MediaTestSupport.confirm(), and cloud effects are checked by
 * polling the stores with waitUntil.
 */
package com.garlario.tools.activity.screen

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gyj.nicespinnerlibrary.NiceSpinner
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.bean.playStrategy
import com.garlario.tools.bean.publishParmeter
import com.garlario.tools.bean.terminal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TerminalScreenActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * This waits on datasall and not datas, because datas is the narrowed list that tests compare
     * after filtering.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), TerminalScreenActivity::class.java)): TerminalScreenActivity {
        val activity = Robolectric.buildActivity(TerminalScreenActivity::class.java, intent).setup().get()
        waitUntil("the terminal list") { activity.datasall.isNotEmpty() }
        return activity
    }


    /**
     * The JSON object in the store is changed in place. Call this before open() or follow it with
     * getTerminalList(), or the activity keeps the old bill value.
     */
    private fun pay(id: Int) = CloudServer.store("terminals").first { it["id"].asInt == id }.addProperty("bill", 1)

    /** The store's terminals, online first; the online spinner and the name box narrow the list. */
    @Test
    fun listsAndFiltersTerminals() {
        val activity = open()
        // The order is part of the check: "Window Screen" must come before "Counter Screen".
        assertEquals(listOf("Window Screen", "Counter Screen"), activity.datas.map { it.name })
        // The spinner listener is called directly with position 2, with no view. Position 0
        // afterwards brings back both terminals before the name filter is tried.
        activity.findViewById<NiceSpinner>(R.id.spinner).onItemSelectedListener.onItemSelected(null, null, 2, 2)
        assertEquals(listOf("Counter Screen"), activity.datas.map { it.name })
        activity.findViewById<NiceSpinner>(R.id.spinner).onItemSelectedListener.onItemSelected(null, null, 0, 0)
        // This is asserted with no wait, so typing in the name box narrows datas at once.
        activity.findViewById<EditText>(R.id.edt_content).setText("Window")
        assertEquals(listOf("Window Screen"), activity.datas.map { it.name })
    }

    /** Unpaid terminals don't open; once test code sets one paid, a tap opens its control screen. */
    @Test
    fun billingGateKeepsUnpaidTerminalsClosed() {
        val activity = open()
        row(activity.window.decorView, 0).performClick()
        assertEquals("设备已到期", ShadowToast.getTextOfLatestToast())
        // Rows 0 and 1 give different toasts, and neither tap may start a screen.
        row(activity.window.decorView, 1).performClick()
        assertEquals("设备已退订", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        pay(301)
        // The list is loaded again so row 0 carries the bill value set by pay().
        activity.getTerminalList()
        waitUntil("the paid terminal") { activity.datas[0].bill == 1 }
        row(activity.window.decorView, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TerminalControlActivity::class.java.name, started.component!!.className)
        // The terminal travels as a Serializable under "data", the same key
        // TerminalControlActivityTest uses to open the control screen.
        assertEquals(301, (started.getSerializableExtra("data") as terminal).id)
    }

    /** A long press renames the terminal on the cloud; an empty name is refused. */
    @Test
    fun renamesATerminal() {
        val activity = open()
        row(activity.window.decorView, 0).performLongClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // An empty name is refused with no wait, and the same dialog is then used again for the
        // valid name.
        dialog.findViewById<EditText>(R.id.edt_content).setText("")
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edt_content).setText("Shop Window")
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        waitUntil("the rename on the cloud") {
            CloudServer.store("terminals").first { it["id"].asInt == 301 }["name"].asString == "Shop Window"
        }
    }

    /** A long press on a paid terminal only renames it, without opening its control screen; a note it lacks is not sent as "null". */
    @Test
    fun longPressOnlyRenames() {
        pay(301)
        // The note is stored as JSON null, so the rename has to send it as "" and not as "null".
        CloudServer.store("terminals").first { it["id"].asInt == 301 }.add("note", com.google.gson.JsonNull.INSTANCE)
        val activity = open()
        val item = row(activity.window.decorView, 0)
        // This is a real touch held for one looper second, so the long press fires from touch
        // input. Only the rename dialog may follow, with no click and no started screen.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        item.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.edt_content).setText("Shop Window")
        MediaTestSupport.confirm()
        val server = { CloudServer.store("terminals").first { it["id"].asInt == 301 } }
        waitUntil("the rename on the cloud") { server()["name"].asString == "Shop Window" }
        assertEquals("", server()["note"].asString)
    }

    /** Opened from the publishing rules: "全选" checks and unchecks all online terminals; checked ones get the program, which waits for review. */
    @Test
    fun publishesToCheckedTerminals() {
        pay(301)
        // 501 is the program id. It comes back as planid in the stored publish.
        val rules = publishParmeter(playStrategy("2026-01-01", "2026-12-31", "08:00", "22:00", "1,2,3"), 501, 7, 1)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), TerminalScreenActivity::class.java).putExtra("data", rules))
        // With publishing rules in the intent, only terminal 301 is listed.
        assertEquals(listOf(301), activity.datas.map { it.id })
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        // Saving with nothing checked is refused before any dialog appears.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
        // title_right_2 toggles: the first tap checks every listed terminal, the second unchecks
        // them.
        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals(listOf(true), activity.datas.map { it.checkFlag })
        activity.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals(listOf(false), activity.datas.map { it.checkFlag })

        // In publishing mode, a row tap checks the terminal instead of opening it.
        row(activity.window.decorView, 0).performClick()
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        MediaTestSupport.confirm()
        waitUntil("the review toast") { ShadowToast.getTextOfLatestToast() == "节目已进入审核！" }
        // last() is the publish just added by this save.
        val publish = CloudServer.store("publishes").last()
        assertEquals(501, publish["planid"].asInt)
    }

    /** The resolution menu keeps the terminals of the picked resolution. */
    @Test
    fun filtersByResolution() {
        val activity = open()
        activity.findViewById<TextView>(R.id.view111).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's rows sit one place after their index in myItems1, hence the +1.
        row(popup, activity.myItems1.indexOf("1080*1920") + 1, R.id.recycler_view).performClick()
        assertEquals(listOf("Counter Screen"), activity.datas.map { it.name })
    }

    /** Picking another store in the title lists that store's terminals. */
    @Test
    fun switchesStore() {
        val activity = open()
        activity.findViewById<TextView>(R.id.title_centre).performClick()
        // Unlike the resolution menu, the store popup rows line up with getstorePageList's order,
        // so the index is used with no offset.
        val mall = com.garlario.tools.utils.CommonUtil.getstorePageList(activity).indexOfFirst { it.id == 102 }
        row(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, mall, R.id.recycler_view).performClick()
        // Switching store loads the list from the cloud again, so this waits instead of asserting.
        waitUntil("the other store's terminals") { activity.datas.map { it.name } == listOf("Entrance LED") }
    }

    /** An admin's publish is approved at once: the cloud marks it checked and the terminal choice closes. */
    @Test
    fun adminPublishIsApprovedAtOnce() {
        pay(301)
        // roleIds is set before the activity opens, so the screen reads it when it starts.
        com.garlario.tools.utils.Common.setUserParam(RuntimeEnvironment.getApplication(), "roleIds", "1")
        val rules = publishParmeter(playStrategy("2026-01-01", "2026-12-31", "08:00", "22:00", "1,2,3"), 501, 7, 1)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), TerminalScreenActivity::class.java).putExtra("data", rules))
        row(activity.window.decorView, 0).performClick()
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        MediaTestSupport.confirm()
        waitUntil("the approved publish") { activity.isFinishing }
        // status 1 on the newest publish is the cloud's mark that it was approved.
        assertEquals(1, CloudServer.store("publishes").last()["status"].asInt)
    }
}
