/*
 * Exercises DevInfoActivity for vendor devices. @Before starts CloudServer and the vendor SDK,
 * signs in, and saves store 101, project 5001 and mode "tuya". loadProject requests project 5001's
 * details; the rename and move tests call it before building the screen, so the screen can find
 * tuya-l1 in the SDK's data. The screen shows the device's address in edt3, renames the device
 * through the SDK, or moves it once cacheAreaTree has saved the area tree. An id no project holds
 * must still open, showing the id and an empty address.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A vendor lamp's details: shown from the SDK's device cache, renamed through the SDK. */
@RunWith(RobolectricTestRunner::class)
class DevInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        CloudServer.start()
        startSdk()
        com.tuya.vendor.signIn()
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "projectId", "5001")
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stop() {
        CloudServer.stop()
    }

    private fun loadProject() {
        // onSuccess ignores the bean because the call only fills the SDK's data. onError throws,
        // so a failed load fails the test at once.
        TuyaCommercialLightingProject.newProjectInstance(5001).getProjectDetail(object : com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {}
            // The expression body throws, and since throw has type Nothing it fits the Unit
            // return.
            override fun onError(code: String?, error: String?) = throw AssertionError("$code $error")
        })
        // idle() right after the request, so the tests go on only once the SDK has processed it.
        idle()
    }

    @Test
    fun aLampIsShownAndRenamed() {
        loadProject()
        val intent = Intent(app, DevInfoActivity::class.java).putExtra("name", "Entrance Downlight").putExtra("id", "tuya-l1")
        val screen = Robolectric.buildActivity(DevInfoActivity::class.java, intent).setup().get()
        // idle() again after setup, so anything the screen asked of the SDK on start is handled
        // before edt3 is read.
        idle()
        assertEquals("10:00:00:00:10:01", screen.findViewById<TextView>(R.id.edt3).text.toString())
        // An empty name is refused with a toast, and that toast is read straight away.
        screen.findViewById<EditText>(R.id.edt1).setText("")
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请输入名字", toast())
        screen.findViewById<EditText>(R.id.edt1).setText("Door Lamp")
        screen.findViewById<View>(R.id.tv_save).performClick()
        // Success is judged through the SDK's data instance, not CloudServer: getDeviceBean must
        // return the lamp under its new name.
        waitFor("the rename") { toast() == "修改设备名称成功" }
        assertEquals("Door Lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("tuya-l1")!!.name)
    }

    @Test
    fun aDeviceMissingFromTheCacheStillOpens() {
        // an id that no project holds, whatever an earlier test left in the vendor cache
        val intent = Intent(app, DevInfoActivity::class.java).putExtra("name", "Old Lamp").putExtra("id", "tuya-gone")
        val screen = Robolectric.buildActivity(DevInfoActivity::class.java, intent).setup().get()
        // The id reaches edt4 from the extra alone, while edt3 stays empty because the SDK has no
        // record of the device.
        assertEquals("tuya-gone", screen.findViewById<TextView>(R.id.edt4).text.toString())
        assertEquals("", screen.findViewById<TextView>(R.id.edt3).text.toString())
    }

    @Test
    fun aLampIsMovedToAnotherRoom() {
        // cacheAreaTree opens SmartLightControlActivity1 and waits until Common holds area data;
        // the room dialog below lists that data.
        cacheAreaTree(app)
        loadProject()
        val intent = Intent(app, DevInfoActivity::class.java).putExtra("name", "Entrance Downlight").putExtra("id", "tuya-l1")
        val screen = Robolectric.buildActivity(DevInfoActivity::class.java, intent).setup().get()
        // view11 opens the room dialog. Row 1 of recyclerView3 must be Sales Floor, as the
        // assertions below confirm.
        screen.findViewById<View>(R.id.view11).performClick()
        tapRow(latestDialog(), R.id.recyclerView3, 1)
        waitFor("the move") { toast() == "移动成功" }
        // The move is checked twice: in CloudServer as roomId 1014, and on screen as spinner1's
        // label.
        assertEquals("1014", CloudServer.store("devices").single { it.str("deviceId") == "tuya-l1" }.str("roomId"))
        assertEquals("Sales Floor", screen.findViewById<TextView>(R.id.spinner1).text.toString())
    }
}
