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
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Air conditioners (switch, name filter, gateway panel) and curtains (panel, remove) of a store. */
@RunWith(RobolectricTestRunner::class)
class AirAndCurtainsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(storeId: Int, lighting: String) {
        MediaTestSupport.login(storeId)
        Common.setUserParam(app, "lightingType", lighting)
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
    }

    private fun device(id: String) = CloudServer.store("devices").first { it.get("deviceId").asString == id }

    private fun longPress(root: View, position: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.lay).performLongClick()
    }

    @Test
    fun airSwitchTurnsTheUnitOffAndTheNameFilterNarrowsTheGrid() {
        signIn(101, "tuya")
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        waitFor("the units") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.switch_)
        waitFor("the unit off") { !device("tuya-ac1").get("switchStatus").asBoolean }
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<EditText>(R.id.edt_name).setText("Lobby")
        waitFor("no unit by that name") { screen.dataTuya.isEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lay_nodata).visibility)
    }

    @Test
    fun gatewayAirOpensItsPanel() {
        signIn(102, "wangyue")
        val screen = Robolectric.buildActivity(AirconditionListActivity::class.java).setup().get()
        waitFor("the units") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.lay)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WYAirActivity::class.java.name, opened.component!!.className)
        assertEquals("wy-ac1 Counter AC", opened.getStringExtra("id") + " " + opened.getStringExtra("name"))
    }

    @Test
    fun curtainOpensItsPanelAndIsRemoved() {
        signIn(102, "wangyue")
        val screen = Robolectric.buildActivity(CurtainListActivity::class.java).setup().get()
        waitFor("the curtains") { screen.dataTuya.size == 1 }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.lay)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WYCurtainActivity::class.java.name, opened.component!!.className)
        assertEquals("WYCU0001", opened.getStringExtra("getawaySn"))

        longPress(screen.window.decorView, 0)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the removal") { toast() == "设备移除成功" }
        assertEquals(0, CloudServer.store("devices").count { it.get("deviceId").asString == "wy-cu1" })
        assertEquals(0, screen.dataTuya.size)
    }
}
