/*
 * Seeds camera cam1 with cv_sensitive_switch off, both in the cloud and in DeviceCoreCache, so the
 * setting pages find it locally. open launches a page with the camera's id as an extra. One test
 * flips a switch and checks the cloud dp and the switch shown again. The other checks that a
 * setting absent from the camera's dps leaves its row container empty.
 */
package com.tuya.smart.ipc

import android.content.Intent
import android.widget.LinearLayout
import android.widget.Switch
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.ipc.panelmore.activity.CameraCVSensitiveActivity
import com.tuya.smart.ipc.panelmore.activity.CameraCollisionSensitiveActivity
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.vendor.findByText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A camera's setting pages: a switch sets the camera's data point; a setting the camera lacks shows no row. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsTest {
    @Before
    fun setUp() {
        startSdk()
        LightingCloud.seed("""{"devices": [{"devId": "cam1", "homeId": 5001, "name": "Door camera", "category": "sp",
            "dps": {"cv_sensitive_switch": false}}]}""")
        // The local bean mirrors the cloud's false value, so the page starts with the switch
        // unchecked.
        DeviceCoreCache.getInstance().addDevice(DeviceBean().apply {
            devId = "cam1"
            dps = hashMapOf<String, Any>("cv_sensitive_switch" to false)
        })
    }

    private fun <T : android.app.Activity> open(type: Class<T>) = Robolectric.buildActivity(type,
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_camera_uuid", "cam1")).setup().get()

    @Test
    fun switchSetsCameraDataPoint() {
        val page = open(CameraCVSensitiveActivity::class.java)
        // The switch is found by its label text anywhere in the window.
        val row = page.window.decorView.findByText(Switch::class.java, "Motion detection sensitivity")
        assertFalse(row.isChecked)
        row.performClick()
        idle()
        assertEquals(true, LightingCloud.DEVICES["cam1"]!!.getJSONObject("dps").getBoolean("cv_sensitive_switch"))
        // The switch is looked up again after idle, so the check reads the row as shown after the
        // change.
        assertTrue(page.window.decorView.findByText(Switch::class.java, "Motion detection sensitivity").isChecked)
    }

    @Test
    fun settingTheCameraLacksShowsNoRow() {
        val page = open(CameraCollisionSensitiveActivity::class.java)
        val content = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // The second child of the page's root layout holds the rows. It is empty because cam1's
        // dps carry no collision setting.
        assertEquals(0, (content.getChildAt(1) as LinearLayout).childCount)
    }
}
