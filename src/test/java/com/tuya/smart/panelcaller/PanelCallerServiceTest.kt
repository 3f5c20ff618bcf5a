/*
 * Exercises the service's goPanelWithCheckAndTip against PanelLauncher's record of opened panels.
 * A device added to DeviceCoreCache after the call must open once one second of main-looper time
 * has passed. A cached group id must open as a DeviceBean with the group's id and name. An id that
 * never appears must open nothing within six seconds and must show a "Device not found" toast.
 */
package com.tuya.smart.panelcaller

import com.briterex.demo.TestLintActivity
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.panelcaller.api.PanelLauncher
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/** The app's "open the panel" call: a cached device opens; a group opens as a device; a device that never comes tips. */
@RunWith(RobolectricTestRunner::class)
class PanelCallerServiceTest {
    /**
     * A getter, so the service is looked up again on each use.
     */
    private val service get() = MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
    /**
     * Built on first use. JUnit makes a new test instance per test, so each test gets its own
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(TestLintActivity::class.java).setup().get() }

    @Before
    fun setUp() = startSdk()

    /**
     * Takes the first element of the newest opened entry. The cast throws if that element is not a
     * DeviceBean.
     */
    private fun lastOpened() = PanelLauncher.getOpened().last()[0] as DeviceBean

    @Test
    fun opensDeviceOnceCached() {
        service.goPanelWithCheckAndTip(activity, "lamp-late")
        // The device is added only after the call, so the service has to wait for it rather than
        // check the cache once.
        DeviceCoreCache.getInstance().addDevice(DeviceBean().apply { devId = "lamp-late"; name = "Late lamp" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Late lamp", lastOpened().name)
    }

    @Test
    fun opensGroupAsDevice() {
        DeviceCoreCache.getInstance().addGroup(GroupBean().apply { id = 812; name = "Window group"; dps = HashMap() })
        service.goPanelWithCheckAndTip(activity, "812")
        // Group 812 is opened with its id as the devId "812".
        assertEquals("812", lastOpened().devId)
        assertEquals("Window group", lastOpened().name)
    }

    @Test
    fun tipsWhenDeviceNeverComes() {
        // The count is compared with its value before the call, not with zero, so entries recorded
        // earlier don't matter.
        val before = PanelLauncher.getOpened().size
        service.goPanelWithCheckAndTip(activity, "ghost")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(before, PanelLauncher.getOpened().size)
        assertEquals("Device not found", ShadowToast.getTextOfLatestToast())
    }
}
