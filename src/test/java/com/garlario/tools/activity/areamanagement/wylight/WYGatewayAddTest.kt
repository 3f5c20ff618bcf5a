/*
 * Tests the sub-device pairing screens of a gateway. Each search test presses add_wy, adds a
 * device to the test cloud with addDevice, and polls the screen's counter text until it reflects
 * the new device. A long-pairing entry stored beforehand through CommonUtil.setGateWey makes the
 * screen refuse normal pairing. The RF switch gateway test also follows the info icon to the
 * gateway's details screen and checks its fields.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.Filed
import com.garlario.tools.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pairing sub-devices to a gateway: the screen counts what joins the gateway while it searches. */
@RunWith(RobolectricTestRunner::class)
class WYGatewayAddTest : WyTest() {

    @Test
    fun searchCountsTheLightThatJoins() {
        val screen = open(AddDevActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1")
        screen.findViewById<LinearLayout>(R.id.add_wy).performClick()
        // the gateway reports a new light a moment after the search started
        addDevice("wy-l9", "WYL0009", 0, "getawaySn" to "WYGW0001")
        // Waits up to 8000 rather than the default, because the count shows up only after the
        // running search picks up the device.
        until("the gateway's devices counted", 8000) { screen.findViewById<TextView>(R.id.tv1111).text.startsWith("当前网关智能设备：") }
        assertEquals(View.VISIBLE, screen.findViewById<ImageView>(R.id.img_light).visibility)
    }

    @Test
    fun normalPairingIsRefusedDuringLongPairing() {
        // Stores WYGW0001 with the current time, so the screen opens in long-pairing mode and its
        // button reads 结束长配网.
        CommonUtil.setGateWey(context, listOf(Filed("WYGW0001", System.currentTimeMillis())))
        val screen = open(AddDevActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1")
        assertEquals("结束长配网", screen.findViewById<TextView>(R.id.tv21111).text.toString())
        screen.findViewById<LinearLayout>(R.id.add_wy).performClick()
        assertEquals("长配网模式中，不能常规配网！", toast())
    }

    @Test
    fun rfSwitchGatewayCountsPairedSwitchesAndOpensItsDetails() {
        val screen = open(SwithWYGateActivity::class.java, "getawaySn" to "WYSG001", "id" to "wy-sg1", "istype" to "112", "roomId" to "1023", "name" to "RF Switch Gateway")
        screen.findViewById<LinearLayout>(R.id.add_wy).performClick()
        // The switch is added with type 3 and roomId "3", not under the gateway's serial, and is
        // still counted.
        addDevice("wy-s9", "WYS0009", 3, "roomId" to "3")
        until("the paired switch counted", 8000) { screen.findViewById<TextView>(R.id.tv11).text.toString() == "搜索到智能设备：1个" }

        screen.findViewById<ImageView>(R.id.iv_map_nearby).performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(WYOtherDevInfoActivity::class.java.name, details.component!!.className)
        // Opened separately with the same extras, because Robolectric only records the started
        // intent and does not launch it.
        val info = open(WYOtherDevInfoActivity::class.java, "getawaySn" to "WYSG001", "id" to "wy-sg1", "istype" to "112", "roomId" to "1023", "name" to "RF Switch Gateway")
        // The firmware and address come from the gateway's cloud record and appear only after
        // loading.
        until("the gateway's details") { info.findViewById<TextView>(R.id.tv91).text.toString() == "1.0.1" }
        assertEquals("20:00:00:00:01:12", info.findViewById<TextView>(R.id.tv9).text.toString())
    }
}
