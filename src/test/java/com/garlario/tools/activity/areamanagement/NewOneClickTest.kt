package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new one-click task, as the store screen's add button opens it, saved with the action picked for it. */
@RunWith(RobolectricTestRunner::class)
class NewOneClickTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    @Test
    fun aNewOneClickTaskIsSavedWithThePickedAction() {
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java).setup()
        val screen = editor.get()
        screen.findViewById<EditText>(R.id.edt1).setText("Night")
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertEquals("请添加执行任务", toast())

        val lights = group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights", groupPackageId = "2001", roomId = "1014", storeId = 101)
        val pick = Intent(app, ExecutionFunctionActivity::class.java)
            .putParcelableArrayListExtra("groupList", arrayListOf(lights)).putParcelableArrayListExtra("deviceList", arrayListOf<deviceItemNew>())
        val function = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, pick).setup().get()
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        function.findViewById<View>(R.id.sl_layout_1).performClick()
        waitFor("the picked action") { screen.datas.size == 1 }
        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the new task") { CloudServer.store("schedules").any { it.str("name") == "Night" } }
        assertEquals("switch_led", CloudServer.store("schedules").single { it.str("name") == "Night" }.getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("act")[0].asJsonObject.str("code"))
        editor.destroy()
    }
}
