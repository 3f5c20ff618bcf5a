/*
 * Exercises the screens that turn a chosen group, device or scene into an action, each against the
 * local CloudServer. Most tests open a function screen with group and device lists as intent
 * extras, tap a row to get a dialog, and confirm it. They then press sl_layout_1, which finishes
 * the screen and leaves a sticky ArrayList on EventBus for the test to read back. The wangyue
 * tests change the lighting type and department and go through the device tab of the wangyue task
 * picker. Extra function points are added to the CloudServer devices and switchDps stores before a
 * screen opens, so that the screen's load sees them.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.group
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import top.defaults.colorpicker.ColorPickerView

/** What a chosen group or device does in an execution, scene or schedule. */
@RunWith(RobolectricTestRunner::class)
class ExecutionFunctionTest {
    /**
     * The application context, used both for the user params and for building the intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        // Department 101 matches the storeId of lights() and of the Sales Floor room. Some tests
        // override the department and the lighting type afterwards.
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "lightingType", "tuya")
        // EventBus keeps one sticky event per class, and every test reads back an ArrayList.
        // Clearing here stops a list posted by an earlier test from being read as this test's
        // result.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    /**
     * The test group: id 2001 in room 1014 of store 101. Later assertions match its id and its
     * name.
     */
    private fun lights() = group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights", groupPackageId = "2001", roomId = "1014", storeId = 101)

    @Test
    fun switchingAGroupOnBecomesAnAction() {
        // A tuya group with no devices, so the rows are the group functions.
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        val root = screen.window.decorView
        tapRow(root, R.id.recyclerView, 0)
        val dialog = latestDialog()
        // Confirming before any option is chosen is refused with a toast. The dialog stays open,
        // so the same dialog is used for the pick.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择一项", toast())
        tapRow(dialog, R.id.recyclerView, 0)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Picking the first option stores 开启 as the value of the first row.
        assertEquals("开启", screen.datas[0].value)

        // sl_layout_1 saves: the screen finishes and posts the collected actions as a sticky list.
        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        // The cast is unchecked because the sticky event is looked up only by its raw ArrayList
        // class.
        @Suppress("UNCHECKED_CAST")
        val posted = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>
        // The group's name becomes the action's entityName, and the 开启 choice becomes switch_led
        // true.
        assertEquals("Sales Floor Lights", posted.single().action!!.entityName)
        assertEquals(true, (posted.single().action!!.executorProperty as com.garlario.tools.bean.ExecutorProperty).switch_led)
    }

    @Test
    fun aSwitchForAGroupAndADeviceTogetherIsSaved() {
        // The room both screens receive as the areaTree extra. Its ids match those of the lights()
        // group.
        val room = com.garlario.tools.bean.AreaTree(0, "Sales Floor", "", 0, 0, 0, 0, 0, "1012", "1014", 0, 0, 4, 101)
        // ExecutionFunctionActivity and ExecutionFunctionActivity1 must give the same result. Each
        // pass posts a new sticky list, which replaces the previous pass's list before it is read.
        for (screenClass in listOf(ExecutionFunctionActivity::class.java, ExecutionFunctionActivity1::class.java)) {
            val screen = Robolectric.buildActivity(screenClass, Intent(app, screenClass)
                .putParcelableArrayListExtra("groupList", arrayListOf(lights())).putParcelableArrayListExtra("deviceList", arrayListOf(deviceBean("tuya-l1")))
                .putExtra("areaTree", room)).setup().get()
            tapRow(screen.window.decorView, R.id.recyclerView, 0)
            tapRow(latestDialog(), R.id.recyclerView, 0)
            // One switch choice is made for a screen that holds both the group and the device.
            latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

            screen.findViewById<View>(R.id.sl_layout_1).performClick()
            // The assert message names the screen class, so a failure shows which of the two
            // screens failed.
            assertTrue(screenClass.simpleName, screen.isFinishing)
            @Suppress("UNCHECKED_CAST")
            val posted = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<com.garlario.tools.bean.Action>
            // One action is posted per entity: executorType 1 first and 3 second.
            assertEquals(listOf(1L, 3L), posted.map { it.executorType })
        }
    }

    @Test
    fun aPickedSceneBecomesARunSceneAction() {
        val room = com.garlario.tools.bean.AreaTree(0, "Sales Floor", "", 0, 0, 0, 0, 0, "1012", "1014", 0, 0, 4, 101)
        // The room goes in under the data extra. The scene list loads from CloudServer, so the
        // test waits until it has entries.
        val screen = Robolectric.buildActivity(SceneListActivity::class.java, Intent(app, SceneListActivity::class.java).putExtra("data", room)).setup().get()
        waitFor("the scenes of the room") { screen.data.isNotEmpty() }
        // Saving with no scene checked is refused with a toast, and the screen stays open.
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertEquals("请选择场景", toast())

        val row = screen.data.indexOfFirst { it.name == "Opening" }
        // A scene is chosen through the check icon of its row. The row is found by its name, so
        // the order of the loaded list does not matter.
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_update_or_check)
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val posted = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>
        // The picked scene becomes a single action with executorType 4, named after the scene.
        assertEquals(4, posted.single().action!!.executorType)
        assertEquals("Opening", posted.single().action!!.entityName)
    }

    @Test
    fun theSwitchPointOfADeviceBecomesAnAction() {
        // Here there is one device and no groups. The rows come from the device's switch points on
        // the server, so they arrive after the screen opens.
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the switch points") { screen.datas.isNotEmpty() }
        // The device's three points are listed in this order: switch, brightness and colour
        // temperature.
        assertEquals(listOf("开关", "亮度值", "冷暖值"), screen.datas.map { it.tv })
        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        val dialog = latestDialog()
        tapRow(dialog, R.id.recyclerView, 0)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        assertEquals("tuya-l1", action.entityId)
        // The display text is the point name, " : ", the chosen value and a trailing " / ".
        assertEquals("开关 : 开启 / ", action.actionDisplay)
    }

    @Test
    fun wangyueGroupsOfferNoCountdownOrPowerOnMemory() {
        // Set before the screen opens, so the group screen is built for wangyue. Its rows lack the
        // 倒计时 and 通电勿扰 rows that the tuya group screen shows in later tests.
        Common.setUserParam(app, "lightingType", "wangyue")
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        assertEquals(listOf("开关", "亮度值", "冷暖值"), screen.datas.map { it.tv })
    }

    /** Opens the wangyue instruction picker of the Sales Area on its device tab. */
    private fun wangyueDeviceTab(): Pair<AddExecutionTaskWYActivity, com.garlario.tools.activity.areamanagement.fragment.ExecutionTaskWYFragment> {
        // The wangyue data sits in department 102, so both params change before the picker opens.
        Common.setUserParam(app, "lightingType", "wangyue")
        Common.setUserParam(app, "departmentId", "102")
        // Sales Area is room 1023 of store 102. This room id comes back in each picked
        // instruction.
        val room = com.garlario.tools.bean.AreaTree(0, "Sales Area", "", 0, 0, 0, 111, 0, "1022", "1023", 0, 0, 4, 102)
        val screen = Robolectric.buildActivity(AddExecutionTaskWYActivity::class.java,
            Intent(app, AddExecutionTaskWYActivity::class.java).putExtra("areaTree", room)).setup().get()
        val pager = screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)
        // Page 1 can only be selected once the pager has an adapter.
        waitFor("the group and device tabs") { pager.adapter != null }
        pager.currentItem = 1
        // The device tab is found by its text argument 设备, not by its position among the fragment
        // manager's fragments.
        val devices = { screen.supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.activity.areamanagement.fragment.ExecutionTaskWYFragment>()
            .firstOrNull { it.arguments?.getString("text") == "设备" } }
        waitFor("the device tab") {
            // The decor view is laid out on every check, so the pager can create the view of the
            // page 1 fragment. The wait also requires the device list datas1 to be loaded.
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            devices()?.view != null && devices()!!.datas1.isNotEmpty()
        }
        // The fragment is looked up again, so the pair holds the instance that passed the wait.
        return screen to devices()!!
    }

    @Test
    fun wangyueDevicesPickedForAnInstructionSet() {
        val (screen, tab) = wangyueDeviceTab()
        // Rows are tapped on their shadowView. The gateway WYAG001 is refused with a toast and is
        // not picked.
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas1.indexOfFirst { it.deviceSaasId == "WYAG001" }, R.id.shadowView)
        assertEquals("无法选择网关设备！", toast())
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas1.indexOfFirst { it.deviceSaasId == "WYL0001" }, R.id.shadowView)
        // The confirm button sits in the tab's own view, not in the activity's view.
        tab.requireView().findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val picked = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<com.garlario.tools.bean.WYInstructsData>
        assertEquals("WYL0001", picked.single().sn)
        // room is the Sales Area id 1023 as a number, taken from the areaTree extra.
        assertEquals(1023, picked.single().room)
    }

    @Test
    fun aWangyueDeviceHiddenByASearchStaysPickedAndKeepsOtherProductsOut() {
        val (_, tab) = wangyueDeviceTab()
        // WYL0001 is picked before the search.
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas1.indexOfFirst { it.deviceSaasId == "WYL0001" }, R.id.shadowView)
        // A search for Door follows, and per the test name it hides the picked WYL0001. WYS0001 is
        // then looked up in datas1 as it stands after the search.
        tab.requireView().findViewById<EditText>(R.id.edt_name).setText("Door")
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas1.indexOfFirst { it.deviceSaasId == "WYS0001" }, R.id.shadowView)
        // WYS0001 is refused because it is a different product from the picked WYL0001.
        assertEquals("请选择相同设备！", toast())
        tab.requireView().findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val picked = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<com.garlario.tools.bean.WYInstructsData>
        // The hidden pick stays picked through the search and is the only device saved.
        assertEquals(listOf("WYL0001"), picked.map { it.sn })
    }

    @Test
    fun aSceneOfTheStorePickedAsAnAction() {
        // With no room extra, the screen lists the scenes of the whole store.
        val screen = Robolectric.buildActivity(SceneListAllActivity::class.java).setup().get()
        waitFor("the scenes of the store") { screen.data.isNotEmpty() }
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertEquals("请选择场景", toast())

        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "Opening" }, R.id.iv_update_or_check)
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val posted = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>
        // A store-level scene is saved with the ruleTrigger executor and the scene id 3001 as its
        // entity.
        assertEquals("ruleTrigger", posted.single().action!!.actionExecutor)
        assertEquals("3001", posted.single().action!!.entityId)
    }

    @Test
    fun aGroupOfTheStorePickedForAnAction() {
        // The store-wide task picker. Its tabs are fragments told apart by their text argument,
        // here 群组.
        val screen = Robolectric.buildActivity(AddExecutionTaskAllActivity::class.java).setup().get()
        val groups = { screen.supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.fragment.ExecutionTaskFragment>()
            .firstOrNull { it.arguments?.getString("text") == "群组" } }
        waitFor("the group tab") {
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            groups()?.view != null
        }
        val tab = groups()!!
        // The row is found by the group's name in datas2 and is picked through its shadowView.
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas2.indexOfFirst { it.name == "Sales Floor Lights" }, R.id.shadowView)
        tab.requireView().findViewById<View>(R.id.sl_layout_1).performClick()
        // Confirming a group does not post a result. Instead it starts ExecutionFunctionActivity,
        // read back here through the activity's shadow.
        val opened = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(ExecutionFunctionActivity::class.java.name, opened.component!!.className)
        // Only the picked group, id 2001, is passed on under groupList.
        assertEquals(listOf("2001"), opened.getParcelableArrayListExtra<group>("groupList")!!.map { it.id })
    }

    @Test
    fun theGroupTabKeepsItsGroupsWhenRecreated() {
        val controller = Robolectric.buildActivity(AddExecutionTaskAllActivity::class.java).setup()
        // controller.get() is read on every call because recreate() replaces the activity, and
        // with it the fragment manager.
        val groups = { controller.get().supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.fragment.ExecutionTaskFragment>()
            .firstOrNull { it.arguments?.getString("text") == "群组" } }
        waitFor("the group tab") { layout(controller.get().window.decorView); groups()?.view != null }
        controller.recreate()
        // The group tab fragment in the recreated activity still holds Sales Floor Lights in
        // datas2.
        assertTrue(groups()!!.datas2.any { it.name == "Sales Floor Lights" })
    }

    @Test
    fun aCountdownAndPowerOnMemoryForAGroup() {
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        val root = screen.window.decorView
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "倒计时" })
        // An empty countdown is refused with a toast. The value 30 is then accepted and shown as
        // 30秒.
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入倒计时", toast())
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("30")
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Runs the main-looper tasks queued by confirming the countdown before the next row is
        // tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "通电勿扰" })
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("30秒", "开启"), screen.datas.filter { it.tv == "倒计时" || it.tv == "通电勿扰" }.map { it.value })

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val property = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!.executorProperty as com.garlario.tools.bean.ExecutorProperty
        // The countdown of 30 is stored as 30L, and the first power-on memory option is stored as
        // true.
        assertEquals(30L, property.countdown)
        assertEquals(true, property.do_not_disturb)
    }

    @Test
    fun aNumberTooLongForAValueIsRefused() {
        // Twenty digits is more than a Long can hold, since Long's maximum, 9223372036854775807,
        // has nineteen digits.
        val tooLong = "99999999999999999999"
        val groups = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        // Each of the three group value dialogs gets the same over-long text. The next assertion
        // follows the countdown, which is the last of the three.
        for (function in listOf("亮度值", "冷暖值", "倒计时")) {
            tapRow(groups.window.decorView, R.id.recyclerView, groups.datas.indexOfFirst { it.tv == function })
            latestDialog().findViewById<EditText>(if (function == "倒计时") R.id.tv_count_down else R.id.tv_100).setText(tooLong)
            latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }
        // For the countdown, the over-long text gets the same toast as an empty field.
        assertEquals("请输入倒计时", toast())
        val device = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the switch points") { device.datas.isNotEmpty() }
        for (function in listOf("亮度值", "冷暖值")) {
            tapRow(device.window.decorView, R.id.recyclerView, device.datas.indexOfFirst { it.tv == function })
            latestDialog().findViewById<EditText>(R.id.tv_100).setText(tooLong)
            latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }
        // For a device, brightness and colour temperature get a different toast, the one left
        // after the colour temperature dialog.
        assertEquals("请输入正确数值", toast())
        // Both screens refused every value, so neither has any task.
        assertTrue(groups.tasks.isEmpty() && device.tasks.isEmpty())
    }

    @Test
    fun theColourTemperatureOfADeviceIsSaved() {
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the switch points") { screen.datas.isNotEmpty() }
        tapRow(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "冷暖值" })
        // The colour temperature bar is set to 50, and this value is saved unchanged as temp_value
        // 50.
        latestDialog().findViewById<SeekBar>(R.id.seekbar).progress = 50
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val property = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!.executorProperty as com.garlario.tools.bean.ExecutorProperty
        assertEquals(50L, property.temp_value)
    }

    @Test
    fun theColourWheelFillsTheColourFieldsOfADevice() {
        // The device is given pid prod-rgb, and a colour_data point is added under that pid, so
        // the device's function list includes a colour row.
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-rgb")
        CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
            """{"pid": "prod-rgb", "dpName": "彩光", "dpCode": "colour_data", "dpId": "5"}""").asJsonObject)
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the colour point") { screen.datas.isNotEmpty() }
        // The screen opens dialogs for its five titled rows only; the colour row is handed to the listener as a tap would.
        @Suppress("UNCHECKED_CAST")
        ExecutionFunctionItemClickListener(screen).onItemClick(screen.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>, null, 0)
        val wheel = latestDialog().findViewById<ColorPickerView>(R.id.colorPickerView)
        // The wheel needs a size before a touch can map to a colour. At 600 by 600 its centre is
        // at (300, 300).
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 600, 600)
        // The touch at (500, 300) lies 200 px to the right of the centre, on the wheel's
        // horizontal axis.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 300f, 0))
        // Touching the wheel fills the R, G and B fields, in that order, with the channels of the
        // picked colour.
        assertEquals(listOf(Color.red(wheel.color), Color.green(wheel.color), Color.blue(wheel.color)).map { it.toString() },
            listOf(R.id.tv_99, R.id.tv_100, R.id.tv_101).map { latestDialog().findViewById<EditText>(it).text.toString() })
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        // The saved display text shows the colour after conversion by HSBColorUtil.rgbToHsv1, not
        // the raw channel values.
        assertEquals("RGB值 : " + com.garlario.tools.utils.HSBColorUtil.rgbToHsv1(Color.red(wheel.color), Color.green(wheel.color), Color.blue(wheel.color)) + " / ", action.actionDisplay)
    }

    @Test
    fun powerOnMemoryAndCountdownOfADeviceAreSaved() {
        // Under pid prod-relay the device gets only a power-on memory point (dpId 34) and a
        // countdown point (dpId 7). The test taps these as rows 0 and 1.
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-relay")
        for ((name, code, id) in listOf(Triple("通电勿扰", "do_not_disturb", "34"), Triple("倒计时", "countdown", "7")))
            CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
                """{"pid": "prod-relay", "dpName": "$name", "dpCode": "$code", "dpId": "$id"}""").asJsonObject)
        val screen = functionScreen(ExecutionFunctionActivity::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        // The wait ends only once both added points are listed.
        waitFor("the function points") { screen.datas.size == 2 }
        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Runs the main-looper tasks queued by the first dialog before the countdown row is
        // tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        tapRow(screen.window.decorView, R.id.recyclerView, 1)
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("30")
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val property = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!.executorProperty as com.garlario.tools.bean.ExecutorProperty
        // The first power-on memory option gives true, and the countdown text 30 gives 30L.
        assertEquals(listOf<Any?>(true, 30L), listOf(property.do_not_disturb, property.countdown))
    }

    @Test
    fun powerOnMemoryOfADeviceWithItsSwitchSetInTheOlderFunctionScreen() {
        // The device gets a switch point (dpId 1) and a power-on memory point (dpId 34) in
        // ExecutionFunctionActivity1.
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-relay")
        for ((name, code, id) in listOf(Triple("开关", "switch_led", "1"), Triple("通电勿扰", "do_not_disturb", "34")))
            CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
                """{"pid": "prod-relay", "dpName": "$name", "dpCode": "$code", "dpId": "$id"}""").asJsonObject)
        val screen = functionScreen(ExecutionFunctionActivity1::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the function points") { screen.datas.size == 2 }
        // Both rows are answered with their first option.
        for (row in 0..1) {
            tapRow(screen.window.decorView, R.id.recyclerView, row)
            tapRow(latestDialog(), R.id.recyclerView, 0)
            latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        // actionDisplayNew maps each dpId to a pair of the point name and the chosen value.
        assertEquals("{\"1\":[\"开关\",\"开启\"],\"34\":[\"通电勿扰\",\"开启\"]}", action.actionDisplayNew.toString())
    }

    @Test
    fun aRelayPointOfADeviceInTheOlderFunctionScreen() {
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-relay")
        // A single relay point, switch_1 named 灯1, under dpId 1.
        CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
            """{"pid": "prod-relay", "dpName": "灯1", "dpCode": "switch_1", "dpId": "1"}""").asJsonObject)
        val screen = functionScreen(ExecutionFunctionActivity1::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        waitFor("the relay points") { screen.datas.isNotEmpty() }
        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with no choice here shows 请选择开启或关闭, where ExecutionFunctionActivity shows
        // 请选择一项.
        assertEquals("请选择开启或关闭", toast())
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        assertEquals("tuya-l1", action.entityId)
        // The relay point is keyed by its dpId 1 and shows its own name 灯1.
        assertEquals("{\"1\":[\"灯1\",\"开启\"]}", action.actionDisplayNew.toString())
    }

    @Test
    fun aCountdownForAGroupInTheOlderFunctionScreen() {
        val screen = functionScreen(ExecutionFunctionActivity1::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        tapRow(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "倒计时" })
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // ExecutionFunctionActivity1 refuses an empty countdown with 请设置倒计时, where
        // ExecutionFunctionActivity uses 请输入倒计时.
        assertEquals("请设置倒计时", toast())
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("45")
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        assertEquals("2001", action.entityId)
        // The action's entity is the group id 2001, and the countdown of 45 is saved as 45L.
        assertEquals(45L, (action.executorProperty as com.garlario.tools.bean.ExecutorProperty).countdown)
    }

    @Test
    @Config(qualifiers = "h1500dp") // every row of the function list on screen
    fun aGroupsSwitchBrightnessTemperatureAndPowerOnMemoryInTheOlderFunctionScreen() {
        val screen = functionScreen(ExecutionFunctionActivity1::class.java, arrayListOf(lights()), arrayListOf<deviceItemNew>())
        val root = screen.window.decorView
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "开关" })
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "亮度值" })
        // A brightness progress of 45 is saved as bright_value 450.
        latestDialog().findViewById<SeekBar>(R.id.seekbar).progress = 45
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "冷暖值" })
        // A seekbar2 progress of 290 is saved as temp_value 300.
        latestDialog().findViewById<SeekBar>(R.id.seekbar2).progress = 290
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        tapRow(root, R.id.recyclerView, screen.datas.indexOfFirst { it.tv == "通电勿扰" })
        // The second power-on memory option saves do_not_disturb as false, where the first option
        // gives true in the other tests.
        tapRow(latestDialog(), R.id.recyclerView, 1)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val property = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!.executorProperty as com.garlario.tools.bean.ExecutorProperty
        assertEquals(listOf<Any?>(true, 450L, 300L, false), listOf(property.switch_led, property.bright_value, property.temp_value, property.do_not_disturb))
    }

    @Test
    @Config(qualifiers = "h1500dp") // every row of the function list on screen
    fun aDevicesBrightnessTemperatureAndCountdownInTheOlderFunctionScreen() {
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.addProperty("pid", "prod-relay")
        // The three points under prod-relay become rows 0, 1 and 2, which are tapped by index
        // below.
        for ((name, code, id) in listOf(Triple("亮度值", "bright_value", "3"), Triple("冷暖值", "temp_value", "4"), Triple("倒计时", "countdown", "7")))
            CloudServer.store("switchDps").add(com.google.gson.JsonParser.parseString(
                """{"pid": "prod-relay", "dpName": "$name", "dpCode": "$code", "dpId": "$id"}""").asJsonObject)
        val screen = functionScreen(ExecutionFunctionActivity1::class.java, arrayListOf<group>(), arrayListOf(deviceBean("tuya-l1")))
        // The wait needs all three points to be listed before rows are tapped by index.
        waitFor("the function points") { screen.datas.size == 3 }
        val root = screen.window.decorView
        tapRow(root, R.id.recyclerView, 0)
        latestDialog().findViewById<SeekBar>(R.id.seekbar).progress = 45
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        tapRow(root, R.id.recyclerView, 1)
        latestDialog().findViewById<SeekBar>(R.id.seekbar2).progress = 290
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        tapRow(root, R.id.recyclerView, 2)
        latestDialog().findViewById<EditText>(R.id.tv_count_down).setText("60")
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        screen.findViewById<View>(R.id.sl_layout_1).performClick()
        assertTrue(screen.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val action = (EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<schedule_group_delay>).single().action!!
        // The same progress values as in the group test give 450 and 300. The countdown of 60 is
        // shown as 60秒 under dpId 7 and is saved as 60L.
        assertEquals("{\"3\":[\"亮度值\",\"450\"],\"4\":[\"冷暖值\",\"300\"],\"7\":[\"倒计时\",\"60秒\"]}", action.actionDisplayNew.toString())
        assertEquals(60L, (action.executorProperty as com.garlario.tools.bean.ExecutorProperty).countdown)
    }

    /** A function screen opened as the task pickers open it, for these groups and devices. */
    private fun <T : android.app.Activity> functionScreen(screen: Class<T>, groups: ArrayList<group>, devices: ArrayList<deviceItemNew>): T =
        Robolectric.buildActivity(screen, Intent(app, screen).putParcelableArrayListExtra("groupList", groups)
            .putParcelableArrayListExtra("deviceList", devices)).setup().get()
}
