package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lighting devices tile in "tuya" mode: the vendor project's lamps, by area, renamed through the SDK. */
@RunWith(RobolectricTestRunner::class)
class LightingDevicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        startSdk()
        com.tuya.vendor.signIn()
        cacheStores(app)
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stop() {
        CloudServer.stop()
    }

    @Test
    fun theVendorLampsOfTheStoreAreListedAndRenamed() {
        val intent = Intent(app, LightingDevicesActivity::class.java).putExtra("wfq", 0)
        val screen = Robolectric.buildActivity(LightingDevicesActivity::class.java, intent).setup().get()
        waitFor("the lamps of the project") { screen.dataTuya.any { it.name == "Lamp 1" } }
        val row = screen.dataTuya.indexOfFirst { it.name == "Lamp 1" }
        tapChild(screen.window.decorView, R.id.recyclerView, row, R.id.icon_edit)
        latestAlert().findViewById<EditText>(R.id.edt_content).setText("Door Lamp")
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the rename") { toast() == "修改设备名称成功" }
        assertEquals("Door Lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("d1")!!.name)
    }
}
