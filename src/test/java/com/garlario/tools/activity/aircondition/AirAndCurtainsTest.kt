/*
 * Covers the air-conditioner and curtain list screens against CloudServer. Each test signs in to
 * store 101 in "tuya" mode or store 102 in "wangyue" mode, then opens a list. It waits until
 * dataTuya holds the store's single unit, acts on a row, and checks CloudServer's devices store,
 * the screen's list or the next started activity. A row tap changes state or opens the vendor
 * panel in "tuya" mode; in "wangyue" mode it opens a gateway panel activity. tearDown calls
 * settle() first and only then stops CloudServer.
 */
package com.garlario.tools.activity.aircondition

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.tapChild
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.activity.areamanagement.wylight.WYAirActivity
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainActivity
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.settle
import com.garlario.tools.tapRow
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.panelcaller.api.PanelLauncher
import com.tuya.smart.sdk.bean.DeviceBean
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Air conditioners (switch, filters, store switch, remove, gateway or vendor panel) and curtains (panel, remove) of a store. */
@RunWith(RobolectricTestRunner::class)
class AirAndCurtainsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test calls this before buildActivity, so the store and the lighting mode are saved
     * before the screen first loads.
     */
    private fun signIn(storeId: Int, lighting: String) {
        MediaTestSupport.login(storeId)
        Common.setUserParam(app, "lightingType", lighting)
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
    }

    /**
     * first throws NoSuchElementException when no record has that id, so this helper cannot read a
     * device that was removed.
     */
    private fun device(id: String) = CloudServer.store("devices").first { it.get("deviceId").asString == id }

    /**
     * The list is idled, then measured exactly at 1080x1920 and laid out, so row holders are
     * bound. An unbound position gives a null holder, and the !! then fails the test.
     */
    private fun longPress(root: View, position: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The long press goes to the row's lay child. In both removal tests this leads to the
        // confirmation alert.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.lay).performLongClick()
    }

    @Test
    fun airSwitchTurnsTheUnitOffAndTheNameFilterNarrowsTheGrid() {
        signIn(101, "tuya")
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        // Store 101 in "tuya" mode lists one unit, tuya-ac1, whose switchStatus is read below.
        waitFor("the units") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.switch_)
        // Turning the switch must only change state; no activity may start, so nextStartedActivity
        // stays null.
        waitFor("the unit off") { !device("tuya-ac1").get("switchStatus").asBoolean }
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // Setting the text alone drives the filter. No unit is named Lobby, so the grid empties
        // and lay_nodata shows.
        screen.findViewById<EditText>(R.id.edt_name).setText("Lobby")
        waitFor("no unit by that name") { screen.dataTuya.isEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lay_nodata).visibility)
    }

    @Test
    fun gatewayAirOpensItsPanel() {
        signIn(102, "wangyue")
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        waitFor("the units") { screen.dataTuya.size == 1 }
        // In "wangyue" mode a tap on the row body opens WYAirActivity, carrying the backend id
        // wy-ac1 and the name Counter AC.
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.lay)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WYAirActivity::class.java.name, opened.component!!.className)
        assertEquals("wy-ac1 Counter AC", opened.getStringExtra("id") + " " + opened.getStringExtra("name"))
    }

    @Test
    fun curtainOpensItsPanelIsFilteredAndRemoved() {
        signIn(102, "wangyue")
        val screen = Robolectric.buildActivity(CurtainListActivity::class.java).setup().get()
        waitFor("the curtains") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.lay)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WYCurtainActivity::class.java.name, opened.component!!.className)
        // The extra is read under the key getawaySn exactly as spelled; the gateway's serial must
        // be WYCU0001.
        assertEquals("WYCU0001", opened.getStringExtra("getawaySn"))

        val name = screen.findViewById<EditText>(R.id.edt_name)
        name.setText("Lobby")
        // The curtain filter takes effect right away, with no waitFor. Clearing the text brings
        // the one curtain back.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lay_nodata).visibility)
        name.setText("")
        assertEquals(1, screen.dataTuya.size)
        // view11 opens a status popup. Picking row 2 sets view11's label to that row's text and
        // leaves zero curtains; joining label and size checks both in one assertion.
        screen.findViewById<View>(R.id.view11).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(2)
        assertEquals("离线 0", screen.findViewById<android.widget.TextView>(R.id.view11).text.toString() + " " + screen.dataTuya.size)
        screen.findViewById<View>(R.id.view11).performClick()
        // Row 0 of the same popup restores the curtain, so a new status choice replaces the
        // earlier one rather than stacking on it.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(0)
        assertEquals(1, screen.dataTuya.size)

        longPress(screen.window.decorView, 0)
        // splash_dialog_right confirms the removal. The toast is awaited because the delete only
        // completes once the server answers.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { toast() == "设备移除成功" }
        // The curtain must be gone from both CloudServer's devices store and the screen's
        // dataTuya.
        assertEquals(0, CloudServer.store("devices").count { it.get("deviceId").asString == "wy-cu1" })
        assertEquals(0, screen.dataTuya.size)
    }

    @Test
    fun statusFilterStoreSwitchAndRemoval() {
        signIn(101, "tuya")
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        waitFor("the units") { screen.dataTuya.size == 1 }
        // Kept as a lambda so the popup list is looked up again after each click, since every
        // click shows a new popup window.
        val popup = { shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view) }
        screen.findViewById<View>(R.id.view11).performClick()
        popup().tapRow(2)
        assertEquals("离线 0", screen.findViewById<android.widget.TextView>(R.id.view11).text.toString() + " " + screen.dataTuya.size)

        // title_centre opens the store picker. Row 1 switches to store 102, and both the store id
        // and its lighting mode must be saved, giving "102 wangyue".
        screen.findViewById<View>(R.id.title_centre).performClick()
        popup().tapRow(1)
        waitFor("the other store's units") { screen.dataTuya.map { it.deviceName } == listOf("Counter AC") }
        assertEquals("102 wangyue", Common.getParam(app, "departmentId") + " " + Common.getParam(app, "lightingType"))

        // After the switch, row 0 holds wy-ac1, store 102's unit, and that is the unit removed.
        longPress(screen.window.decorView, 0)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { toast() == "设备移除成功" }
        assertEquals(0, CloudServer.store("devices").count { it.get("deviceId").asString == "wy-ac1" })
    }

    /** In "tuya" mode a unit opens the vendor panel of the device that the vendor cloud holds under the backend's id. */
    @Test
    fun vendorAirOpensTheVendorPanel() {
        signIn(101, "tuya")
        // The SDK is started and signed in before the screen is built, so the vendor side is ready
        // when the row is tapped.
        startSdk()
        com.tuya.vendor.signIn()
        // The count is taken before the tap, so the wait looks for a new entry rather than any
        // entry left there earlier.
        val before = PanelLauncher.getOpened().size
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        waitFor("the units") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.lay)
        waitFor("the panel") { PanelLauncher.getOpened().size > before }
        // The first argument of the last opened entry is a DeviceBean, and its devId must be the
        // backend's id, tuya-ac1.
        assertEquals("tuya-ac1", (PanelLauncher.getOpened().last()[0] as DeviceBean).devId)
    }
}
