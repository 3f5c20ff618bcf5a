/*
 * Drives real app activities under Robolectric, against a CloudServer started in each test and
 * stopped in @After, and the LightingCloud seeded by startSdk. Each test signs in and opens a
 * screen, then clicks the control that starts pairing. It waits for a "Success" toast and then
 * checks where the waiting lamp tuya-l4 ended up in the cloud.
 */
package com.tuya.smart.activator

import android.view.View
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.LightingDevicesActivity
import com.garlario.tools.activity.areamanagement.cacheStores
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.activator.activation.ui.ActivatorManager
import com.tuya.smart.android.network.LightingCloud
import com.tuya.vendor.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding devices from an area's device list pairs the lamp waiting in the project and moves it into the area. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @After
    fun stopCloud() {
        // Because this runs in @After, the server is stopped even when a test fails partway
        // through.
        CloudServer.stop()
    }

    @Test
    fun addDevicesPairsTheWaitingLampIntoTheArea() {
        CloudServer.start()
        startSdk()
        signIn()
        // The stores are cached before the activity is built and loads its data.
        cacheStores(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(LightingDevicesActivity::class.java).setup().get()
        idle()
        // This loads area 2001's device list on the screen before the pairing button is clicked.
        screen.getDevices1(2001)
        idle()
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        // waitFor keeps checking until the toast reads "Success", the signal that pairing has
        // finished.
        waitFor("the paired lamp") { toast() == "Success" }
        val lamp = LightingCloud.DEVICES["tuya-l4"]!!
        // Pairing clears the lamp's pending flag and moves it into area 2001, and the activator's
        // list holds only that lamp.
        assertFalse(lamp.getBooleanValue("pending"))
        assertEquals(2001L, lamp.getLongValue("areaId"))
        assertEquals(listOf("tuya-l4"), ActivatorManager.getDeviceList()!!.map { it.devId })
    }

    @Test
    fun theNamingScreenPairsTheWaitingLampIntoItsArea() {
        CloudServer.start()
        startSdk()
        signIn()
        // This area carries project 5001 and area id 2003, the area the lamp is expected to join.
        val area = com.garlario.tools.bean.AreaTree(0, "Entrance", "", 5001, 0, 2003, 0, 0, "5001", "2003", 0, 0, 4, 101)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.garlario.tools.activity.areamanagement.LightDeviceNameActivity::class.java)
            .putExtra("updateData", area).putExtra("data", com.garlario.tools.activity.areamanagement.deviceBean("tuya-l1"))
        val screen = Robolectric.buildActivity(com.garlario.tools.activity.areamanagement.LightDeviceNameActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the paired lamp") { toast() == "Success" }
        // The waiting lamp tuya-l4 ends up in 2003, the area passed as updateData, even though the
        // screen was opened for tuya-l1.
        assertEquals(2003L, LightingCloud.DEVICES["tuya-l4"]!!.getLongValue("areaId"))
    }
}
