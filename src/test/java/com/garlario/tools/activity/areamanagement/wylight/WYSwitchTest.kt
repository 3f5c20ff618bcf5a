/*
 * Drives SwithWYDeviceControlActivity for the switch wy-s1, then SwitchSetActivity, checking the
 * device record and the schedules store of CloudServer. The control screen switches a key and
 * starts SwitchSetActivity. The picker is then opened directly twice: once with the execution
 * unsynced, to see the refusal, and once synced, to bind it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wall switches of a gateway: a key switched, a key bound to an execution picked in SwitchSetActivity. */
@RunWith(RobolectricTestRunner::class)
class WYSwitchTest : WyTest() {

    /**
     * Lays the list out at 1080 by 4000 so the first row has a view holder, then returns the view
     * with the given id inside that row.
     */
    private fun firstRow(screen: android.app.Activity, id: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    @Test
    fun switchKeyIsSwitchedAndBoundToAnExecution() {
        val control = open(SwithWYDeviceControlActivity::class.java, "id" to "wy-s1", "getawaySn" to "WYS0001", "name" to "Door Switch", "istype" to "3", "roomId" to "1023")
        control.findViewById<View>(R.id.switch_btn).performClick()
        // The switched key shows up as a "0" field on the record.
        until("the key switched") { device("wy-s1").has("0") }

        control.findViewById<View>(R.id.tv_login).performClick()
        val set = shadowOf(control).nextStartedActivity
        assertEquals(SwitchSetActivity::class.java.name, set.component!!.className)

        val execution = CloudServer.store("schedules").first { it.get("ruleId").asString == "4003" }
        // sync is changed on the stored execution in place, before the picker opens. Tapping its
        // row is then refused with 该执行未同步！.
        execution.addProperty("sync", 0)
        val unsynced = open(SwitchSetActivity::class.java, "roomId" to "1023")
        until("the executions") { unsynced.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        firstRow(unsynced, R.id.shadowView).performClick()
        assertEquals("该执行未同步！", toast())

        execution.addProperty("sync", 1)
        val picker = open(SwitchSetActivity::class.java, "roomId" to "1023")
        until("the executions") { picker.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        // With sync set to 1, the first row is expected to be the 4003 execution. tv_save sends
        // the binding.
        firstRow(picker, R.id.shadowView).performClick()
        picker.findViewById<TextView>(R.id.tv_save).performClick()
        until("the key bound to the execution") {
            // The binding shows as 4003 in the record's specs array.
            device("wy-s1").getAsJsonArray("specs").any { it.asInt == 4003 }
        }
    }
}
