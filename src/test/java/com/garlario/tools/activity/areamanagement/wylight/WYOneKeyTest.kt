package com.garlario.tools.activity.areamanagement.wylight

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddExecutionTaskWYActivity
import com.garlario.tools.activity.areamanagement.DialogBelongingAreaActivity
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity1
import com.garlario.tools.activity.areamanagement.cacheStores
import com.garlario.tools.activity.areamanagement.fragment.OneClickFragment
import com.garlario.tools.activity.areamanagement.latestDialog
import com.garlario.tools.activity.areamanagement.tapChild
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Instruction one-click executions of the gateway store, added and edited from the one-click tab. */
@RunWith(RobolectricTestRunner::class)
class WYOneKeyTest : WyTest() {

    @Before
    fun gatewayStore() {
        Common.setUserParam(context, "projectId", "5002")
        Common.setUserParam(context, "departmentName", "Outlet Store")
        cacheStores(context)
    }

    /** The one-click tab of the lighting host, as the main menu opens it. */
    private fun oneClickTab(): SmartLightControlActivity1 {
        val host = open(SmartLightControlActivity1::class.java)
        host.findViewById<RadioButton>(R.id.rb_mine).isChecked = true
        settle()
        return host
    }

    private fun save(screen: android.app.Activity) = screen.findViewById<TextView>(R.id.title_right_2).performClick()

    /** The row [position] of the list in the dialog shown last, then its confirm button. */
    private fun choose(position: Int, confirm: Int = R.id.tv3) {
        val list = latestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        if (confirm != 0) latestDialog().findViewById<View>(confirm).performClick()
    }

    @Test
    fun instructionExecutionIsAddedWithModeAndDelay() {
        val host = oneClickTab()
        host.findViewById<View>(R.id.iv_map_nearby).performClick()
        choose(1, R.id.save)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AddWYOneKeyActivity::class.java.name, opened.component!!.className)
        val screen = launch(AddWYOneKeyActivity::class.java, opened)
        assertEquals("新建执行", screen.findViewById<TextView>(R.id.title_centre).text.toString())

        screen.findViewById<View>(R.id.iv_add).performClick()
        val areas = shadowOf(screen).nextStartedActivity
        assertEquals(DialogBelongingAreaActivity::class.java.name, areas.component!!.className)
        val areaPicker = launch(DialogBelongingAreaActivity::class.java, areas)
        val tree = areaPicker.findViewById<RecyclerView>(R.id.recyclerView)
        until("the area tree") { tree.adapter!!.itemCount >= 3 }
        tree.measure(0, 0); tree.layout(0, 0, 1080, 1920)
        (0 until tree.adapter!!.itemCount).map { tree.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { v -> v.findViewById<TextView?>(R.id.tv_name)?.text?.toString() == "Sales Area" }.findViewById<View>(R.id.constraint_parent).performClick()
        val devicePicker = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(AddExecutionTaskWYActivity::class.java.name, devicePicker.component!!.className)
        assertEquals("1023", (devicePicker.getSerializableExtra("areaTree") as AreaTree).roomId)
        pick("WYAC0001", "Counter AC", 111)
        settle(100)
        assertEquals("Counter AC", screen.datas.single().name)

        row(screen, R.id.lay_add).performClick()
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(2, 0)
        assertEquals("工作模式", sheet.findViewById<TextView>(R.id.tv_type1).text.toString())
        sheet.findViewById<View>(R.id.lay_state).performClick()
        choose(2)
        assertEquals("制热", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.lay_delay).performClick()
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("500")
        latestDialog().findViewById<View>(R.id.tv3).performClick()
        assertEquals("500毫秒", sheet.findViewById<TextView>(R.id.tv_delay1).text.toString())
        sheet.findViewById<View>(R.id.tv3).performClick()

        save(screen)
        assertEquals("请输入场景名称", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Warm up")
        save(screen)
        until("the execution saved") { CloudServer.store("schedules").any { it.get("name")?.asString == "Warm up" } }
        val saved = CloudServer.store("schedules").first { it.get("name").asString == "Warm up" }
        assertEquals("102", saved.get("storeId").asString)
        val executer = saved.getAsJsonArray("executers")[0].asJsonObject
        assertEquals("WYAC0001", executer.get("sn").asString)
        val instruct = executer.getAsJsonArray("instructs")[0].asJsonObject
        assertEquals(19, instruct.get("op").asInt)
        assertEquals("2", instruct.get("v").asString)
        assertEquals(500, instruct.get("delay").asInt)
        until("the screen closed") { screen.isFinishing }
    }

    @Test
    fun instructionOfAnExecutionIsEditedAndDeleted() {
        val host = oneClickTab()
        val tab = host.supportFragmentManager.fragments.filterIsInstance<OneClickFragment>().single()
        until("the executions") { tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        tapChild(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.name == "Close Shop" }, R.id.iv_update)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AddWYOneKeyActivity::class.java.name, opened.component!!.className)
        val screen = launch(AddWYOneKeyActivity::class.java, opened)
        assertEquals("修改执行", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        assertEquals(0, screen.datas.single().instructs.single().on)

        // an instruction's menu: 修改 opens it in the edit sheet, where it is switched on
        (row(screen, R.id.lay_wysence) as android.view.ViewGroup).getChildAt(0).performClick()
        choose(1, 0)
        val sheet = latestDialog()
        assertEquals("关闭", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.lay_state).performClick()
        choose(0)
        assertEquals("开启", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.tv3).performClick()
        save(screen)
        until("the execution changed") { toast() == "修改成功" }
        val saved = CloudServer.store("schedules").first { it.get("ruleId").asString == "4003" }
        assertEquals("Close Shop", saved.get("name").asString)
        assertEquals(1, saved.getAsJsonArray("executers")[0].asJsonObject.getAsJsonArray("instructs")[0].asJsonObject.get("on").asInt)
    }
}
