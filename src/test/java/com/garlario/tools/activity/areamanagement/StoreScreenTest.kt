/*
 * Tests the light tile's store screen, SmartLightControlActivity1, against the local fake cloud.
 * Each test opens it by writing a store id, project id and lighting type into the user params,
 * then drives one tab by its fragment tag: schedules under "3", energy under "2", one-click tasks
 * under "1", or the store switcher in the title. Schedule tests check the cloud record and the
 * toast together, and also cover the switch being refused by the server and being blocked on the
 * device itself. Filters and the store switch are asserted straight after the tap, while loaded
 * data is awaited through waitFor.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.fragment.DateSettingFragment
import com.garlario.tools.utils.Common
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

/** The light tile's store screen: switching the store, a schedule switched off and on, the energy of the last 30 days. */
@RunWith(RobolectricTestRunner::class)
class StoreScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        cacheStores(app)
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    /** Opens the light tile's store screen for [store]. */
    private fun storeScreen(store: String, project: String, type: String): SmartLightControlActivity1 {
        // The three params are written before buildActivity, so they are already in place when
        // setup runs.
        Common.setUserParam(app, "departmentId", store)
        Common.setUserParam(app, "projectId", project)
        Common.setUserParam(app, "lightingType", type)
        return Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup().get()
    }

    /** Opens the store screen's schedules tab, once [name] is listed. */
    private fun schedulesOf(store: String, project: String, type: String, name: String): Pair<SmartLightControlActivity1, DateSettingFragment> {
        val screen = storeScreen(store, project, type)
        screen.findViewById<View>(R.id.rb_mine4).performClick()
        // Idling the main looper lets the tab's fragment transaction run before it is looked up by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = screen.supportFragmentManager.findFragmentByTag("3") as DateSettingFragment
        waitFor("the schedules") { tab.data.any { it.name == name } }
        return screen to tab
    }

    @Test
    fun aScheduleIsSwitchedOffAndOn() {
        val tab = schedulesOf("101", "5001", "tuya", "Open at 9").second
        val row = tab.data.indexOfFirst { it.name == "Open at 9" }
        // enabled is stored as a string, so the checks compare it with "false" and "true".
        val stored = { CloudServer.store("schedules").single { it.str("id") == "4001" }.str("enabled") }
        // The first tap turns schedule 4001 off and the second turns it back on, so the schedule
        // has to start out enabled.
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.switchh)
        waitFor("the switch-off") { stored() == "false" }
        waitFor("its answer on screen") { toast() == "停用成功" }
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.switchh)
        waitFor("the switch-on") { stored() == "true" }
        waitFor("its answer on screen") { toast() == "启用成功" }
    }

    @Test
    fun aSwitchTheServerRefusesGoesBack() {
        val tab = schedulesOf("101", "5001", "tuya", "Open at 9").second
        // The record is removed after the list has loaded, so the switch request names a schedule
        // the cloud no longer has.
        CloudServer.store("schedules").removeIf { it.str("id") == "4001" }
        val row = tab.data.indexOfFirst { it.name == "Open at 9" }
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.switchh)
        waitFor("the refusal") { toast() == "not found" }
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // After the refusal, whose toast is the server's "not found" message, the row's switch is
        // expected to be back in its checked state.
        assertTrue(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.widget.Switch>(R.id.switchh).isChecked)
    }

    @Test
    fun aGatewayScheduleStillSyncingIsNotSwitched() {
        // A gateway schedule with sync 0 is added for store 102 before its screen is opened.
        CloudServer.store("schedules").add(com.google.gson.JsonParser.parseString(
            """{"id": "4004", "ruleId": "4004", "name": "Lights Off", "kind": "timer", "storeId": 102, "enabled": "true", "sync": 0}""").asJsonObject)
        val tab = schedulesOf("102", "5002", "wangyue", "Lights Off").second
        tapChild(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.name == "Lights Off" }, R.id.switchh)
        // The refusal is asserted without waiting, and the cloud record keeps enabled "true", so
        // no request has changed it.
        assertEquals("网关同步中，请刷新后重试。。", toast())
        assertEquals("true", CloudServer.store("schedules").single { it.str("id") == "4004" }.str("enabled"))
    }

    @Test
    fun switchingTheStoreShowsItsAreas() {
        val screen = storeScreen("101", "5001", "tuya")
        val areas = screen.supportFragmentManager.findFragmentByTag("0") as com.garlario.tools.activity.areamanagement.fragment.AreaFragment
        waitFor("the buildings") { areas.data1.isNotEmpty() }
        screen.findViewById<View>(R.id.title_centre).performClick()
        // The popup row is found by store id 102 in storePageList, so the test does not rely on
        // the order of the stores.
        tapRow(screen.topMiddlePopup!!.contentView, R.id.recycler_view, screen.storePageList.indexOfFirst { it.id == 102 })
        // Switching the store rewrites lightingType at once; the buildings of store 102 arrive
        // later.
        assertEquals("wangyue", Common.getParam(app, "lightingType"))
        waitFor("the gateway store's buildings") { areas.data1.firstOrNull()?.name == "Block A" }
    }

    @Test
    fun theEnergyTabShowsTheLastThirtyDays() {
        val screen = storeScreen("101", "5001", "tuya")
        screen.findViewById<View>(R.id.rb_mine3).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = screen.supportFragmentManager.findFragmentByTag("2")!!
        val chart = tab.requireView().findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart)
        // The chart starts with 24 entries; the pause and the looper drain follow before time4 is
        // tapped.
        waitFor("yesterday's energy by the hour") { (chart.data?.entryCount ?: 0) == 24 }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tab.requireView().findViewById<View>(R.id.time4).performClick()
        // time4 switches the chart to 30 daily entries and the label to "30天".
        waitFor("the energy by the day") { chart.data?.entryCount == 30 }
        assertEquals("30天", tab.requireView().findViewById<android.widget.TextView>(R.id.tv_date1).text.toString())
    }

    @Test
    fun gatewayOneClickTasksAreFilteredByKind() {
        val screen = storeScreen("102", "5002", "wangyue")
        screen.findViewById<View>(R.id.rb_mine).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = screen.supportFragmentManager.findFragmentByTag("1") as com.garlario.tools.activity.areamanagement.fragment.OneClickFragment
        waitFor("the one-click tasks") { tab.data.any { it.name == "Close Shop" } }
        // The kind filter is applied at once: entry 1 leaves no tasks, and entry 2 leaves only
        // "Close Shop".
        tab.requireView().findViewById<View>(R.id.view111).performClick()
        tapRow(tab.selectPopup1!!.contentView, R.id.recycler_view, 1)
        assertEquals(listOf<String>(), tab.data.map { it.name })
        tab.requireView().findViewById<View>(R.id.view111).performClick()
        tapRow(tab.selectPopup1!!.contentView, R.id.recycler_view, 2)
        assertEquals(listOf("Close Shop"), tab.data.map { it.name })
    }
}

