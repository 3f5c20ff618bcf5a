/*
 * Covers the lighting device screens in "tuya" mode, with the in-process cloud and the Tuya
 * lighting SDK started, signed in and given cached stores before each test. The first test lists
 * the vendor project's lamps in LightingDevicesActivity and renames one, checking the name in the
 * SDK's device cache. The other tests open LightingDevicesActivity1 through salesFloor() for room
 * 1014 of project 5001. Its rows must open a control screen, refuse offline lamps, rename, remove
 * on a long press, and pair a new device into the area.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lighting devices tile in "tuya" mode: the vendor project's lamps, by area, renamed through the SDK. */
@RunWith(RobolectricTestRunner::class)
class LightingDevicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        startSdk()
        com.tuya.vendor.signIn()
        cacheStores(app)
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stop() {
        CloudServer.stop()
    }

    @Test
    fun theVendorLampsOfTheStoreAreListedAndRenamed() {
        val intent = Intent(app, LightingDevicesActivity::class.java).putExtra("wfq", 0)
        val screen = Robolectric.buildActivity(LightingDevicesActivity::class.java, intent).setup().get()
        waitFor("the lamps of the project") { screen.dataTuya.any { it.name == "Entrance Downlight" } }
        val row = screen.dataTuya.indexOfFirst { it.name == "Entrance Downlight" }
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.icon_edit)
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Door Lamp")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the rename") { toast() == "修改设备名称成功" }
        // The rename is checked in the SDK's device cache, not in the cloud store.
        assertEquals("Door Lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("tuya-l1")!!.name)
    }

    private fun device(id: String) = CloudServer.store("devices").single { it.str("deviceId") == id }

    /** LightingDevicesActivity1 (nothing opens it) started with the area it reads, once its rows are in. */
    private fun salesFloor(): LightingDevicesActivity1 {
        Common.setUserParam(app, "departmentId", "101")
        // The AreaTree is passed as "data" with roomId "1014" and project 5001, the values this
        // class's checks rely on.
        val salesFloor = com.garlario.tools.bean.AreaTree(0, "Sales Floor", "", 5001, 0, 2004, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val intent = Intent(app, LightingDevicesActivity1::class.java).putExtra("data", salesFloor)
        val screen = Robolectric.buildActivity(LightingDevicesActivity1::class.java, intent).setup().get()
        // Both lists must hold the area's two lamps, because rows are found by id in one list or
        // the other.
        waitFor("the lamps of the area") { screen.datas.size == 2 && screen.datasServer.size == 2 }
        return screen
    }

    @Test
    fun aLampOfAnAreaOpensItsControlScreen() {
        // tuya-ac1 is marked offline before the screen opens, so its row answers with the offline
        // toast instead of opening control.
        device("tuya-ac1").addProperty("deviceStatus", "offline")
        val screen = salesFloor()
        tapRow(screen.window.decorView, R.id.recyclerView, screen.datasServer.indexOfFirst { it.deviceId == "tuya-ac1" })
        assertEquals("设备已离线", toast())
        tapRow(screen.window.decorView, R.id.recyclerView, screen.datasServer.indexOfFirst { it.deviceId == "tuya-l2" })
        val control = com.garlario.tools.open(com.garlario.tools.nextOpened(screen))
        assertEquals("Sales Floor Track Light", control.findViewById<android.widget.TextView>(R.id.title_centre).text.toString())
        control.findViewById<View>(R.id.iv_1).performClick()
        // The switch state is read back from the stored device, so the tap has to reach the cloud.
        waitFor("the lamp to switch on") { device("tuya-l2").get("switchStatus").asBoolean }
    }

    @Test
    fun aLongPressRemovesTheDeviceOfItsRowWhateverTheServersOrder() {
        val lamp = device("tuya-l2")
        CloudServer.store("devices").remove(lamp)
        // Removing and re-adding tuya-l2 moves it to the end of the store, so the server lists the
        // devices in a changed order.
        CloudServer.store("devices").add(lamp)
        var loaded = false
        // The project detail is fetched and awaited before the screen opens; onError fails the
        // test at once.
        com.tuya.sdk.os.lighting.TuyaCommercialLightingProject.newProjectInstance(5001).getProjectDetail(object : com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback {
            override fun onSuccess(bean: com.tuya.smart.home.sdk.bean.HomeBean?) { loaded = true }
            override fun onError(code: String?, error: String?) = throw AssertionError("$code $error")
        })
        waitFor("the project") { loaded }
        val screen = salesFloor()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The row is found by devId in datas, so the long press targets tuya-l2 whatever position
        // the server gave it.
        list.findViewHolderForAdapterPosition(screen.datas.indexOfFirst { it.devId == "tuya-l2" })!!.itemView.performLongClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { toast() == "设备移除成功" }
        // Only tuya-ac1 stays in room 1014, so the removed device was the long-pressed one and not
        // its neighbour.
        assertEquals(listOf("tuya-ac1"), CloudServer.store("devices").filter { it.str("roomId") == "1014" }.map { it.str("deviceId") })
    }

    @Test
    fun anAreaRenamesRemovesAndPairsItsDevices() {
        val screen = salesFloor()
        val row = { id: String -> screen.datasServer.indexOfFirst { it.deviceId == id } }
        tapChild(screen.window.decorView, R.id.recyclerView, row("tuya-l2"), R.id.icon_edit)
        // Confirming with the field still empty must be refused with a toast.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        assertEquals("请输入内容", toast())
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Track Light")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the renamed row") { screen.datasServer.any { it.deviceName == "Track Light" } }

        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The list is laid out by hand first so the row's view holder exists to be long-pressed.
        list.findViewHolderForAdapterPosition(row("tuya-ac1"))!!.itemView.performLongClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { toast() == "设备移除成功" }
        org.junit.Assert.assertTrue(CloudServer.store("devices").none { it.str("deviceId") == "tuya-ac1" })

        // iv_map_nearby starts pairing. The paired tuya-l4 must be stored with areaId 2004, a
        // value also held by the AreaTree passed in.
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        waitFor("the pairing") { toast() == "Success" }
        assertEquals(2004L, com.tuya.smart.android.network.LightingCloud.DEVICES["tuya-l4"]!!.getLongValue("areaId"))
    }
}
