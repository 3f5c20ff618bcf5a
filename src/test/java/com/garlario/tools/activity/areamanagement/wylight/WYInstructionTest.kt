/*
 * Builds and edits instruction scenes on AddWYSceneActivity, checking both the screen's datas list
 * of devices with their instructions and the scene saved in the test cloud. Devices come in
 * through pick, rows are found with row, and the instruction sheet and its nested pickers are
 * driven through the latest dialog. edit opens a saved scene's JSON content for changing. One test
 * then runs the saved scene from the room's scene tab and checks the values it set on the device.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity2
import com.garlario.tools.activity.areamanagement.fragment.SceneFgment
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.latestDialog
import com.garlario.tools.activity.areamanagement.tapRow
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.sceneItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Instruction scenes and executions of the gateway devices: devices picked, instructions added, saved. */
@RunWith(RobolectricTestRunner::class)
class WYInstructionTest : WyTest() {
    /**
     * Room 1023; its id is what the saved scene carries as roomId.
     */
    private val room = AreaTree(0, "Sales Area", "", 0, 0, 1023, 0, 0, "1022", "1023", 0, 0, 4, 102)

    @Test
    fun sceneIsBuiltFromPickedDevicesAndSaved() {
        val screen = open(AddWYSceneActivity::class.java, "areaTree" to room)
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        // Saving with no instructions is refused first.
        assertEquals("指令不能为空，请添加！", toast())

        screen.findViewById<View>(R.id.iv_add).performClick()
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals("com.garlario.tools.activity.areamanagement.AddExecutionTaskWYActivity", picker.component!!.className)
        // pick returns the chosen device to the screen, which adds it as the only entry in datas.
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        assertEquals(1, screen.datas.size)

        row(screen, R.id.lay_add).performClick()
        // tv3 confirms the sheet with its defaults. That adds one instruction with op 4, which is
        // saved with on 1.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv3).performClick()
        assertEquals(1, screen.datas[0].instructs.size)
        assertEquals(4, screen.datas[0].instructs[0].op)

        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("场景名称不能为空！", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Evening lights")
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        // Saved only once a name is given; the scenes store is polled until it appears.
        until("the scene saved") { CloudServer.store("scenes").any { it.get("name")?.asString == "Evening lights" } }
        val saved = CloudServer.store("scenes").first { it.get("name").asString == "Evening lights" }
        assertEquals("1023", saved.get("roomId").asString)
        // Instruction scenes are saved with sceneType 2.
        assertEquals(2, saved.get("sceneType").asInt)
        val instruct = saved.getAsJsonArray("executers")[0].asJsonObject.getAsJsonArray("instructs")[0].asJsonObject
        assertEquals(1, instruct.get("on").asInt)
        until("the screen closed") { screen.isFinishing }
    }

    @Test
    fun freshAirSwitchAndSpeedAreSavedWithTheirOwnOpsAndRun() {
        val screen = open(AddWYSceneActivity::class.java, "areaTree" to room)
        pick("WYNW0001", "Fresh Air Unit", 109)
        settle(100)
        // Kind row 1 at value row 5 ends as a116 = 5, and kind row 0 at value row 1 as a115 =
        // false, as the last checks show.
        instruct(screen, 1, 5)
        instruct(screen, 0, 1)
        screen.findViewById<EditText>(R.id.edt1).setText("Air off")
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        until("the scene saved") { CloudServer.store("scenes").any { it.get("name")?.asString == "Air off" } }

        // The scene is run from the room screen's scene tab, reached through rb_performance1 and
        // found under tag "2".
        val area = open(SmartLightControlActivity2::class.java, "projectId" to 5002L, "name" to "Sales Area", "roomId" to "1023", "areaTree" to room)
        area.findViewById<View>(R.id.rb_performance1).performClick()
        settle(100)
        val scenes = area.supportFragmentManager.findFragmentByTag("2") as SceneFgment
        until("the scenes") { scenes.data.any { it.name == "Air off" } }
        tapRow(scenes.requireView(), R.id.recyclerView, scenes.data.indexOfFirst { it.name == "Air off" })
        // Confirms the run prompt; success is reported by the 场景执行成功 toast.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        until("the run") { toast() == "场景执行成功" }
        // The run's values land in the device record's deviceData.
        val air = device("wy-nw1").getAsJsonObject("deviceData")
        assertEquals(false, air.get("a115").asBoolean)
        assertEquals(5, air.get("a116").asInt)
    }

    @Test
    fun aColourTypedChannelByChannelWithOneClearedOnTheWay() {
        val screen = open(AddWYSceneActivity::class.java, "areaTree" to room)
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        row(screen, R.id.lay_add).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        // Kind row 3 is the colour instruction, whose value dialog has one field per channel:
        // tv_99 red, tv_100 green, tv_101 blue.
        tapRow(latestDialog(), R.id.recyclerView, 3)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        val rgb = latestDialog()
        // Fields are typed in order with green cleared midway, and the last text of each wins. Red
        // 255, green 64 and blue 7 make 0xff4007.
        for ((field, text) in listOf(R.id.tv_99 to "255", R.id.tv_100 to "128", R.id.tv_101 to "0", R.id.tv_100 to "", R.id.tv_101 to "7", R.id.tv_100 to "64"))
            rgb.findViewById<EditText>(field).setText(text)
        rgb.findViewById<View>(R.id.tv_confirm).performClick()
        sheet.findViewById<View>(R.id.tv3).performClick()
        // Only the low 24 bits are compared, so any alpha byte the screen stores is ignored.
        assertEquals(0xff4007, screen.datas[0].instructs[0].rgb and 0xffffff)
    }

    @Test
    fun aLoopsTargetIsChangedWhenEdited() {
        // The third instruction is a loop, op 1, with loop 0 and times 3.
        val screen = edit("""[{"sn":"WYL0001","name":"Shelf Light 1","devType":0,"instructs":[{"op":4,"on":1},{"op":4,"on":0},{"op":1,"loop":0,"times":3}]}]""")
        val sheet = editDialog(screen, 0, 2)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        // Row 1 of the loop list sets loop to 1 while times stays 3.
        tapRow(latestDialog(), R.id.recyclerView, 1)
        latestDialog().findViewById<View>(R.id.tv3).performClick()
        sheet.findViewById<View>(R.id.tv3).performClick()
        assertEquals(1, screen.datas[0].instructs[2].loop)
        assertEquals(3, screen.datas[0].instructs[2].times)
    }

    @Test
    fun aPastedInstructionIsEditedAloneOnItsDevice() {
        val screen = edit("""[{"sn":"WYL0001","name":"Shelf Light 1","devType":0,"instructs":[{"op":4,"on":1}]},{"sn":"WYL0002","name":"Shelf Light 2","devType":0,"instructs":[]}]""")
        // iv2 on device 0 copies its instruction and iv5 on device 1 pastes it.
        row(screen, R.id.iv2, 0).performClick()
        row(screen, R.id.iv5, 1).performClick()
        val sheet = editDialog(screen, 1, 0)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        tapRow(latestDialog(), R.id.recyclerView, 1)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        sheet.findViewById<View>(R.id.tv3).performClick()
        // Setting the pasted copy to off must leave the original on, so the paste has to store its
        // own instruction, not share the original.
        assertEquals(0, screen.datas[1].instructs[0].on)
        assertEquals(1, screen.datas[0].instructs[0].on)
    }

    /** Opens the instruction scene with [content] for editing. */
    private fun edit(content: String) = open(AddWYSceneActivity::class.java, "areaTree" to room,
        "data" to sceneItem(listOf(), listOf(), listOf(), "9", "Loop", "", "1023", "", content, 0, 0, 2))

    /** Taps instruction [index] of device [device] and picks 修改; the edit sheet. */
    private fun editDialog(screen: AddWYSceneActivity, device: Int, index: Int): Dialog {
        (row(screen, R.id.lay_wysence, device) as ViewGroup).getChildAt(index).performClick()
        tapRow(latestDialog(), R.id.recyclerView, 1)
        // After the menu tap, the newest dialog is the edit sheet that tap opened, not the menu.
        return ShadowDialog.getLatestDialog()
    }

    /** Adds to the first device the kind in row [kind] of its type list, set to the value in row [value]. */
    private fun instruct(screen: AddWYSceneActivity, kind: Int, value: Int) {
        row(screen, R.id.lay_add).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.lay_open).performClick()
        // kind and value are row positions in the nested list dialogs, not instruction values.
        tapRow(latestDialog(), R.id.recyclerView, kind)
        sheet.findViewById<View>(R.id.lay_state).performClick()
        tapRow(latestDialog(), R.id.recyclerView, value)
        // tv_confirm closes the value list, then tv3 saves the instruction into datas.
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        sheet.findViewById<TextView>(R.id.tv3).performClick()
    }
}
