/*
 * Checks the gateway details screen, WYDevInfoActivity: the fields it loads from the cloud and the
 * screen each button starts. The mode extra decides where the maintenance button leads. The second
 * test reaches the same screen from the room's device list through WYgatewayActivity, using launch
 * to start each recorded intent in turn, so the extras are the ones the app itself passes.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.SmartLightControlActivity2
import com.garlario.tools.activity.areamanagement.fragment.DevFragment
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.bean.AreaTree
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A gateway's details: its network mode, address and firmware; the way to maintenance or replacement and to the network switch. */
@RunWith(RobolectricTestRunner::class)
class WYGatewayInfoTest : WyTest() {
    /**
     * Opens gateway WYGW0001's details with the given mode. Mode 0 sends maintenance to
     * UpdateandPteckActivity and mode 1 to ReplaceGatewayActivity.
     */
    private fun info(mode: Int) = open(WYDevInfoActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1", "roomId" to "1023", "name" to "Main Gateway", "mode" to mode)

    @Test
    fun detailsAndWhereEachButtonLeads() {
        val screen = info(0)
        until("the gateway's details") { screen.findViewById<TextView>(R.id.tv91).text.toString() == "3.4.2" }
        assertEquals("20:00:00:00:00:01", screen.findViewById<TextView>(R.id.tv9).text.toString())
        // Mode 0 is shown as wired mode, 有线模式.
        assertEquals("有线模式", screen.findViewById<TextView>(R.id.tv911).text.toString())

        screen.findViewById<View>(R.id.lay_update).performClick()
        assertEquals(UpdateandPteckActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.title_right_2).performClick()
        // title_right_2 leads to the Bluetooth network switch screen.
        assertEquals(BlueReplaseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val other = info(1)
        other.findViewById<View>(R.id.lay_update).performClick()
        val replace = shadowOf(other).nextStartedActivity
        assertEquals(ReplaceGatewayActivity::class.java.name, replace.component!!.className)
        // The default of -1 makes a missing backup extra fail rather than read as 0.
        assertEquals(0, replace.getIntExtra("backup", -1))
    }

    @Test
    fun eachGatewayOfTheRoomOpensTheMaintenanceOfItsMode() {
        val room = AreaTree(0, "Sales Area", "", 0, 0, 1023, 0, 0, "1022", "1023", 0, 0, 4, 102)
        val area = open(SmartLightControlActivity2::class.java, "name" to "Sales Area", "roomId" to "1023", "areaId" to 1L, "areaTree" to room)
        // Tag "0" is the device tab's fragment.
        val devices = area.supportFragmentManager.findFragmentByTag("0") as DevFragment
        pass(1000)
        // Waits until the list holds two gateways, the devices whose deviceTypeValue is 6.
        until("the gateways") { devices.dataTuya.count { it.deviceTypeValue == 6 } == 2 }
        // WYGW0002 must lead to maintenance and WYGW0001 to replacement. The route therefore comes
        // from each gateway's own record as passed down the chain.
        for ((sn, next) in listOf("WYGW0002" to UpdateandPteckActivity::class.java, "WYGW0001" to ReplaceGatewayActivity::class.java)) {
            val list = devices.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // measure(0, 0) is unspecified, and the 20000-pixel-tall layout binds a holder for
            // every row, so either gateway's row can be found.
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(devices.dataTuya.indexOfFirst { it.deviceSaasId == sn })!!.itemView.findViewById<View>(R.id.tv_rename).performClick()
            // launch starts the intent the area screen recorded, so the gateway screen gets the
            // extras the list really passed.
            val gateway = launch(WYgatewayActivity::class.java, shadowOf(area).nextStartedActivity)
            gateway.findViewById<View>(R.id.title_right_2).performClick()
            val info = launch(WYDevInfoActivity::class.java, shadowOf(gateway).nextStartedActivity)
            info.findViewById<View>(R.id.lay_update).performClick()
            assertEquals(next.name, shadowOf(info).nextStartedActivity.component!!.className)
        }
    }
}
