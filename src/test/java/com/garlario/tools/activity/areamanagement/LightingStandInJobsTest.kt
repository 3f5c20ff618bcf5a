/*
 * Drives the store screens under Robolectric against CloudServer, signed in to store 102 in the
 * mode the mall-store tests use or to store 101 in "tuya" mode, and checks what each lighting job
 * leaves on screen, in CloudServer's stores or in what the tuya libraries record. The helpers
 * chain: areaTab builds the area screen and waits for its tiles, roomDevices taps a tile and
 * builds the next screen from the intent the tap started, and rowView lays that screen's list out
 * to reach one device row. Every test in "tuya" mode first starts the lighting SDK and signs in
 * with com.tuya.vendor. CloudServer is started before each test and stopped after it.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.AreaFragment
import com.garlario.tools.activity.areamanagement.fragment.DevFragment
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.group
import com.tuya.smart.panelcaller.api.PanelLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lighting jobs that rest on what the stand-ins answer, each from the screen that opens it. */
@RunWith(RobolectricTestRunner::class)
class LightingStandInJobsTest {
    /**
     * The Robolectric application, handed to cacheStores in setup.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test: CloudServer is started first, then cacheStores is called with the
     * application.
     */
    @Before
    fun startCloud() {
        CloudServer.start()
        cacheStores(app)
    }

    @After
    fun stopCloud() {
        // settle is called while CloudServer is still running; stop comes last.
        com.garlario.tools.settle()
        CloudServer.stop()
    }

    /** The store's area tab once its tiles (and in "tuya" mode the vendor rooms) are in. */
    private fun areaTab(): Pair<SmartLightControlActivity1, AreaFragment> {
        // setup() takes the activity through create, start and resume, so the fragment tagged "0"
        // is already attached when it is looked up.
        val screen = Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup().get()
        val areas = screen.supportFragmentManager.findFragmentByTag("0") as AreaFragment
        // In "tuya" mode the wait also needs exactly two entries in datasss; in the other mode
        // only the tiles in data3 count. For example, tuya mode with data3 filled but one entry in
        // datasss keeps waiting.
        waitFor("the areas") { areas.data3.isNotEmpty() && (areas.lightingType != "tuya" || areas.datasss.size == 2) }
        // Lays the window out so the tile rows exist as child views for the taps that follow.
        layout(screen.window.decorView)
        return screen to areas
    }

    /** The devices tab of the room tile [room]. */
    private fun roomDevices(areas: AreaFragment, room: String): Pair<SmartLightControlActivity2, DevFragment> {
        // indexOfFirst gives -1 when no tile in data3 has the name, so the room must be among the
        // loaded tiles.
        tapChild(areas.requireView(), R.id.recyclerView3, areas.data3.indexOfFirst { it.name == room }, R.id.shadowView)
        // Robolectric records started activities instead of launching them, so the devices screen
        // is built here from the intent the tap left behind; this must follow the tap, or
        // nextStartedActivity is null.
        val screen = Robolectric.buildActivity(SmartLightControlActivity2::class.java, shadowOf(areas.requireActivity()).nextStartedActivity).setup().get()
        layout(screen.window.decorView)
        val devices = screen.supportFragmentManager.findFragmentByTag("0") as DevFragment
        waitFor("the devices of the room") { devices.dataTuya.isNotEmpty() }
        return screen to devices
    }

    /**
     * The list is measured unspecified and laid out 1080 by 8000 pixels, so rows far down still
     * get bound view holders, and idling the main looper first runs the pending adapter work. The
     * !! fails the test when the id has no laid-out row.
     */
    private fun rowView(devices: DevFragment, id: String, child: Int): View {
        val list = devices.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(devices.dataTuya.indexOfFirst { it.deviceId == id })!!.itemView.findViewById(child)
    }

    /**
     * single throws unless exactly one stored device has the id, so a duplicate id fails the test
     * too.
     */
    private fun device(id: String) = CloudServer.store("devices").single { it.str("deviceId") == id }

    @Test
    fun aLampRowShowsItsSwitch() {
        // Signs in to store 102 in the mode that is not "tuya".
        signedInTo("102", "5002", "wangyue")
        val devices = roomDevices(areaTab().second, "Sales Area").second
        // The lamp row shows its iv switch; the row of wy-s1 keeps iv INVISIBLE, which still takes
        // layout space, unlike GONE.
        assertEquals(View.VISIBLE, rowView(devices, "wy-l1", R.id.iv).visibility)
        assertEquals(View.INVISIBLE, rowView(devices, "wy-s1", R.id.iv).visibility)
    }

    @Test
    fun theNoAreaTileOpensTheDevicesInNoAreaInBothModes() {
        signedInTo("102", "5002", "wangyue")
        // Declared var because the pair is reassigned after the switch to "tuya" mode.
        var (screen, areas) = areaTab()
        tapChild(areas.requireView(), R.id.recyclerView1, areas.data1.indexOfFirst { it.name == "未分区设备" }, R.id.shadowView)
        assertEquals(NobelongActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // The mode switches within the test: the lighting SDK is started and com.tuya.vendor signs
        // in before signedInTo, as in the other "tuya" tests.
        com.tuya.sdk.lighting_sdk.startSdk()
        com.tuya.vendor.signIn()
        signedInTo("101", "5001", "tuya")
        areaTab().let { screen = it.first; areas = it.second }
        tapChild(areas.requireView(), R.id.recyclerView1, areas.data1.indexOfFirst { it.name == "未分区设备" }, R.id.shadowView)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(NobelongActivity::class.java.name, opened.component!!.className)
        // getLongExtra falls back to 0, so a missing areaId fails against 2005 instead of
        // throwing.
        assertEquals(2005L, opened.getLongExtra("areaId", 0))
    }

    @Test
    fun aMallStoreGroupTakesTheDevicesInNoGroup() {
        signedInTo("102", "5002", "wangyue")
        val room = roomDevices(areaTab().second, "Sales Area").first
        // The second click starts DevicesGroupActivity, which is built next from the recorded
        // intent.
        room.findViewById<View>(R.id.rb_scan1).performClick()
        room.findViewById<View>(R.id.iv_map_nearby).performClick()
        val screen = Robolectric.buildActivity(DevicesGroupActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        waitFor("the devices of the room") { screen.datas.isNotEmpty() }
        // WYL0001 is refused with the toast, so only WYS0001 ends up checked.
        tapChild(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.deviceSaasId == "WYL0001" }, R.id.iv_check)
        assertEquals("该设备已被添加!", toast())
        tapChild(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.deviceSaasId == "WYS0001" }, R.id.iv_check)
        screen.findViewById<View>(R.id.tv_save).performClick()
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Door")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        // The group reaches CloudServer only after a wait; the assertion then shows the refused
        // lamp left out of deviceSaasIds.
        waitFor("the new group") { CloudServer.store("groups").any { it.str("name") == "Door" } }
        assertEquals("[\"WYS0001\"]", CloudServer.store("groups").single { it.str("name") == "Door" }.get("deviceSaasIds").toString())
    }

    @Test
    fun aMallStoreLampOffersItsSwitchBrightnessAndColourTemperature() {
        signedInTo("102", "5002", "wangyue")
        // No groups and one device bean built from wy-l1, so the three points listed come from
        // that lamp alone, in that order.
        val intent = Intent(app, ExecutionFunctionActivity::class.java)
            .putParcelableArrayListExtra("groupList", arrayListOf<group>()).putParcelableArrayListExtra("deviceList", arrayListOf(deviceBean("wy-l1")))
        val screen = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, intent).setup().get()
        waitFor("the lamp's points") { screen.datas.isNotEmpty() }
        assertEquals(listOf("开关", "亮度值", "冷暖值"), screen.datas.map { it.tv })
    }

    @Test
    fun aOneClickTaskSwitchesItsGroupAndRunsItsScene() {
        com.tuya.sdk.lighting_sdk.startSdk()
        com.tuya.vendor.signIn()
        signedInTo("101", "5001", "tuya")
        // Added before areaTab so the one-click tab loads it: kind "yj", sceneType 1, first a
        // dpIssue turning switch_led on for group 2001 (executorType 3), then a ruleTrigger naming
        // scene 3001 (executorType 4).
        CloudServer.store("schedules").add(com.google.gson.JsonParser.parseString("""{"id": "4010", "ruleId": "4010", "name": "Lights Up", "kind": "yj",
            "sceneType": 1, "storeId": 101, "roomId": "1014", "actions": [{"actionExecutor": "dpIssue", "entityId": "2001", "executorType": 3,
            "act": [{"code": "switch_led", "value": true}]}, {"actionExecutor": "ruleTrigger", "entityId": "3001", "executorType": 4}]}""").asJsonObject)
        val screen = areaTab().first
        // rb_mine switches to the tab whose fragment has tag "1"; the main looper is idled so that
        // fragment is attached before the lookup.
        screen.findViewById<View>(R.id.rb_mine).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = screen.supportFragmentManager.findFragmentByTag("1") as com.garlario.tools.activity.areamanagement.fragment.OneClickFragment
        waitFor("the one-click tasks") { tab.data.any { it.name == "Lights Up" } }
        layout(screen.window.decorView)
        tapRow(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.name == "Lights Up" })
        // The alert confirms the run; the wait ends on the success toast.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the run") { toast() == "一键执行成功" }
        assertEquals(true, device("tuya-l3").get("switchStatus").asBoolean)
        // 800 matches the bright_value of scene 3001's first action, the scene the task's
        // ruleTrigger names.
        assertEquals(800, device("tuya-l2").get("bright_value").asInt)
    }

    @Test
    fun editingASceneKeepsTheNameOfItsGroupAction() {
        com.tuya.sdk.lighting_sdk.startSdk()
        com.tuya.vendor.signIn()
        signedInTo("101", "5001", "tuya")
        // opening is the stored object itself; its first action is rewritten into a group action
        // for 2001 before the editor reads the scene.
        val opening = CloudServer.store("scenes").single { it.str("id") == "3001" }
        opening.getAsJsonArray("actions")[0].asJsonObject.apply {
            addProperty("entityId", "2001"); addProperty("entitySId", ""); addProperty("entityName", "Sales Floor Lights"); addProperty("executorType", 3)
        }
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val intent = Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)
            .putExtra("data", com.google.gson.Gson().fromJson(opening, com.garlario.tools.bean.sceneItem::class.java))
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, intent).setup()
        waitFor("the scene's actions") { editor.get().datas.isNotEmpty() }
        renameAndSave(editor.get(), "请输入场景名称", "Morning")
        // The wait reads opening, the object taken from the store earlier, so it passes when the
        // save updates that record in place.
        waitFor("the saved scene") { opening.str("name") == "Morning" }
        // The entityName set on the group action above must survive the save.
        assertEquals("Sales Floor Lights", opening.getAsJsonArray("actions")[0].asJsonObject.str("entityName"))
        // Destroying the editor ends its lifecycle before CloudServer is stopped.
        editor.destroy()
    }

    @Test
    fun aVendorLampShowsItsSwitchAndTheAirConditionersPanelOpensWithItsRoom() {
        com.tuya.sdk.lighting_sdk.startSdk()
        com.tuya.vendor.signIn()
        signedInTo("101", "5001", "tuya")
        val devices = roomDevices(areaTab().second, "Sales Floor").second
        assertEquals(View.VISIBLE, rowView(devices, "tuya-l2", R.id.iv).visibility)
        // The count is taken before the tap, so the wait passes only on a panel the tap opened,
        // whatever getOpened already held.
        val panels = PanelLauncher.getOpened().size
        rowView(devices, "tuya-ac1", R.id.tv_rename).performClick()
        waitFor("the vendor panel") { PanelLauncher.getOpened().size > panels }
        // The third recorded argument of the newest opening is compared with 2004.
        assertEquals(2004L, PanelLauncher.getOpened().last()[2])
    }

    @Test
    fun theSeededBandIsServedByMessagePush() {
        com.tuya.sdk.lighting_sdk.startSdk()
        // Shifts the current relation to project 5001 before that project's detail is fetched.
        com.tuya.smart.api.service.MicroServiceManager.getInstance().findServiceByInterface<com.tuya.smart.commonbiz.relation.api.AbsRelationService>(
            com.tuya.smart.commonbiz.relation.api.AbsRelationService::class.java.name).shiftCurrentRelation(5001, "Flagship Store")
        // onError throws, so a failed fetch surfaces as an AssertionError carrying the error text;
        // onSuccess needs nothing.
        com.tuya.sdk.os.lighting.TuyaCommercialLightingProject.newProjectInstance(5001).getProjectDetail(object : com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback {
            override fun onSuccess(bean: com.tuya.smart.home.sdk.bean.HomeBean?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // idle is called after each step whose result the next step needs.
        com.tuya.sdk.lighting_sdk.idle()
        com.tuya.vendor.signIn()
        // tuya-sb1 is reported with true before any notification arrives.
        com.tuya.smart.android.network.LightingCloud.report("tuya-sb1", true, null)
        com.tuya.sdk.lighting_sdk.idle()
        // create() runs the service's onCreate; the notification is then handed to it directly,
        // with the ticker text "Stock check".
        val listener = Robolectric.buildService(com.tuya.smart.messagepush.service.notify.SystemNotifyService::class.java).create().get()
        listener.onNotificationPosted(android.service.notification.StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
            android.os.Process.myUid(), 0, 0, android.app.Notification().apply { tickerText = "Stock check" }, android.os.Process.myUserHandle(), 0L))
        com.tuya.sdk.lighting_sdk.idle()
        // Only the first byte of the last packet sent to tuya-sb1 is compared with 0x03.
        assertEquals(0x03.toByte(), com.tuya.smart.android.ble.api.BleTransferChannel.INSTANCE.getSent("tuya-sb1").last()[0])
        // It sits after the assertion and outside @After, so it is skipped when the assertion
        // fails.
        com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().saveUser(null)
    }
}
