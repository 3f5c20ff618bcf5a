/*
 * Covers LightDeviceControlActivity for a group and LightDeviceInfoActivity for one device, with
 * CloudServer started and store 101 in "tuya" mode for each test. The group screen gets the group
 * id and three list extras, one entry each. Those tests switch the group, set its brightness and
 * colour temperature, and read the results back from tuya-l2's record in CloudServer's devices
 * store. The info screen gets tuya-l1 from deviceBean plus its current area, Entrance. Those tests
 * rename the device or move it through a room dialog of three lists, where the save is refused
 * unless the last pick is a room.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Controlling the lights of a group; naming a device. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlTest {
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

    /**
     * single fails if the id is missing or duplicated, so each read gets exactly one record.
     */
    private fun device(id: String) = CloudServer.store("devices").single { it.str("deviceId") == id }

    @Test
    fun switchingAGroupOnSwitchesItsLights() {
        val intent = Intent(app, LightDeviceControlActivity::class.java)
            .putExtra("name", "Sales Floor Lights").putExtra("id", "2001")
            .putExtra("array", arrayListOf("saas-1002")).putExtra("array1", arrayListOf("tuya-l2"))
            .putExtra("array2", arrayListOf("Sales Floor Track Light"))
        val screen = Robolectric.buildActivity(LightDeviceControlActivity::class.java, intent).setup().get()
        // The toast appears as soon as 150 is set in the field, with no tap involved.
        screen.findViewById<EditText>(R.id.tv_100).setText("150")
        assertEquals("请输入正确的数值", toast())

        screen.findViewById<ImageView>(R.id.iv_1).performClick()
        // Two waits, in order: the server record switching on, then the lamp icon's alpha reaching
        // 0.9.
        waitFor("the lights to switch on") { device("tuya-l2").get("switchStatus").asBoolean }
        waitFor("the lamp to show lit") { screen.findViewById<ImageView>(R.id.iv_light).alpha == 0.9f }
    }

    @Test
    fun settingTheBrightnessAndColourTemperatureOfAGroup() {
        val intent = Intent(app, LightDeviceControlActivity::class.java)
            .putExtra("name", "Sales Floor Lights").putExtra("id", "2001")
            .putExtra("array", arrayListOf("saas-1002")).putExtra("array1", arrayListOf("tuya-l2"))
            .putExtra("array2", arrayListOf("Sales Floor Track Light"))
        val screen = Robolectric.buildActivity(LightDeviceControlActivity::class.java, intent).setup().get()
        val bright = screen.findViewById<android.widget.SeekBar>(R.id.seekbar)
        // Setting progress in code does not call onStopTrackingTouch, so the shadow's listener is
        // called by hand, as lifting a finger would.
        bright.progress = 45
        org.robolectric.Shadows.shadowOf(bright).onSeekBarChangeListener.onStopTrackingTouch(bright)
        // The slider value is sent times ten: progress 45 arrives as bright_value 450, while
        // tv_100 shows 45.
        waitFor("the brightness") { device("tuya-l2").str("bright_value") == "450" }
        assertEquals("45", screen.findViewById<EditText>(R.id.tv_100).text.toString())
        val temperature = screen.findViewById<android.widget.SeekBar>(R.id.seekbar2)
        // Colour temperature is sent as it stands: progress 700 arrives as temp_value 700.
        temperature.progress = 700
        org.robolectric.Shadows.shadowOf(temperature).onSeekBarChangeListener.onStopTrackingTouch(temperature)
        waitFor("the colour temperature") { device("tuya-l2").str("temp_value") == "700" }
    }

    @Test
    fun aGroupsFirstStepIsSentAndAReopenedLitGroupSwitchesOffInOneTap() {
        val intent = Intent(app, LightDeviceControlActivity::class.java)
            .putExtra("name", "Sales Floor Lights").putExtra("id", "2001")
            .putExtra("array", arrayListOf("saas-1002")).putExtra("array1", arrayListOf("tuya-l2"))
            .putExtra("array2", arrayListOf("Sales Floor Track Light"))
        val first = Robolectric.buildActivity(LightDeviceControlActivity::class.java, intent).setup().get()
        // Whatever tv_100 shows after the v_add tap, times ten, must arrive as bright_value; a
        // field showing 10 would mean 100 on the server.
        first.findViewById<ImageView>(R.id.v_add).performClick()
        val step = first.findViewById<EditText>(R.id.tv_100).text.toString()
        waitFor("the first step") { device("tuya-l2").str("bright_value") == (step.toInt() * 10).toString() }
        // The group is switched on and left on, and the first screen is finished before the second
        // is built from the same intent.
        first.findViewById<ImageView>(R.id.iv_1).performClick()
        waitFor("the lights to switch on") { device("tuya-l2").get("switchStatus").asBoolean }
        first.finish()

        val again = Robolectric.buildActivity(LightDeviceControlActivity::class.java, intent).setup().get()
        // The reopened screen must know the group is lit, so its first tap on iv_1 switches it off
        // rather than on.
        again.findViewById<ImageView>(R.id.iv_1).performClick()
        waitFor("the lights to switch off") { !device("tuya-l2").get("switchStatus").asBoolean }
    }

    @Test
    fun renamingADevice() {
        // Entrance, with the ids 1012 and 1013, is tuya-l1's current area; the last test confirms
        // the device stays in room 1013.
        val entrance = com.garlario.tools.bean.AreaTree(0, "Entrance", "", 0, 0, 0, 0, 0, "1012", "1013", 0, 0, 4, 101)
        val intent = Intent(app, LightDeviceInfoActivity::class.java)
            .putExtra("data", deviceBean("tuya-l1")).putExtra("area", entrance)
        val screen = Robolectric.buildActivity(LightDeviceInfoActivity::class.java, intent).setup().get()
        assertEquals("Entrance Downlight", screen.findViewById<EditText>(R.id.edt1).text.toString())
        // Saving the room dialog without picking anything is refused with a toast, and the rename
        // below still goes ahead.
        screen.findViewById<android.view.View>(R.id.spinner1).performClick()
        latestDialog().findViewById<android.view.View>(R.id.tv_save).performClick()
        assertEquals("请选择区域类型为房间", toast())

        screen.findViewById<EditText>(R.id.edt1).setText("Door Light")
        screen.findViewById<android.view.View>(R.id.tv_save).performClick()
        // The name is awaited in CloudServer first, then the toast; both only arrive after the
        // request is answered.
        waitFor("the new name") { device("tuya-l1").str("deviceName") == "Door Light" }
        waitFor("the confirmation") { toast() == "修改设备名称成功" }
    }

    @Test
    fun movingADeviceToARoom() {
        val entrance = com.garlario.tools.bean.AreaTree(0, "Entrance", "", 0, 0, 0, 0, 0, "1012", "1013", 0, 0, 4, 101)
        val intent = Intent(app, LightDeviceInfoActivity::class.java)
            .putExtra("data", deviceBean("tuya-l1")).putExtra("area", entrance)
        val screen = Robolectric.buildActivity(LightDeviceInfoActivity::class.java, intent).setup().get()
        // The buildings load after setup, so areaList1 is awaited before the dialog opens.
        waitFor("the buildings") { screen.areaList1.isNotEmpty() }
        screen.findViewById<android.view.View>(R.id.spinner1).performClick()
        val dialog = latestDialog()
        // Rows are found by name in the screen's own lists, not by fixed position. A missing name
        // gives -1, which leaves no holder, so the tap fails.
        tapRow(dialog, R.id.recyclerView1, screen.areaList1.indexOfFirst { it.name == "Main Building" })
        tapRow(dialog, R.id.recyclerView3, screen.areaList3.indexOfFirst { it.name == "Sales Floor" })
        dialog.findViewById<android.view.View>(R.id.tv_save).performClick()
        // Sales Floor is room 1014, and the server record must carry it before the toast is
        // checked.
        waitFor("the move") { device("tuya-l1").str("roomId") == "1014" }
        waitFor("the confirmation") { toast() == "移动成功" }
    }

    @Test
    fun aRoomPickedUnderAnotherFloorIsNotTheMoveTarget() {
        // Adds a floor, 2F, under 1011 directly to CloudServer's areas store before the screen
        // loads, so the dialog has a second floor to pick.
        CloudServer.store("areas").add(com.google.gson.JsonParser.parseString(
            "{\"roomId\": \"1015\", \"pid\": \"1011\", \"name\": \"2F\", \"roomType\": 2, \"storeId\": 101}").asJsonObject)
        val entrance = com.garlario.tools.bean.AreaTree(0, "Entrance", "", 0, 0, 0, 0, 0, "1012", "1013", 0, 0, 4, 101)
        val intent = Intent(app, LightDeviceInfoActivity::class.java)
            .putExtra("data", deviceBean("tuya-l1")).putExtra("area", entrance)
        val screen = Robolectric.buildActivity(LightDeviceInfoActivity::class.java, intent).setup().get()
        waitFor("the buildings") { screen.areaList1.isNotEmpty() }
        screen.findViewById<android.view.View>(R.id.spinner1).performClick()
        val dialog = latestDialog()
        tapRow(dialog, R.id.recyclerView1, screen.areaList1.indexOfFirst { it.name == "Main Building" })
        tapRow(dialog, R.id.recyclerView3, screen.areaList3.indexOfFirst { it.name == "Sales Floor" })
        // Picking 2F after Sales Floor makes a floor the last pick, so the save is refused with
        // the room-type toast and tuya-l1 keeps roomId 1013.
        tapRow(dialog, R.id.recyclerView2, screen.areaList2.indexOfFirst { it.name == "2F" })
        dialog.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertEquals("请选择区域类型为房间", toast())
        assertEquals("1013", device("tuya-l1").str("roomId"))
    }
}
