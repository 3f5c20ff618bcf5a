package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.Filed
import com.garlario.tools.utils.CommonUtil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pairing sub-devices to a gateway: the screen counts what joins the gateway while it searches. */
@RunWith(RobolectricTestRunner::class)
class WYGatewayAddTest : WyTest() {

    @Test
    fun searchCountsTheLightThatJoins() {
        val screen = open(AddDevActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1")
        screen.findViewById<LinearLayout>(R.id.add_wy).performClick()
        // the gateway reports a new light a moment after the search started
        val light = JsonObject()
        light.addProperty("deviceId", "wy-l9")
        light.addProperty("deviceSaasId", "WYL0009")
        light.addProperty("deviceName", "New Light")
        light.addProperty("deviceTypeValue", 0)
        light.addProperty("getawaySn", "WYGW0001")
        light.addProperty("storeId", 102)
        light.addProperty("deviceStatus", "normal")
        light.addProperty("installTime", System.currentTimeMillis() + 60_000)
        synchronized(CloudServer::class.java) { CloudServer.store("devices").add(light) }
        until("the gateway's devices counted", 8000) { screen.findViewById<TextView>(R.id.tv1111).text.startsWith("当前网关智能设备：") }
        assertEquals(View.VISIBLE, screen.findViewById<ImageView>(R.id.img_light).visibility)
    }

    @Test
    fun normalPairingIsRefusedDuringLongPairing() {
        CommonUtil.setGateWey(context, listOf(Filed("WYGW0001", System.currentTimeMillis())))
        val screen = open(AddDevActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1")
        assertEquals("结束长配网", screen.findViewById<TextView>(R.id.tv21111).text.toString())
        screen.findViewById<LinearLayout>(R.id.add_wy).performClick()
        assertEquals("长配网模式中，不能常规配网！", toast())
    }
}
