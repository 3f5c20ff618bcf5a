/*
 * Opens the sub-gateway screens, and the AC and fresh-air control screens, for devices in the
 * CloudServer store. Every screen gets its extras from one helper, which fixes roomId 1023. The
 * gateway screens are checked through the num count text, the add_air sync button and the toasts
 * it raises. The control screens are checked through the device record's fields after each tap.
 * One test stops the cloud server partway through so that syncs fail, saving the garlario.cloud
 * property across the stop.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.widget.ImageView
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sub-gateways (air conditioners, curtains, breakers): their devices listed, a sync asked for; air conditioner and fresh air controls. */
@RunWith(RobolectricTestRunner::class)
class WYSubGatewayTest : WyTest() {

    /**
     * Returns an array of pairs so callers can spread them with * into open's vararg. istype is
     * passed as a string.
     */
    private fun extras(id: String, sn: String, name: String, type: Int) = arrayOf(
        "id" to id, "getawaySn" to sn, "name" to name, "istype" to type.toString(), "roomId" to "1023"
    )

    @Test
    fun subGatewaysListTheirDevicesAndSync() {
        val air = open(WYAirGateWayActivity::class.java, *extras("wy-ag1", "WYAG001", "AC Gateway", 110))
        // 搜索到设备:1 shows the AC gateway listing its one device.
        until("the AC gateway's list") { air.findViewById<TextView>(R.id.num).text.toString() == "搜索到设备:1" }
        air.findViewById<TextView>(R.id.add_air).performClick()
        until("the AC gateway synced") { toast() == "同步成功" }
        air.findViewById<ImageView>(R.id.iv_map_nearby).performClick()
        // iv_map_nearby leads to WYOtherDevInfoActivity.
        assertEquals(WYOtherDevInfoActivity::class.java.name, shadowOf(air).nextStartedActivity.component!!.className)

        // curtain and breaker gateways offer a sync only while they list nothing
        device("wy-cg1").add("vac", com.google.gson.JsonArray())
        // Empty vac arrays are set on both records before the screens open, so each lists zero
        // devices.
        device("wy-mg1").add("vac", com.google.gson.JsonArray())
        for (screen in listOf(
            open(WYCurtainGateWayActivity::class.java, *extras("wy-cg1", "WYCG001", "Curtain Gateway", 118)),
            open(WYMcbGateWayActivity::class.java, *extras("wy-mg1", "WYMG001", "Breaker Gateway", 119))
        )) {
            // Toasts are reset per screen, so a 同步成功 from an earlier screen cannot satisfy the
            // next wait.
            ShadowToast.reset()
            until("${screen.javaClass.simpleName} lists nothing") { screen.findViewById<TextView>(R.id.num).text.toString() == "搜索到设备:0" }
            screen.findViewById<TextView>(R.id.add_air).performClick()
            until("${screen.javaClass.simpleName} synced") { toast() == "同步成功" }
        }
    }

    @Test
    fun failedLoadsAndSyncsLeaveTheGatewayScreensUsable() {
        // a gateway the server no longer knows: the failure is shown once, not asked again and again
        open(WYAirGateWayActivity::class.java, *extras("wy-ag9", "WYAG009", "Removed AC Gateway", 110))
        // wy-ag9 has no record, so the load ends in 获取失败.
        until("the failed load shown") { toast() == "获取失败" }

        device("wy-cg1").add("vac", com.google.gson.JsonArray())
        device("wy-mg1").add("vac", com.google.gson.JsonArray())
        val screens = listOf(
            open(WYCurtainGateWayActivity::class.java, *extras("wy-cg1", "WYCG001", "Curtain Gateway", 118)),
            open(WYMcbGateWayActivity::class.java, *extras("wy-mg1", "WYMG001", "Breaker Gateway", 119))
        )
        for (screen in screens) until("${screen.javaClass.simpleName} lists nothing") { screen.findViewById<TextView>(R.id.num).text.toString() == "搜索到设备:0" }
        // The garlario.cloud value is read before CloudServer.stop() and set again after it, so
        // the syncs below run against the stopped server.
        val cloud = System.getProperty("garlario.cloud")
        CloudServer.stop()
        System.setProperty("garlario.cloud", cloud)
        for (screen in screens) {
            screen.findViewById<TextView>(R.id.add_air).performClick()
            // add_air counts as given back once it is enabled again after the failed sync.
            until("${screen.javaClass.simpleName} offers the sync again") { screen.findViewById<TextView>(R.id.add_air).isEnabled }
        }
        // The property is cleared so the value does not outlive this test.
        System.clearProperty("garlario.cloud")
    }

    @Test
    fun airConditionerPowerModeFanAndTemperature() {
        val screen = open(WYAirActivity::class.java, *extras("wy-ac1", "WYAC0001", "Counter AC", 111))
        screen.findViewById<ImageView>(R.id.temp_add).performClick()
        // One press of temp_add is expected to store 26.
        until("the new set temperature") { device("wy-ac1").get("temperatureSetting").asString == "26" }
        screen.findViewById<ImageView>(R.id.open).performClick()
        until("the AC switched on") { device("wy-ac1").get("switchStatus")?.asBoolean == true }
        screen.findViewById<ImageView>(R.id.modo).performClick()
        // In the mode dialog, iv2 stores workMode 2. In the fan dialog the same id stores
        // windSpeed 3.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv2).performClick()
        until("the AC dehumidifies") { device("wy-ac1").get("workMode").asString == "2" }
        screen.findViewById<ImageView>(R.id.wind).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv2).performClick()
        until("the middle fan speed") { device("wy-ac1").get("windSpeed").asString == "3" }
    }

    @Test
    fun freshAirTurnedOffShowsOffWhenReopened() {
        val screen = open(WYNewWindActivity::class.java, *extras("wy-nw1", "WYNW0001", "Fresh Air Unit", 109))
        screen.findViewById<ImageView>(R.id.open).performClick()
        until("the fresh air off") { !device("wy-nw1").get("switchStatus").asBoolean }
        val again = open(WYNewWindActivity::class.java, *extras("wy-nw1", "WYNW0001", "Fresh Air Unit", 109))
        // A second screen for the same device reads the stored off state, and its open button
        // shows wy_off.
        assertTrue(again.findViewById<ImageView>(R.id.open).shows(R.drawable.wy_off))
    }
}
