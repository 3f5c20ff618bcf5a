/*
 * Opens the screen listing the devices in no area of project 5001 under Robolectric and works it
 * through its filters, search, rename, panel, move and delete. Each test starts from CloudServer
 * with department 101 and the "tuya" lighting type stored, and the data gives exactly one such
 * device, tuya-l3, named "Window Spotlight". pick lays out a popup's list and clicks one row.
 * openAndSelect opens the screen and checks that device for the move and delete tests.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

/** The devices of a store that are in no area, as the area tab's "未分区设备" tile opens them. */
@RunWith(RobolectricTestRunner::class)
class NobelongTest {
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

    /** Picks row [row] of the popup list [popup] shows. */
    private fun pick(popup: android.widget.PopupWindow, row: Int) {
        // The width is exactly 1080 and the height unspecified, then the list is laid out 1080 by
        // 1920; getChildAt(row) matches adapter row [row] only while the list starts at its top.
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(row).performClick()
    }

    @Test
    fun unassignedDevicesAreFilteredByStatusSearchedRenamedAndOpened() {
        com.tuya.sdk.lighting_sdk.startSdk()
        // An empty roomId and areaId 0 go with the no-area name.
        val intent = Intent(app, NobelongActivity::class.java).putExtra("projectId", 5001L).putExtra("name", "未分区")
            .putExtra("roomId", "").putExtra("areaId", 0L)
        val screen = Robolectric.buildActivity(NobelongActivity::class.java, intent).setup().get()
        // The list starts with the spotlight alone.
        waitFor("the devices in no area") { screen.dataTuya.map { it.deviceName } == listOf("Window Spotlight") }

        screen.findViewById<View>(R.id.view111).performClick()
        // Row 1 of the status popup leaves nothing, and row 0 brings the one device back.
        pick(screen.selectPopup!!, 1)
        waitFor("the online ones, none") { screen.dataTuya.isEmpty() }
        screen.findViewById<View>(R.id.view111).performClick()
        pick(screen.selectPopup!!, 0)
        waitFor("all of them again") { screen.dataTuya.size == 1 }
        screen.findViewById<View>(R.id.view11).performClick()
        pick(screen.selectPopup!!, 3) // 非智能灯: the spotlight is a smart lamp
        waitFor("no non-smart light") { screen.dataTuya.isEmpty() }
        screen.findViewById<View>(R.id.view11).performClick()
        pick(screen.selectPopup!!, 0)
        waitFor("all of them again") { screen.dataTuya.size == 1 }
        screen.findViewById<EditText>(R.id.edt_name).setText("Door")
        // The search button applies the name field: "Door" matches nothing, "Window" matches the
        // spotlight.
        screen.findViewById<View>(R.id.search).performClick()
        waitFor("no name matching") { screen.dataTuya.isEmpty() }
        screen.findViewById<EditText>(R.id.edt_name).setText("Window")
        screen.findViewById<View>(R.id.search).performClick()
        waitFor("the name matching") { screen.dataTuya.size == 1 }

        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.icon_edit)
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Window Light")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        // The rename reaches CloudServer first; the list then reloads with the new name.
        waitFor("the new name") { CloudServer.store("devices").single { it.str("deviceId") == "tuya-l3" }.str("deviceName") == "Window Light" }
        waitFor("the reloaded row") { screen.dataTuya.singleOrNull()?.deviceName == "Window Light" }

        // Counted before the tap, so the wait passes only on a panel the tap opened.
        val panels = com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().size
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.tv_rename)
        waitFor("the vendor panel") { com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().size > panels }
        // The first recorded argument is the DeviceBean for tuya-l3.
        assertEquals("tuya-l3", (com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().last()[0] as com.tuya.smart.sdk.bean.DeviceBean).devId)
    }

    /**
     * Opens the no-area screen, waits for its one device and checks that device's iv_check, so the
     * caller starts with it selected.
     */
    private fun openAndSelect(): NobelongActivity {
        val intent = Intent(app, NobelongActivity::class.java).putExtra("projectId", 5001L).putExtra("name", "未分区")
            .putExtra("roomId", "").putExtra("areaId", 0L)
        val screen = Robolectric.buildActivity(NobelongActivity::class.java, intent).setup().get()
        waitFor("the devices in no area") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.iv_check)
        return screen
    }

    @Test
    fun aSelectedDeviceIsMovedToARoomPickedInTheStoreTree() {
        com.tuya.sdk.lighting_sdk.startSdk()
        Common.setUserParam(app, "projectId", "5001")
        cacheAreaTree(app)
        // Set before the screen opens, so the list loads tuya-l3 with the status "normal".
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l3" }.addProperty("deviceStatus", "normal")
        val screen = openAndSelect()
        screen.findViewById<View>(R.id.lay_relation).performClick()
        for (row in listOf(0, 0, 0, 1)) pick(screen.selectPopup1!!, row) // store, Main Building, 1F, Sales Floor
        // The move is done when the stored roomId becomes 1014, and the list then drops the
        // device.
        waitFor("the move") { CloudServer.store("devices").single { it.str("deviceId") == "tuya-l3" }.str("roomId") == "1014" }
        waitFor("the list without it") { screen.dataTuya.isEmpty() }
    }

    @Test
    fun aSelectedDeviceIsDeleted() {
        val screen = openAndSelect()
        screen.findViewById<View>(R.id.lay_move).performClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        // The deletion shows as the toast and as tuya-l3 leaving the devices store.
        waitFor("the deletion") { toast() == "解绑成功" }
        assertEquals(listOf<String?>(), CloudServer.store("devices").map { it.str("deviceId") }.filter { it == "tuya-l3" })
        assertEquals(0, screen.dataTuya.size)
        // A second attempt, with nothing selected any more, stops at the toast.
        screen.findViewById<View>(R.id.lay_move).performClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        assertEquals("请选择设备", toast())
    }
}
