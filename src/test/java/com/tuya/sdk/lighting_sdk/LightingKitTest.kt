package com.tuya.sdk.lighting_sdk

import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.TuyaOSDevice
import com.tuya.sdk.os.TuyaOSUser
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.sdk.os.lighting.TuyaCommercialLightingScene
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean
import com.tuya.smart.lighting.sdk.bean.AreaBean
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary
import com.tuya.smart.lighting.sdk.enums.AreaDpMode
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's "tuya" lighting jobs, through the facades and services it calls. */
@RunWith(RobolectricTestRunner::class)
class LightingKitTest {

    @Before
    fun setUp() = startSdk()

    private fun login() {
        var user: User? = null
        TuyaOSUser.getUserInstance().loginWithPassword(TuyaUserLoginWithPwdReqBean().apply {
            username = "shop"
            password = "secret"
            countryCode = "86"
        }, object : ITuyaUserLoginCallback<User> {
            override fun onSuccess(u: User?) {
                user = u
            }

            override fun onError(code: String?, error: String?) {}
            override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>?) {}
        })
        idle()
        assertNotNull(user)
    }

    private fun projects(): List<HomeBean> {
        var homes: List<HomeBean>? = null
        TuyaCommercialLightingProject.getLightingProjectManager().getProjectList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                homes = homeBeans
            }

            override fun onError(errorCode: String?, error: String?) {}
        })
        idle()
        return homes!!
    }

    private fun devicesIn(areaId: Long): List<String> = result<LightingDeviceListBean> {
        TuyaCommercialLightingArea.newAreaInstance(5001, areaId).queryDeviceListInArea("", 100, "1", it)
    }!!.devices.map { it.devId }

    private fun detail(projectId: Long): HomeBean? {
        var home: HomeBean? = null
        TuyaCommercialLightingProject.newProjectInstance(projectId).getProjectDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                home = bean
            }

            override fun onError(errorCode: String?, errorMsg: String?) {}
        })
        idle()
        return home
    }

    @Test
    fun projectListNeedsLoginAndSwitchesTheCurrentProject() {
        var code: String? = null
        TuyaCommercialLightingProject.getLightingProjectManager().getProjectList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {}
            override fun onError(errorCode: String?, error: String?) {
                code = errorCode
            }
        })
        idle()
        assertEquals("USER_SESSION_INVALID", code)

        login()
        assertEquals(listOf("Flagship Store", "Mall Store"), projects().map { it.name })
        val service = MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleProjectService>(
            AbsBizBundleProjectService::class.java.name)
        service.shiftCurrentProject(5002, "Mall Store")
        assertEquals(5002L, service.currentProjectId)
        assertEquals("mesh5001", detail(5001)!!.sigMeshList[0].meshId)
    }

    @Test
    fun projectAreasSubAreasAndRename() {
        login()
        val project = TuyaCommercialLightingProject.newProjectInstance(5001)
        val areas = result<List<AreaBean>> { project.getAreaList(it) }!!
        assertEquals(listOf("Ground floor", "First floor"), areas.map { it.name })
        val subAreas = result<List<AreaBean>> { TuyaCommercialLightingArea.newAreaInstance(5001, 2001).getSubAreaList(it) }!!
        assertEquals(listOf("Shop window"), subAreas.map { it.name })

        succeeds { project.updateProjectInfo("", "Main store", "", "renamed", it) }
        assertEquals("Main store", projects().first().name)
        assertEquals("renamed", LightingCloud.PROJECTS["5001"]!!.getString("description"))
    }

    @Test
    fun devicesInAreaAreCachedAndReportTheirState() {
        detail(5001)
        assertEquals(listOf("d1", "d2"), devicesIn(2001))
        val lamp = TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("d1")
        assertEquals("Lamp 1", lamp.name)
        assertEquals("p_light", lamp.productBean.id)

        val dps = mutableListOf<String>()
        var online: Boolean? = null
        TuyaOSDevice.newDeviceInstance("d1").registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String, dpStr: String) {
                dps.add(dpStr)
            }

            override fun onRemoved(devId: String) {}
            override fun onStatusChanged(devId: String, status: Boolean) {
                online = status
            }

            override fun onNetworkStatusChanged(devId: String, status: Boolean) {}
            override fun onDevInfoUpdate(devId: String) {}
        })
        LightingCloud.report("d1", false, null)
        succeeds { TuyaOSDevice.newDeviceInstance("d1").renameDevice("Window lamp", it) }
        assertEquals(false, online)
        assertEquals("Window lamp", TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("d1").name)

        val area = TuyaCommercialLightingArea.newAreaInstance(5001, 2001)
        succeeds { area.lightingStandardAreaDpsManagerInstance.requestBrightPercent(30, it) }
        assertEquals("{\"bright_percent\":30}", dps.last())
        assertEquals(30, lamp.dps["bright_percent"])
    }

    @Test
    fun areaDpsAreReadAfterTheAreaListAndFollowRequests() {
        login()
        result<List<AreaBean>> { TuyaCommercialLightingProject.newProjectInstance(5001).getAreaList(it) }
        val manager = TuyaCommercialLightingArea.newAreaInstance(5001, 2001).lightingStandardAreaDpsManagerInstance
        assertEquals(80, manager.brightPercent)
        assertTrue(manager.switchStatus)

        succeeds { manager.requestSwitchStatus(false, it) }
        succeeds { manager.requestMode(AreaDpMode.COLOUR, it) }
        succeeds { manager.requestSetColorData("00ff00", it) }
        assertFalse(manager.switchStatus)
        assertEquals(AreaDpMode.COLOUR, manager.currentMode)
        assertEquals("00ff00", manager.colorData)
        assertEquals(false, LightingCloud.DEVICES["d2"]!!.getJSONObject("dps")["switch_led"])
    }

    @Test
    fun transferMovesDevicesOutOfTheirOldGroups() {
        login()
        detail(5001)
        var summary: TransferResultSummary? = null
        TuyaCommercialLightingArea.newAreaInstance(5001, 2001).transferDevices(listOf("d3"), object : DefaultDeviceTransferListener() {
            override fun handleResult(transferResultSummary: TransferResultSummary) {
                summary = transferResultSummary
            }
        })
        idle()
        assertEquals(listOf("d3"), summary!!.successDevIds)
        assertEquals(listOf("d1", "d2", "d3"), devicesIn(2001))
        assertTrue(LightingCloud.GROUPS["3001"]!!.getJSONArray("devIds").isEmpty())

        var error: String? = null
        TuyaCommercialLightingArea.newAreaInstance(5001, 9999).transferDevices(listOf("d1"), object : DefaultDeviceTransferListener() {
            override fun onError(errorMsg: String?, errorCode: String?) {
                error = errorCode
            }
        })
        idle()
        assertEquals("NOT_FOUND", error)
    }

    @Test
    fun sceneRunsItsActions() {
        succeeds { TuyaCommercialLightingScene.newScene("s1").executeScene(it) }
        assertEquals(100, LightingCloud.DEVICES["d2"]!!.getJSONObject("dps")["bright_percent"])
        assertEquals("NOT_FOUND", errorOf<Any> { cb ->
            TuyaCommercialLightingScene.newScene("none").executeScene(object : com.tuya.smart.sdk.api.IResultCallback {
                override fun onSuccess() = cb.onSuccess(Unit)
                override fun onError(code: String?, error: String?) = cb.onError(code, error)
            })
        })
    }

    @Test
    fun pairingBindsTheWaitingDevicesOnce() {
        val added = mutableListOf<String>()
        TuyaDeviceActivatorManager.setListener(object : ITuyaDeviceActiveListener {
            override fun onDevicesAdd(devIds: List<String>) {
                added.addAll(devIds)
            }

            override fun onRoomDataUpdate() {}
            override fun onOpenDevicePanel(devId: String) {}
        })
        TuyaDeviceActivatorManager.startDeviceActiveAction(null, 5001)
        idle()
        TuyaDeviceActivatorManager.startDeviceActiveAction(null, 5001)
        idle()
        assertEquals(listOf("d4"), added)
    }

    @Test
    fun searchByMacFindsProjectDevicesAndFallsBackToTheCache() {
        login()
        detail(5001)
        val search = TuyaCommercialLightingDevice.getSearchMacManager()
        val macs = "[\"AA:BB:CC:00:00:02\",\"AA:BB:CC:00:00:05\"]"
        var found: ProjectDeviceMacBean? = null
        val callback = object : ITuyaDataCallback<ProjectDeviceMacBean> {
            override fun onSuccess(result: ProjectDeviceMacBean?) {
                found = result
            }

            override fun onError(errorCode: String?, errorMessage: String?) {}
        }
        search.getDeviceListByMac(5001, macs, callback)
        idle()
        assertEquals(listOf("d2"), found!!.devices.map { it.devId })
        assertEquals("Lamp 2", TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("d2").name)

        LightingCloud.PROJECTS.remove("5001")
        found = null
        search.getDeviceListByMac(5001, macs, callback)
        idle()
        assertEquals(listOf("d2"), found!!.devices.map { it.devId })
    }
}
