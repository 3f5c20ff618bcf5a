package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.WYInstructsData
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
    private val room = AreaTree(0, "Sales Area", "", 0, 0, 1023, 0, 0, "1022", "1023", 0, 0, 4, 102)

    @Test
    fun sceneIsBuiltFromPickedDevicesAndSaved() {
        val screen = open(AddWYSceneActivity::class.java, "areaTree" to room)
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("指令不能为空，请添加！", toast())

        screen.findViewById<View>(R.id.iv_add).performClick()
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals("com.garlario.tools.activity.areamanagement.AddExecutionTaskWYActivity", picker.component!!.className)
        pick("WYL0001", "Shelf Light 1", 0)
        settle(100)
        assertEquals(1, screen.datas.size)

        row(screen, R.id.lay_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv3).performClick()
        assertEquals(1, screen.datas[0].instructs.size)
        assertEquals(4, screen.datas[0].instructs[0].op)

        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("场景名称不能为空！", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Evening lights")
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        until("the scene saved") { CloudServer.store("scenes").any { it.get("name")?.asString == "Evening lights" } }
        val saved = CloudServer.store("scenes").first { it.get("name").asString == "Evening lights" }
        assertEquals("1023", saved.get("roomId").asString)
        assertEquals(2, saved.get("sceneType").asInt)
        val instruct = saved.getAsJsonArray("executers")[0].asJsonObject.getAsJsonArray("instructs")[0].asJsonObject
        assertEquals(1, instruct.get("on").asInt)
        until("the screen closed") { screen.isFinishing }
    }
}
