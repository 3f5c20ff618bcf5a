/*
 * Runs the message screen against the cloud server with a saved login and the store group hk101
 * chosen. The screen's ViewPager2 opens on the alarms page (WarningFragment), and page 1 holds the
 * music plans (MusicMsgFragment). Fragments are found by type among the activity's fragments.
 * answer taps a button in a plan row, types an optional remark into the dialog and confirms. Plans
 * are records in the server's "publishes" store, where status 1 means accepted and 2 means
 * refused.
 */
package com.garlario.tools.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.devices.WarningDetailActivity
import com.garlario.tools.bean.getwarninglist
import com.garlario.tools.fragment.MusicMsgFragment
import com.garlario.tools.fragment.WarningFragment
import com.garlario.tools.idleUntil
import com.garlario.tools.nextOpened
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.tapRow
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The message screen the statistics tab opens: security alarms of the chosen store and music plans to accept or refuse. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        savedLogin()
        // savedLogin saves an empty hkGroupId, so it is set afterwards; the alarms list expected
        // to hold two rows belongs to this group.
        Common.setUserParam(app, "hkGroupId", "hk101")
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun answer(activity: MessageActivity, row: Int, button: Int, remark: String? = null) {
        // first throws if no plan fragment is attached, so callers wait for its data before
        // answering.
        val plans = activity.supportFragmentManager.fragments.first { it is MusicMsgFragment }
        plans.requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(row, button)
        val dialog = ShadowDialog.getLatestDialog()
        if (remark != null) dialog.findViewById<EditText>(R.id.edt_content).setText(remark)
        // The right-hand dialog button confirms, and the remark is typed only when one is given.
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
    }

    /** A plan accepted, then refused with a reason: the cloud keeps each answer and the screen confirms it. */
    @Test
    fun acceptsAndRefusesAPlan() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        // firstOrNull with a safe cast returns null while the fragment does not exist yet, so
        // polling keeps going instead of throwing; it waits for exactly one plan.
        idleUntil { (activity.supportFragmentManager.fragments.firstOrNull { it is MusicMsgFragment } as MusicMsgFragment?)?.datas?.size == 1 }
        settle()
        // plan is read again after each answer, so the checks rely on the server updating this
        // stored object in place.
        val plan = CloudServer.store("publishes")[0]
        answer(activity, 0, R.id.tv_pass)
        idleUntil { ShadowToast.getTextOfLatestToast() == "接收方案成功" }
        assertEquals(1, plan.get("status").asInt)
        // The accept request finishes before the refusal is tapped, so the two answers cannot
        // overlap.
        settle()
        answer(activity, 0, R.id.tv_reject, "no budget")
        idleUntil { ShadowToast.getTextOfLatestToast() == "拒绝方案成功" }
        assertEquals(2, plan.get("status").asInt)
        assertEquals("no budget", plan.get("remark").asString)
    }

    /** The alarms tab lists the chosen store's alarms of the last week; one opens with its detail. */
    @Test
    fun listsTheStoresAlarms() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // No page is switched, so the alarms page loads by default; it waits for the two alarms of
        // hk101.
        idleUntil { (activity.supportFragmentManager.fragments.firstOrNull { it is WarningFragment } as WarningFragment?)?.datas?.size == 2 }
        settle()
        val alarms = activity.supportFragmentManager.fragments.first { it is WarningFragment }
        // The query button of the first row opens the detail, and the intent carries that row's
        // object under "data".
        alarms.requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(0, R.id.tv_query)
        val next = nextOpened(activity)
        assertEquals(WarningDetailActivity::class.java.name, next.component!!.className)
        assertEquals("Entrance Cam", (next.getSerializableExtra("data") as getwarninglist).channelName)
    }
}
