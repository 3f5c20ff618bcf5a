/*
 * Drives the lighting screens under Robolectric against a local fake cloud that is started before
 * and stopped after every test. Each test signs in to a gateway store ("wangyue") or a vendor
 * store ("tuya"), opens SmartLightControlActivity1, and reaches a tab by its fragment tag. It then
 * taps rows or their child views and checks either the intent the tap started or the record it
 * changed in a CloudServer store. The helpers areaTab and roomScreen chain together: the area tab
 * must hold its buildings and be laid out before a room tile can be tapped, and the intent that
 * tap records is what builds SmartLightControlActivity2. Results that arrive later are checked
 * through waitFor with a description and a condition, while results of a local check, such as a
 * validation toast, are asserted at once.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.AreaFragment
import com.garlario.tools.activity.areamanagement.fragment.DevFragment
import com.garlario.tools.bean.AreaTree
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lighting screens of a store and of one of its areas, opened as the light tile opens them. */
@RunWith(RobolectricTestRunner::class)
class SmartLightControlTest {
    /**
     * The Robolectric application, used as context for cacheStores and for building intents by
     * hand.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        // The cloud starts before cacheStores runs, and stopCloud pairs with it after every test,
        // because JUnit runs @After methods whether the test passes or fails.
        CloudServer.start()
        cacheStores(app)
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    /** Opens the store's area tab and returns it once the area tiles are in. */
    private fun areaTab(): Pair<SmartLightControlActivity1, AreaFragment> {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached under tag "0" by the time it is looked up.
        val screen = Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup().get()
        val areas = screen.supportFragmentManager.findFragmentByTag("0") as AreaFragment
        // Layout follows the load, so the recycler views have child views for tapChild to reach.
        waitFor("the buildings") { areas.data1.isNotEmpty() }
        layout(screen.window.decorView)
        return screen to areas
    }

    /** Opens the area screen of the room tile [room] as the area tab does. */
    private fun roomScreen(areas: AreaFragment, room: String): SmartLightControlActivity2 {
        // The tile is found by name in data3, so the test does not rely on the order of the room
        // tiles.
        val row = areas.data3.indexOfFirst { it.name == room }
        tapChild(areas.requireView(), R.id.recyclerView3, row, R.id.shadowView)
        // The shadow only records the started intent and nextStartedActivity removes it from the
        // queue, so the room screen is built from that intent explicitly.
        val opened = shadowOf(areas.requireActivity()).nextStartedActivity
        val screen = Robolectric.buildActivity(SmartLightControlActivity2::class.java, opened).setup().get()
        layout(screen.window.decorView)
        return screen
    }

    @Test
    fun wangyueStoreOpensAnAreaWithItsDevices() {
        signedInTo("102", "5002", "wangyue")
        val screen = Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup().get()
        val areas = screen.supportFragmentManager.findFragmentByTag("0") as AreaFragment
        waitFor("the buildings") { areas.data1.isNotEmpty() }
        // The gateway store's first building is expected to be "Block A", and its tile is the one
        // tapped next.
        assertEquals("Block A", areas.data1[0].name)
        layout(screen.window.decorView)
        tapChild(areas.requireView(), R.id.recyclerView1, 0, R.id.shadowView)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SmartLightControlActivity2::class.java.name, opened.component!!.className)
        // The building tile passes its own id as roomId; 1021 is also the roomId the move below
        // expects a device to end up with.
        assertEquals("1021", opened.getStringExtra("roomId"))

        // The room screen is opened with the building intent's extras, overridden with the room's
        // id, name and area tree, rather than by tapping a room tile.
        val room = Intent(app, SmartLightControlActivity2::class.java).putExtras(opened.extras!!)
            .putExtra("roomId", "1023").putExtra("name", "Sales Area").putExtra("areaTree", areas.data3[0])
        val area = Robolectric.buildActivity(SmartLightControlActivity2::class.java, room).setup().get()
        val devices = area.supportFragmentManager.findFragmentByTag("0") as DevFragment
        waitFor("the devices of the room") { devices.dataTuya.isNotEmpty() }
    }

    @Test
    fun devicesOfARoomAreRenamedSwitchedMovedAndRemoved() {
        signedInTo("102", "5002", "wangyue")
        val area = roomScreen(areaTab().second, "Sales Area")
        val devices = area.supportFragmentManager.findFragmentByTag("0") as DevFragment
        waitFor("the devices of the room") { devices.dataTuya.isNotEmpty() }
        val view = devices.requireView()
        // The row is searched again on each call, because renaming, moving and removing reload the
        // list and shift the positions.
        val row = { sn: String -> devices.dataTuya.indexOfFirst { it.deviceSaasId == sn } }

        tapChild(view, R.id.recyclerView, row("WYL0001"), R.id.icon_edit)
        // An empty name is refused with a toast; the next attempt goes through whichever alert is
        // shown latest.
        latestAlert().findViewById<android.widget.EditText>(R.id.edt_content).setText("")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        assertEquals("请输入内容", toast())
        latestAlert().findViewById<android.widget.EditText>(R.id.edt_content).setText("Shelf Spot")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        // Row WYL0001 and cloud record wy-l1 are the same light, matched by deviceSaasId on screen
        // and by deviceId in the store.
        waitFor("the new name") { CloudServer.store("devices").single { it.str("deviceId") == "wy-l1" }.str("deviceName") == "Shelf Spot" }
        waitFor("the rename's answer on screen") { toast() == "修改设备名称成功" }

        tapChild(view, R.id.recyclerView, row("WYL0002"), R.id.iv)
        // Tapping the icon of WYL0002 switches that light on, which is read back as switchStatus
        // on record wy-l2.
        waitFor("the light to switch") { CloudServer.store("devices").single { it.str("deviceId") == "wy-l2" }.get("switchStatus")?.asBoolean == true }

        // Checking a row selects it for the bulk actions; lay_relation then opens a picker whose
        // first building tile receives the device.
        tapChild(view, R.id.recyclerView, row("WYL0002"), R.id.iv_check)
        view.findViewById<View>(R.id.lay_relation).performClick()
        val picker = latestDialog()
        layout(picker)
        picker.findViewById<RecyclerView>(R.id.recyclerView1).getChildAt(0).performClick()
        waitFor("the move to the building") { CloudServer.store("devices").single { it.str("deviceId") == "wy-l2" }.str("roomId") == "1021" }
        // Both conditions are awaited, so the next row lookup sees the list after the refresh has
        // finished rather than during it.
        waitFor("the reloaded list without it") { row("WYL0002") < 0 && !view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing }

        // lay_move removes the selected device once the alert is confirmed, and the record
        // disappears from the cloud store.
        tapChild(view, R.id.recyclerView, row("WYL0001"), R.id.iv_check)
        view.findViewById<View>(R.id.lay_move).performClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { CloudServer.store("devices").none { it.str("deviceId") == "wy-l1" } }
    }

    @Test
    fun devicesOfARoomAreFilteredByStatus() {
        signedInTo("102", "5002", "wangyue")
        val area = roomScreen(areaTab().second, "Sales Area")
        val devices = area.supportFragmentManager.findFragmentByTag("0") as DevFragment
        // More than one device is needed so that the filter has something to remove.
        waitFor("the devices of the room") { devices.dataTuya.size > 1 }
        devices.requireView().findViewById<View>(R.id.view11).performClick()
        // The popup exists only after the first tap on view11; the !! fails the test if the tap
        // did not create it.
        val menu = devices.selectPopup!!
        assertTrue("the status menu shows at the first tap", menu.isShowing)
        layout(menu.contentView)
        // The third status entry, index 2, is the one that keeps only wy-l2; comparing whole lists
        // checks count and order as well.
        menu.contentView.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(2).performClick()
        waitFor("only the offline light") { devices.dataTuya.map { it.deviceId } == listOf("wy-l2") }
    }

    /** Taps the tab button [button] of [screen] and returns the tab shown under [tag]. */
    private fun openTab(screen: androidx.fragment.app.FragmentActivity, button: Int, tag: String): androidx.fragment.app.Fragment {
        // Idling the main looper runs the posted fragment transaction, so the tab exists under
        // [tag]; the !! fails the test otherwise.
        screen.findViewById<View>(button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /**
     * single() throws on zero or on several matches, so each lookup also checks that the id is
     * unique.
     */
    private fun schedule(id: String) = CloudServer.store("schedules").single { it.str("id") == id }

    private fun device(id: String) = CloudServer.store("devices").single { it.str("deviceId") == id }

    @Test
    fun tuyaStoreTilesOpenTheirVendorAreasAndADeviceItsVendorPanel() {
        // The vendor SDK is started before its cloud is seeded with areas.
        com.tuya.sdk.lighting_sdk.startSdk()
        // a second building whose floor and room are named as the first one's
        com.tuya.smart.android.network.LightingCloud.seed("""{"areas": [{"areaId": 2006, "homeId": 5001, "parentAreaId": 0, "name": "Annex", "roomLevel": 1},
            {"areaId": 2007, "homeId": 5001, "parentAreaId": 2006, "name": "1F", "roomLevel": 2}, {"areaId": 2008, "homeId": 5001, "parentAreaId": 2007, "name": "Entrance", "roomLevel": 3}]}""")
        // Each triple is roomId, roomType and name; a building (type 1) gets pid 1010 and the
        // others id - 1, so 1016 hangs under 1015 and 1017 under 1016.
        for ((id, type, name) in listOf(Triple(1015, 1, "Annex"), Triple(1016, 2, "1F"), Triple(1017, 4, "Entrance")))
            CloudServer.store("areas").add(com.google.gson.JsonParser.parseString("""{"roomId": "$id", "pid": "${if (type == 1) 1010 else id - 1}", "name": "$name", "roomType": $type, "storeId": 101}""").asJsonObject)
        // Unlike the other tests, this one enters through the main screen's light tile, signing in
        // only after the main screen has started.
        com.garlario.tools.savedLogin("5")
        val main = com.garlario.tools.startMain()
        signedInTo("101", "5001", "tuya")
        main.findViewById<View>(R.id.lay_light).performClick()
        val screen = com.garlario.tools.open(com.garlario.tools.nextOpened(main)) as SmartLightControlActivity1
        val areas = screen.supportFragmentManager.findFragmentByTag("0") as AreaFragment
        // Both lists are awaited together, so the tiles tapped below come from a finished load.
        waitFor("the vendor rooms") { areas.datasss.size == 3 && areas.data3.size == 3 }
        layout(screen.window.decorView)
        // Expected vendor areaIds per tile; with two rooms named "Entrance", indexOfFirst takes
        // the first one, whose areaId must be 2003 and not the seeded 2008.
        val tiles = listOf(Triple(R.id.recyclerView1, 0, 2001L), Triple(R.id.recyclerView2, 0, 2002L),
            Triple(R.id.recyclerView3, areas.data3.indexOfFirst { it.name == "Entrance" }, 2003L))
        // Only the last intent is kept, the room tile's, and it builds the room screen after the
        // loop.
        var opened: Intent? = null
        for ((list, tile, areaId) in tiles) {
            tapChild(areas.requireView(), list, tile, R.id.shadowView)
            opened = shadowOf(screen).nextStartedActivity
            // The default 0 makes a missing extra fail the comparison.
            assertEquals(areaId, opened.getLongExtra("areaId", 0))
        }
        val room = Robolectric.buildActivity(SmartLightControlActivity2::class.java, opened).setup().get()
        layout(room.window.decorView)
        val devices = room.supportFragmentManager.findFragmentByTag("0") as DevFragment
        waitFor("the devices of the room") { devices.dataTuya.isNotEmpty() }
        // The panel count is taken before the tap, so the wait detects a newly opened panel rather
        // than an earlier one.
        val panels = com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().size
        // On this vendor's device rows, tv_rename opens the vendor panel for tuya-l1, whose
        // DeviceBean carries the name checked next.
        tapChild(devices.requireView(), R.id.recyclerView, devices.dataTuya.indexOfFirst { it.deviceId == "tuya-l1" }, R.id.tv_rename)
        waitFor("the vendor panel") { com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().size > panels }
        assertEquals("Entrance Downlight", (com.tuya.smart.panelcaller.api.PanelLauncher.getOpened().last()[0] as com.tuya.smart.sdk.bean.DeviceBean).name)
        com.garlario.tools.settle()
    }

    @Test
    fun tuyaScenesAndOneClickTasksRunOnTheVendorCloud() {
        com.tuya.sdk.lighting_sdk.startSdk()
        signedInTo("101", "5001", "tuya")
        val scenes = Robolectric.buildActivity(SceneSettingActivity::class.java,
            Intent(app, SceneSettingActivity::class.java).putExtra("wfq", 0).putExtra("intentType", 4)).setup().get()
        waitFor("the scenes") { scenes.data.any { it.name == "Opening" } }
        tapRow(scenes.window.decorView, R.id.recyclerView, scenes.data.indexOfFirst { it.name == "Opening" })
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the scene run") { toast() == "执行场景成功" }
        // Running "Opening" is expected to have set tuya-l2's bright_percent to 80 in the vendor
        // cloud.
        assertEquals(80, com.tuya.smart.android.network.LightingCloud.DEVICES["tuya-l2"]!!.getJSONObject("dps")["bright_percent"])

        val tasks = Robolectric.buildActivity(OneClickActivity::class.java).setup().get()
        waitFor("the one-click tasks") { tasks.data.any { it.name == "All On" } }
        tapRow(tasks.window.decorView, R.id.recyclerView, tasks.data.indexOfFirst { it.name == "All On" })
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the task run") { toast() == "一键执行成功" }
    }

    @Test
    fun oneClickTasksRunAndAreEdited() {
        signedInTo("101", "5001", "tuya")
        val screen = areaTab().first
        // The rb_mine button shows the one-click tab under tag "1".
        val tab = openTab(screen, R.id.rb_mine, "1") as com.garlario.tools.activity.areamanagement.fragment.OneClickFragment
        waitFor("the one-click tasks") { tab.data.any { it.name == "All On" } }
        layout(screen.window.decorView)
        val row = tab.data.indexOfFirst { it.name == "All On" }
        // The light is checked to be off first, so the later true can only come from running the
        // task.
        assertEquals(false, device("tuya-l2").get("switchStatus").asBoolean)
        tapRow(tab.requireView(), R.id.recyclerView, row)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the run") { toast() == "一键执行成功" }
        assertEquals(true, device("tuya-l2").get("switchStatus").asBoolean)
        // iv_update on the same row opens the task editor instead of running the task.
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.iv_update)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(AddExecutionActivity::class.java.name, edit.component!!.className)
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java, edit).setup()
        renameAndSave(editor.get(), "请输入日程名称", "Lights On")
        waitFor("the saved task") { schedule("4002").str("name") == "Lights On" }
        // The editor is destroyed only after the saved name is seen in the cloud.
        editor.destroy()
        // The save keeps the task's first action, which still uses code switch_led.
        assertEquals("switch_led", schedule("4002").getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("act")[0].asJsonObject.str("code"))
    }

    @Test
    fun schedulesAreEditedAndDeleted() {
        signedInTo("101", "5001", "tuya")
        val screen = areaTab().first
        // The rb_mine4 button shows the schedules tab under tag "3".
        val tab = openTab(screen, R.id.rb_mine4, "3") as com.garlario.tools.activity.areamanagement.fragment.DateSettingFragment
        waitFor("the schedules") { tab.data.any { it.name == "Open at 9" } }
        layout(screen.window.decorView)
        val row = tab.data.indexOfFirst { it.name == "Open at 9" }
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.iv_update)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(AddNewDateActivity::class.java.name, edit.component!!.className)
        val editor = Robolectric.buildActivity(AddNewDateActivity::class.java, edit).setup()
        renameAndSave(editor.get(), "请输入日程名称", "Open at 10")
        waitFor("the saved schedule") { schedule("4001").str("name") == "Open at 10" }
        editor.destroy()
        assertEquals("switch_led", schedule("4001").getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("act")[0].asJsonObject.str("code"))
        // The long click on iv2 needs the row to be bound, which the layout above ensures;
        // confirming it deletes schedule 4001.
        tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv2).performLongClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { CloudServer.store("schedules").none { it.str("id") == "4001" } }
    }

    @Test
    fun scenesOfARoomRunAndOpenForEditing() {
        signedInTo("102", "5002", "wangyue")
        val area = roomScreen(areaTab().second, "Sales Area")
        // On the room screen, rb_performance1 shows the scenes tab under tag "2".
        val tab = openTab(area, R.id.rb_performance1, "2") as com.garlario.tools.activity.areamanagement.fragment.SceneFgment
        waitFor("the scenes") { tab.data.any { it.name == "Evening" } }
        layout(area.window.decorView)
        val row = tab.data.indexOfFirst { it.name == "Evening" }
        tapRow(tab.requireView(), R.id.recyclerView, row)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the run") { toast() == "场景执行成功" }
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.iv_update_or_check)
        val edit = shadowOf(area).nextStartedActivity
        // The editor receives the tapped scene as the Serializable extra "data".
        assertEquals("Evening", (edit.getSerializableExtra("data") as com.garlario.tools.bean.sceneItem).name)
        assertEquals(com.garlario.tools.activity.areamanagement.wylight.AddWYSceneActivity::class.java.name, edit.component!!.className)
    }

    @Test
    fun theAreaTreeAddsEditsAndDeletesAreas() {
        signedInTo("102", "5002", "wangyue")
        val screen = areaTab().first
        // The rb_mine1 button shows the area tree tab under tag "4".
        val tab = openTab(screen, R.id.rb_mine1, "4") as com.garlario.tools.activity.areamanagement.fragment.AreaInfoFragment
        waitFor("the area tree") { tab.datasAll.isNotEmpty() }
        layout(screen.window.decorView)
        // On this tab, iv_login_out starts adding an area under parent 1020.
        tab.requireView().findViewById<View>(R.id.iv_login_out).performClick()
        val add = shadowOf(screen).nextStartedActivity
        assertEquals(AddAreaTypeActivity::class.java.name, add.component!!.className)
        assertEquals("1020", add.getStringExtra("parentId"))
        tapRow(tab.requireView(), R.id.recyclerView, 0)
        // This edit is started through the application context, so it is read from the
        // application's shadow and not the activity's.
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(CreateAreaActivity::class.java.name, edit.component!!.className)
        assertEquals("Block A", (edit.getSerializableExtra("data") as AreaTree).name)
        // Long-clicking row 0, "Block A", asks to delete it; afterwards its roomId 1021 is gone
        // from the cloud's areas.
        tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { toast() == "删除成功" }
        assertTrue(CloudServer.store("areas").none { it.str("roomId") == "1021" })
    }

    @Test
    fun gatewayStoresChooseTheKindOfANewOneClickTask() {
        signedInTo("102", "5002", "wangyue")
        // With an empty store list, building the screen shows the "no stores" toast, so
        // cacheStores is run again before the next screen.
        com.garlario.tools.utils.CommonUtil.setstorePageList(app, ArrayList())
        Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup()
        assertEquals("暂无店铺", toast())

        cacheStores(app)
        val screen = areaTab().first
        openTab(screen, R.id.rb_mine, "1")
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        val dialog = latestDialog()
        // Confirming with no kind chosen is refused with a toast; the second kind, row 1, leads to
        // AddWYOneKeyActivity.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择一项", toast())
        tapRow(dialog, R.id.recyclerView, 1)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(com.garlario.tools.activity.areamanagement.wylight.AddWYOneKeyActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
