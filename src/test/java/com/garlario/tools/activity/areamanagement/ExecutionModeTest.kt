/*
 * Drives the action editor's function screen against the in-process cloud. The device tuya-l1 is
 * given a product id whose only point has the code "mode", so the screen lists that point. A tap
 * on the point opens a choice dialog, and the chosen value must come back as the single action in
 * a sticky EventBus list. Setup and teardown both clear sticky events, so the list read at the end
 * can only be the one built during this test.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The work mode of a device's point, picked in the function screen of the action editor. */
@RunWith(RobolectricTestRunner::class)
class ExecutionModeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "lightingType", "tuya")
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun stopCloud() {
        EventBus.getDefault().removeAllStickyEvents()
        CloudServer.stop()
    }

    @Test
    fun aWorkModeIsPickedForADevicePoint() {
        // Giving tuya-l1 the pid "prod-mode" ties it to the point record added next, because the
        // two are matched through that shared pid value.
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-mode")
        CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
            """{"pid": "prod-mode", "dpName": "开关", "dpCode": "mode", "dpId": "relays1"}""").asJsonObject)
        val intent = Intent(app, ExecutionFunctionActivity::class.java)
            .putParcelableArrayListExtra("groupList", arrayListOf<group>())
            .putParcelableArrayListExtra("deviceList", arrayListOf<deviceItemNew>(deviceBean("tuya-l1")))
        val screen = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, intent).setup().get()
        waitFor("the points") { screen.datas.isNotEmpty() }
        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        val dialog = latestDialog()
        assertEquals("工作模式", dialog.findViewById<TextView>(R.id.tv1).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing ticked must only toast and leave the dialog open, since the same
        // dialog's views are used again below.
        assertEquals("请选择一项", toast())
        // Row 1 is ticked rather than row 0, because the expected display text below names
        // "dehumidify".
        tapRow(dialog, R.id.recyclerView, 1)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        assertEquals("工作模式 : dehumidify / ", action.actionDisplay)
    }
}
