/*
 * Exercises the group screens of area management against the in-process cloud store. The tests
 * create a group from ticked devices, change a group's members, rename and delete groups, and open
 * a group's devices or its control screen. Each test starts a screen with Robolectric, waits for
 * its data, and taps rows or their child views. It then fills and confirms the alert's text field
 * where one appears, and finally reads the cloud's "groups" store to see what was saved. Several
 * tests check that a name filter typed in edt_name hides rows without dropping devices that were
 * already ticked.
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

/** Groups of an area: make, rename, change and delete a group. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    @Test
    fun tickedDevicesBecomeANewGroup() {
        // No "group" extra is passed, so saving here makes a new group; the later test passes
        // group 2001 and changes it instead.
        val intent = Intent(app, DevicesGroupActivity::class.java)
            .putExtra("roomId", "1014").putExtra("areaId", 0L).putExtra("storeId", 101L)
        val screen = Robolectric.buildActivity(DevicesGroupActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the devices of the area") { (list.adapter?.itemCount ?: 0) > 0 }
        // Saving with nothing ticked must only toast, leaving the screen open for the steps that
        // follow.
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请选择设备", toast())

        // The first row whose status is "normal" is chosen by content, so the test does not depend
        // on the order the cloud returns rows in.
        val row = screen.datas.indexOfFirst { it.deviceStatus == "normal" }
        val saasId = screen.datas[row].deviceSaasId
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_check)
        screen.findViewById<View>(R.id.tv_save).performClick()
        val dialog = latestAlert()
        dialog.findViewById<EditText>(R.id.edt_content).setText("Window Lights")
        dialog.findViewById<View>(R.id.splash_dialog_right).performClick()
        // The screen finishing is what marks the create as done, so the store is read only after
        // that.
        waitFor("the new group") { screen.isFinishing }
        // single() fails if the name matches no group or more than one.
        val made = CloudServer.store("groups").single { it.str("name") == "Window Lights" }
        assertEquals("1014", made.str("roomId"))
        // Groups store saas ids rather than device ids, so the ticked row's deviceSaasId is what
        // gets compared.
        assertEquals(saasId, made.getAsJsonArray("deviceSaasIds")[0].asString)
    }

    @Test
    fun aTickedDeviceHiddenByTheNameFilterJoinsTheNewGroup() {
        val intent = Intent(app, DevicesGroupActivity::class.java)
            .putExtra("roomId", "1014").putExtra("areaId", 0L).putExtra("storeId", 101L)
        val screen = Robolectric.buildActivity(DevicesGroupActivity::class.java, intent).setup().get()
        // The wait is on this named row, not on any row, because its index is looked up on the
        // next line.
        waitFor("the devices of the area") { screen.datas.any { it.deviceName == "Sales Floor AC" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.deviceName == "Sales Floor AC" }, R.id.iv_check)
        // The filter "Track" hides the ticked "Sales Floor AC" row, yet the saved group below must
        // still list exactly that device, saas-1004.
        screen.findViewById<EditText>(R.id.edt_name).setText("Track")
        screen.findViewById<View>(R.id.tv_save).performClick()
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Air")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new group") { screen.isFinishing }
        val made = CloudServer.store("groups").single { it.str("name") == "Air" }
        assertEquals(listOf("saas-1004"), made.getAsJsonArray("deviceSaasIds").map { it.asString })
    }

    @Test
    fun deletingAGroupRemovesIt() {
        // With no stores cached the screen only toasts. It is finished before the stores are
        // cached, so the second instance starts with stores present.
        val empty = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        assertEquals("暂无店铺", toast())
        empty.finish()

        cacheStores(app)
        val screen = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        waitFor("the groups of the store") { screen.datas.any { it.name == "Sales Floor Lights" } }
        val row = screen.datas.indexOfFirst { it.name == "Sales Floor Lights" }
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_delete)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        // One wait checks that group 2001 left the cloud, the other that the screen's list
        // reloaded without it.
        waitFor("the delete") { CloudServer.store("groups").none { it.str("id") == "2001" } }
        waitFor("the list to drop it") { screen.datas.none { it.name == "Sales Floor Lights" } }
    }

    @Test
    fun changingTheMembersOfAGroup() {
        val lights = com.garlario.tools.bean.group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights",
            groupPackageId = "2001", roomId = "1014", storeId = 101)
        // The "array" extra carries only saas-1002, yet the saved list below must also hold
        // saas-1003, so the change keeps members beyond those passed in.
        val intent = Intent(app, GroupSetActivity::class.java).putExtra("group", lights).putExtra("roomId", "1014")
            .putExtra("storeId", 101L).putExtra("array", arrayListOf("saas-1002")).putExtra("areaId", 0L)
        val screen = Robolectric.buildActivity(GroupSetActivity::class.java, intent).setup().get()
        // A lambda rather than a value, because the pager creates its page fragments later and
        // each call must look the fragment up again.
        val members = { screen.supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.activity.areamanagement.fragment.DeviceGroupFragment>().firstOrNull() }
        waitFor("the devices of the room") {
            // ViewPager2 creates page fragments only while it lays out, and nothing here lays the
            // screen out by itself, so each poll measures and lays out the decor view.
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            members()?.view != null && members()!!.datas.isNotEmpty()
        }
        val tab = members()!!
        // saas-1004 is found by id in the fragment's data, then its tick box is tapped.
        tapChild(tab.requireView(), R.id.recyclerView, tab.datas.indexOfFirst { it.deviceSaasId == "saas-1004" }, R.id.iv_check)
        // A name filter that hides the ticked device keeps it in the change.
        tab.requireView().findViewById<EditText>(R.id.edt_name).setText("Track")
        tab.requireView().findViewById<View>(R.id.tv_save).performClick()
        waitFor("the changed members") {
            // The comparison is order-sensitive: the existing members come first and the newly
            // ticked device comes last.
            CloudServer.store("groups").single { it.str("id") == "2001" }.getAsJsonArray("deviceSaasIds").map { it.asString } == listOf("saas-1002", "saas-1003", "saas-1004")
        }
        // A second save right after the first must be refused with a toast rather than sent again.
        tab.requireView().findViewById<View>(R.id.tv_save).performClick()
        assertEquals("您操作太快啦!", toast())
    }

    @Test
    fun aDeviceTickedWhileEditingAGroupJoinsIt() {
        val lights = com.garlario.tools.bean.group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights",
            groupPackageId = "2001", roomId = "1014", storeId = 101)
        // Here DevicesGroupActivity gets a "group" extra, so saving changes group 2001 and
        // finishes the screen instead of asking for a new name.
        val intent = Intent(app, DevicesGroupActivity::class.java).putExtra("group", lights).putExtra("roomId", "1014")
            .putExtra("storeId", 101L).putExtra("array", arrayListOf("saas-1002", "saas-1003"))
        val screen = Robolectric.buildActivity(DevicesGroupActivity::class.java, intent).setup().get()
        waitFor("the devices of the room") { screen.datas.any { it.deviceSaasId == "saas-1004" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.datas.indexOfFirst { it.deviceSaasId == "saas-1004" }, R.id.iv_check)
        screen.findViewById<EditText>(R.id.edt_name).setText("Track")
        screen.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the changed group") { screen.isFinishing }
        assertEquals(listOf("saas-1002", "saas-1003", "saas-1004"), CloudServer.store("groups").single { it.str("id") == "2001" }.getAsJsonArray("deviceSaasIds").map { it.asString })
    }

    @Test
    fun renamingAGroupOfAnArea() {
        // A bare FragmentActivity hosts GroupFgment, so the fragment is tested on its own.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = com.garlario.tools.activity.areamanagement.fragment.GroupFgment.newInstance(5001L, "1014", "Sales Floor", 0L)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the groups of the area") { tab.data.isNotEmpty() }
        val row = tab.data.indexOfFirst { it.id == "2001" }
        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.iv_edit)
        // An empty name must be refused with a toast. The same row is then edited again with a
        // real name.
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        assertEquals("请输入内容", toast())

        tapChild(tab.requireView(), R.id.recyclerView, row, R.id.iv_edit)
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Floor Lights")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new name") { CloudServer.store("groups").single { it.str("id") == "2001" }.str("name") == "Floor Lights" }
    }

    @Test
    fun theMembersTabListsTheGroupsDevices() {
        // Marking tuya-l2 offline before the screen opens makes the tap on its row show the
        // offline toast.
        CloudServer.store("devices").single { it.str("deviceId") == "tuya-l2" }.addProperty("deviceStatus", "offline")
        val lights = com.garlario.tools.bean.group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights",
            groupPackageId = "2001", roomId = "1014", storeId = 101)
        val intent = Intent(app, GroupSetActivity::class.java).putExtra("group", lights).putExtra("roomId", "1014")
            .putExtra("storeId", 101L).putExtra("array", arrayListOf("saas-1002")).putExtra("areaId", 0L)
        val controller = Robolectric.buildActivity(GroupSetActivity::class.java, intent).setup()
        var screen = controller.get()
        // Page 1 holds DeviceGroupFragment1, the members tab; DeviceGroupFragment, used in the
        // test above, is looked up again after recreation.
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        val members = { screen.supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.activity.areamanagement.fragment.DeviceGroupFragment1>().firstOrNull() }
        waitFor("the devices of the group") {
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            members()?.view != null && members()!!.datas.isNotEmpty()
        }
        val tab = members()!!
        // Only the group's own device shows, so the list must be exactly the one track light.
        assertEquals(listOf("Sales Floor Track Light"), tab.datas.map { it.deviceName })
        tapChild(tab.requireView(), R.id.recyclerView, 0, R.id.shadowView)
        assertEquals("设备已离线", toast())
        // and again once the system has made the screen anew, as after a rotation
        screen = controller.recreate().get()
        waitFor("the devices of the group again") {
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            // members() !== tab makes the wait skip the fragment from before recreation and hold
            // until a new members fragment has a view and data.
            members() !== tab && members()?.view != null && members()!!.datas.isNotEmpty()
        }
        // single() fails if recreation left no DeviceGroupFragment or more than one; its save
        // button must still carry its label.
        val devices = screen.supportFragmentManager.fragments.filterIsInstance<com.garlario.tools.activity.areamanagement.fragment.DeviceGroupFragment>().single()
        assertEquals("保存", devices.requireView().findViewById<android.widget.TextView>(R.id.tv_save).text.toString())
    }

    @Test
    fun aGroupOfTheStoreIsRenamedAndOpensWithItsDevices() {
        cacheStores(app)
        val screen = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        waitFor("the groups of the store") { screen.datas.any { it.name == "Sales Floor Lights" } }
        val row = screen.datas.indexOfFirst { it.name == "Sales Floor Lights" }
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.iv_edit)
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Floor Lights")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the new name") { CloudServer.store("groups").single { it.str("id") == "2001" }.str("name") == "Floor Lights" }

        // Tapping the row body, shadowView, must start DevicesGroupActivity with the group and its
        // members' saas ids.
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.shadowView)
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in opened the
        // first time it appears.
        waitFor("the group's devices") { org.robolectric.Shadows.shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(DevicesGroupActivity::class.java.name, opened!!.component!!.className)
        assertEquals("2001", opened!!.getParcelableExtra<com.garlario.tools.bean.group>("group")!!.id)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("saas-1002", "saas-1003"), (opened!!.getSerializableExtra("array") as List<String>).sorted())
    }

    @Test
    fun anAreaPickedBeforeAllAreasAnswerShowsOnlyItsGroups() {
        cacheStores(app)
        val screen = Robolectric.buildActivity(GroupDivisionActivity::class.java).setup().get()
        waitFor("the groups of the store") { screen.datas.any { it.name == "Sales Floor Lights" } }
        // The first pick, tv_name, starts loads for every area; the second pick, room 1014, is
        // made before those loads answer.
        screen.findViewById<View>(R.id.quyu).performClick()
        latestDialog().findViewById<View>(R.id.tv_name).performClick()
        // before the first area of all areas answers, the sales floor alone
        screen.findViewById<View>(R.id.quyu).performClick()
        val rooms = latestDialog().findViewById<RecyclerView>(R.id.recyclerView3)
        // The dialog's list is measured and laid out by hand so it has view holders to click.
        rooms.measure(0, 0); rooms.layout(0, 0, 1080, 1920)
        rooms.findViewHolderForAdapterPosition(screen.data3.indexOfFirst { it.roomId == "1014" })!!.itemView.performClick()
        waitFor("the loads to end") {
            // Waits until no OkGo call is running and the main looper is idle, so any late answer
            // from the first pick has landed before the list is checked.
            com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 && org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle
        }
        // Only the sales floor's group may show, so late answers for other areas must not have
        // added theirs.
        assertEquals(listOf("Sales Floor Lights"), screen.datas.map { it.name })
    }

    @Test
    fun aGroupOfAnAreaOpensItsControl() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = com.garlario.tools.activity.areamanagement.fragment.GroupFgment.newInstance(5001L, "1014", "Sales Floor", 0L)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the groups of the area") { tab.data.isNotEmpty() }
        // Tapping the row body of group 2001 must open LightDeviceControlActivity for that group.
        tapChild(tab.requireView(), R.id.recyclerView, tab.data.indexOfFirst { it.id == "2001" }, R.id.shadowView)
        var opened: Intent? = null
        waitFor("the group's control") { org.robolectric.Shadows.shadowOf(host).nextStartedActivity?.also { opened = it } != null }
        assertEquals(LightDeviceControlActivity::class.java.name, opened!!.component!!.className)
        assertEquals("Sales Floor Lights", opened!!.getStringExtra("name"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("tuya-l2", "tuya-l3"), (opened!!.getSerializableExtra("array1") as List<String>).sorted())
    }
}

