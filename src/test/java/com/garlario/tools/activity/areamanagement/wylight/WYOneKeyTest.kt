/*
 * Exercises AddWYOneKeyActivity, the one-click tab of SmartLightControlActivity1 and the
 * CloudServer schedules store together. Some tests reach the editor from the host's tab, asserting
 * and then launching the intent it starts; others open the editor directly and feed it devices
 * with pick. Instructions are built through dialog sheets whose lists are driven by choose, which
 * first lays out the RecyclerView so its rows exist. add and menu wrap the add flow and the
 * per-instruction menu of the first executor group. The @Before step fixes the project and
 * department and caches the stores before every test.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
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
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.defaults.colorpicker.ColorPickerView

/** Instruction one-click executions of the gateway store, added and edited from the one-click tab. */
@RunWith(RobolectricTestRunner::class)
class WYOneKeyTest : WyTest() {

    /**
     * Runs before every test. The user params are stored first and cacheStores(context) is called
     * after them. The first test expects its saved execution to carry storeId 102.
     */
    @Before
    fun gatewayStore() {
        Common.setUserParam(context, "projectId", "5002")
        Common.setUserParam(context, "departmentName", "Outlet Store")
        cacheStores(context)
    }

    /** The one-click tab of the lighting host, as the main menu opens it. */
    private fun oneClickTab(): SmartLightControlActivity1 {
        val host = open(SmartLightControlActivity1::class.java)
        // Checking rb_mine switches the host to the one-click tab. settle is called so the tab's
        // fragment is in place before callers look it up.
        host.findViewById<RadioButton>(R.id.rb_mine).isChecked = true
        settle()
        return host
    }

    /**
     * title_right_2 is the editor's save action. Its outcome shows as a toast, a schedules entry
     * or the editor closing.
     */
    private fun save(screen: android.app.Activity) = screen.findViewById<TextView>(R.id.title_right_2).performClick()

    /** The row [position] of the list in the dialog shown last, then its confirm button. */
    private fun choose(position: Int, confirm: Int = R.id.tv_confirm) {
        // A dialog's RecyclerView creates no view holders until it is measured and laid out, so it
        // is forced to 1080 by 1920 first. Without that, findViewHolderForAdapterPosition returns
        // null and the !! throws.
        val list = latestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A confirm of 0 skips the second click, for lists that act on the row tap alone.
        if (confirm != 0) latestDialog().findViewById<View>(confirm).performClick()
    }

    /** Adds to the first group the instruction of row [typeRow] of the type list, with its defaults. */
    private fun add(screen: AddWYOneKeyActivity, typeRow: Int) {
        // lay_add on the first group opens the instruction sheet. The sheet is captured before
        // choose, since the type list then becomes the latest dialog.
        row(screen, R.id.lay_add).performClick()
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(typeRow, 0)
        // tv3 confirms the sheet, adding the instruction with whatever defaults its type shows.
        sheet.findViewById<View>(R.id.tv3).performClick()
    }

    /** Row [action] of the menu of instruction [instruct] of the first group (删除, 修改, 在上面插入, 在下面插入). */
    private fun menu(screen: AddWYOneKeyActivity, instruct: Int, action: Int) {
        (row(screen, R.id.lay_wysence) as android.view.ViewGroup).getChildAt(instruct).performClick()
        // No confirm is passed, so the tapped action takes effect at once. For 修改 and the two
        // inserts, it opens the edit sheet as the latest dialog.
        choose(action, 0)
    }

    @Test
    fun instructionExecutionIsAddedWithModeAndDelay() {
        val host = oneClickTab()
        // iv_map_nearby opens a type list. Row 1 confirmed leads to AddWYOneKeyActivity, as the
        // next assertion checks.
        host.findViewById<View>(R.id.iv_map_nearby).performClick()
        choose(1, R.id.tv_confirm)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AddWYOneKeyActivity::class.java.name, opened.component!!.className)
        // The shadow only records the started intent, so the test launches it by hand. The same
        // happens below for the area and device pickers.
        val screen = launch(AddWYOneKeyActivity::class.java, opened)
        assertEquals("新建执行", screen.findViewById<TextView>(R.id.title_centre).text.toString())

        screen.findViewById<View>(R.id.iv_add).performClick()
        val areas = shadowOf(screen).nextStartedActivity
        assertEquals(DialogBelongingAreaActivity::class.java.name, areas.component!!.className)
        val areaPicker = launch(DialogBelongingAreaActivity::class.java, areas)
        val tree = areaPicker.findViewById<RecyclerView>(R.id.recyclerView)
        // The area tree is awaited until it has at least three rows, so the row named Sales Area
        // can be found.
        until("the area tree") { tree.adapter!!.itemCount >= 3 }
        // measure(0, 0) passes UNSPECIFIED specs, letting the tree size itself to all its rows
        // before layout.
        tree.measure(0, 0); tree.layout(0, 0, 1080, 1920)
        (0 until tree.adapter!!.itemCount).map { tree.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { v -> v.findViewById<TextView?>(R.id.tv_name)?.text?.toString() == "Sales Area" }.findViewById<View>(R.id.constraint_parent).performClick()
        // The device picker is started through the application context, so it is read from the
        // Application's shadow rather than the area screen's.
        val devicePicker = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(AddExecutionTaskWYActivity::class.java.name, devicePicker.component!!.className)
        // The Sales Area node carries roomId 1023, the same room used by every device extra in
        // these tests.
        assertEquals("1023", (devicePicker.getSerializableExtra("areaTree") as AreaTree).roomId)
        // The picked AC must be taken in by the editor before datas is read, hence the settle.
        pick("WYAC0001", "Counter AC", 111)
        settle(100)
        assertEquals("Counter AC", screen.datas.single().name)

        row(screen, R.id.lay_add).performClick()
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        // On this AC, type row 2 is the work mode. The type list acts on its tap alone, so no
        // confirm is passed.
        choose(2, 0)
        assertEquals("工作模式", sheet.findViewById<TextView>(R.id.tv_type1).text.toString())
        sheet.findViewById<View>(R.id.lay_state).performClick()
        // The state list has its own confirm, so choose falls back to tv_confirm. Row 2 shows as
        // 制热.
        choose(2)
        assertEquals("制热", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.lay_delay).performClick()
        // The delay is typed in milliseconds and echoed back with a 毫秒 suffix.
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("500")
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("500毫秒", sheet.findViewById<TextView>(R.id.tv_delay1).text.toString())
        sheet.findViewById<View>(R.id.tv3).performClick()
        // Action 1 opens the edit sheet on the instruction just added. Type row 1 turns it into op
        // 18, and the next edit returns it to row 2, which saves as op 19.
        menu(screen, 0, 1)
        val edit = latestDialog()
        edit.findViewById<View>(R.id.lay_open).performClick()
        choose(1, 0)
        edit.findViewById<View>(R.id.tv3).performClick()
        assertEquals(18, screen.datas.single().instructs.single().op)
        menu(screen, 0, 1)
        val back = latestDialog()
        back.findViewById<View>(R.id.lay_open).performClick()
        choose(2, 0)
        back.findViewById<View>(R.id.tv3).performClick()

        // Saving with no name is refused with a toast, and nothing is stored. The name is then
        // filled in and the save repeated.
        save(screen)
        assertEquals("请输入场景名称", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Warm up")
        save(screen)
        // The store is searched by name, because the test does not know the new execution's id.
        until("the execution saved") { CloudServer.store("schedules").any { it.get("name")?.asString == "Warm up" } }
        val saved = CloudServer.store("schedules").first { it.get("name").asString == "Warm up" }
        assertEquals("102", saved.get("storeId").asString)
        val executer = saved.getAsJsonArray("executers")[0].asJsonObject
        assertEquals("WYAC0001", executer.get("sn").asString)
        val instruct = executer.getAsJsonArray("instructs")[0].asJsonObject
        // The saved values are op 19, v "2" (the 制热 row, index 2) and delay 500. All of them came
        // through the two type edits unchanged.
        assertEquals(19, instruct.get("op").asInt)
        assertEquals("2", instruct.get("v").asString)
        assertEquals(500, instruct.get("delay").asInt)
        // A successful new save also closes the editor.
        until("the screen closed") { screen.isFinishing }
    }

    @Test
    fun instructionOfAnExecutionIsEditedAndDeleted() {
        val host = oneClickTab()
        // single() fails if the host holds no OneClickFragment or more than one.
        val tab = host.supportFragmentManager.fragments.filterIsInstance<OneClickFragment>().single()
        // A view or adapter that is not there yet counts as zero rows.
        until("the executions") { tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        // The Close Shop row is found by its index in the tab's data, so the order of the list
        // does not matter. tapChild clicks its iv_update.
        tapChild(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.name == "Close Shop" }, R.id.iv_update)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AddWYOneKeyActivity::class.java.name, opened.component!!.className)
        val screen = launch(AddWYOneKeyActivity::class.java, opened)
        // An editor opened from an existing execution is titled 修改执行. It starts from the stored
        // instruction, which is off (on is 0).
        assertEquals("修改执行", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        assertEquals(0, screen.datas.single().instructs.single().on)

        // an instruction's menu: 修改 opens it in the edit sheet, where it is switched on
        (row(screen, R.id.lay_wysence) as android.view.ViewGroup).getChildAt(0).performClick()
        // Action 1 of the instruction menu is 修改, which opens the edit sheet.
        choose(1, 0)
        val sheet = latestDialog()
        assertEquals("关闭", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.lay_state).performClick()
        // State row 0 switches the instruction on, shown as 开启. Here the state list needs its
        // confirm, which is the default in choose.
        choose(0)
        assertEquals("开启", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.tv3).performClick()
        save(screen)
        // An edit is reported by the 修改成功 toast. The stored entry is then found by ruleId 4003 and
        // keeps its name.
        until("the execution changed") { toast() == "修改成功" }
        val saved = CloudServer.store("schedules").first { it.get("ruleId").asString == "4003" }
        assertEquals("Close Shop", saved.get("name").asString)
        assertEquals(1, saved.getAsJsonArray("executers")[0].asJsonObject.getAsJsonArray("instructs")[0].asJsonObject.get("on").asInt)
    }

    @Test
    fun instructionExecutionRunsItsInstructionsOnTheDevices() {
        val host = oneClickTab()
        val tab = host.supportFragmentManager.fragments.filterIsInstance<OneClickFragment>().single()
        until("the executions") { tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        // The light starts on, so the run can be seen switching it off.
        assertEquals(true, device("wy-l1").get("switchStatus").asBoolean)
        // Tapping the Close Shop row asks for a run. The alert's right button then confirms it.
        com.garlario.tools.activity.areamanagement.tapRow(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.name == "Close Shop" })
        com.garlario.tools.activity.areamanagement.latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        until("the run") { toast() == "一键执行成功" }
        // The record is read only after the success toast, when the run has reached wy-l1.
        assertEquals(false, device("wy-l1").get("switchStatus").asBoolean)
    }

    @Test
    fun devicesPickedBeforeTheEditorOpensAreListedOnce() {
        pick("WYL0001", "Shelf Light 1", 0)
        // A device picked with no editor open is taken by the next editor only. A second editor
        // opened afterwards starts empty.
        assertEquals(listOf("Shelf Light 1"), open(AddWYOneKeyActivity::class.java).datas.map { it.name })
        assertEquals(emptyList<String>(), open(AddWYOneKeyActivity::class.java).datas.map { it.name })
    }

    @Test
    fun aNewTypeInTheEditSheetStartsFromItsDefault() {
        val screen = open(AddWYOneKeyActivity::class.java)
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        add(screen, 1)
        // Setting level to 60 directly on the stored instruction gives the edit sheet a
        // non-default value it could carry over.
        screen.datas.single().instructs.single().level = 60
        menu(screen, 0, 1)
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(2, 0)
        // Type row 2 shows its default state, 2700k.
        assertEquals("2700k", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(1, 0)
        // Switching back to row 1 shows 0, not the 60 set above. The saved instruction therefore
        // ends as op 5 with level 0.
        assertEquals("0", sheet.findViewById<TextView>(R.id.tv_state1).text.toString())
        sheet.findViewById<View>(R.id.tv3).performClick()
        assertEquals(listOf(5 to 0), screen.datas.single().instructs.map { it.op to it.level })
    }

    @Test
    fun theColourWheelRefillsAChannelLeftEmpty() {
        val screen = open(AddWYOneKeyActivity::class.java)
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        row(screen, R.id.lay_add).performClick()
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(3, 0)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        val rgb = latestDialog()
        // tv_100 is the field the test compares with the green channel. It is emptied before the
        // wheel is touched.
        rgb.findViewById<EditText>(R.id.tv_100).setText("")
        val wheel = rgb.findViewById<ColorPickerView>(R.id.colorPickerView)
        // Under Robolectric the wheel has no size until measured. A 600 by 600 layout puts the
        // touch at (500, 300) on it.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 600, 600)
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 300f, 0))
        // The emptied field is refilled with the green value of the colour the wheel now holds.
        assertEquals(Color.green(wheel.color).toString(), rgb.findViewById<EditText>(R.id.tv_100).text.toString())
    }

    @Test
    fun editorRefusesIncompleteInstructionsAndKeepsTheirOrder() {
        val screen = open(AddWYOneKeyActivity::class.java)
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        fun add(typeRow: Int) = add(screen, typeRow)
        fun menu(instruct: Int, action: Int) = menu(screen, instruct, action)
        val ops = { screen.datas.single().instructs.map { it.op } }

        row(screen, R.id.lay_add).performClick()
        val sheet = latestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(4, 0)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        // Type row 4 refuses to open its state list while the group has no instructions yet.
        assertEquals("无指令，无法循环！", toast())
        sheet.findViewById<View>(R.id.lay_open).performClick()
        choose(5, 0)
        sheet.findViewById<View>(R.id.tv3).performClick()
        // Row 5 confirmed without a chosen state is refused with 请选择！.
        assertEquals("请选择！", toast())
        sheet.findViewById<View>(R.id.lay_delay).performClick()
        val delay = latestDialog()
        delay.findViewById<View>(R.id.tv_confirm).performClick()
        // The delay dialog refuses an empty value.
        assertEquals("请输入延迟时间", toast())
        delay.findViewById<EditText>(R.id.tv_count_down).setText("7000000")
        delay.findViewById<View>(R.id.tv_confirm).performClick()
        // It also refuses 7000000, which is above the 6553500 ms limit its toast names.
        assertEquals("最大倒计时为6553500毫秒", toast())
        // None of the refused steps added an instruction.
        assertEquals(0, screen.datas.single().instructs.size)

        add(0)
        add(1)
        // On this light, type rows 0 and 1 give ops 4 and 5, in the order they were added.
        assertEquals(listOf(4, 5), ops())
        // Action 2 inserts above instruction 1. Confirming the sheet unchanged inserts op 4,
        // giving 4, 4, 5.
        menu(1, 2)
        latestDialog().findViewById<View>(R.id.tv3).performClick()
        assertEquals(listOf(4, 4, 5), ops())
        // Action 3 inserts below instruction 0. Type row 2 gives op 6, which is placed at index 1.
        menu(0, 3)
        val below = latestDialog()
        below.findViewById<View>(R.id.lay_open).performClick()
        choose(2, 0)
        below.findViewById<View>(R.id.tv3).performClick()
        assertEquals(listOf(4, 6, 4, 5), ops())
        // Action 0 deletes instruction 0 at once, leaving 6, 4, 5.
        menu(0, 0)
        assertEquals(listOf(6, 4, 5), ops())
    }

    @Test
    fun instructionsAreCopiedBetweenLikeDevicesAndOneSceneExecutorIsAllowed() {
        val screen = open(AddWYOneKeyActivity::class.java)
        pick("WYL0001", "Shelf Light 1", 0)
        pick("WYL0002", "Shelf Light 2", 0)
        settle(100)
        add(screen, 1)
        // iv2 on the first group copies its instructions. isCheckflag then marks the other light
        // as a paste target.
        row(screen, R.id.iv2).performClick()
        assertEquals("指令已复制", toast())
        assertEquals(listOf(false, true), screen.datas.map { it.isCheckflag })
        // Index 1 addresses the second group's row, where iv5 pastes.
        row(screen, R.id.iv5, 1).performClick()
        assertEquals("指令已粘贴", toast())
        assertEquals(listOf(5), screen.datas[1].instructs.map { it.op })
        // The pasted instruction is a separate object from its source.
        assertNotSame(screen.datas[0].instructs[0], screen.datas[1].instructs[0])

        val addExecutor = screen.findViewById<TextView>(R.id.iv_addg)
        // iv_addg puts a 场景执行器 group first and then hides itself, so only one such group can be
        // added.
        addExecutor.performClick()
        assertEquals("场景执行器", screen.datas[0].name)
        assertEquals(View.GONE, addExecutor.visibility)
        // lay_addd on that first group removes it, leaving the two lights and bringing the button
        // back.
        row(screen, R.id.lay_addd).performClick()
        assertEquals(listOf("Shelf Light 1", "Shelf Light 2"), screen.datas.map { it.name })
        assertEquals(View.VISIBLE, addExecutor.visibility)
    }
}
