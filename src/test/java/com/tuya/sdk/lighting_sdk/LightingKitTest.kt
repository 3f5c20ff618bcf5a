/*
 * Exercises the project, area, device, scene, activator and MAC-search facades, and the app's area
 * models, against the seeded LightingCloud. The private helpers wrap callback APIs: each stores
 * the answer in a local variable, runs the main looper, then returns or asserts on what it caught.
 * Calls have to come in order. The project list needs login first, and the tests that read area
 * devices or device beans call detail(5001) first. One test sets the global
 * LocalCacheConstant.LOAD_FROM_LOCAL_FIRST and puts it back in a finally block.
 */
package com.tuya.sdk.lighting_sdk

import com.alibaba.fastjson.JSON
import com.garlario.tools.activity.model.AreaBeanConverter
import com.garlario.tools.activity.model.AreaControlModel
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
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant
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

    /**
     * startSdk has a block body and returns Unit, so this expression body still gives JUnit a void
     * method.
     */
    @Before
    fun setUp() = startSdk()

    /**
     * The null check after idle() makes a failed login fail the test here, not in some later call.
     */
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

    /**
     * onError is ignored, so a failure shows up as the !! on homes failing.
     */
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

    /**
     * This asks for page "1" with a page size of 100 and keeps only the device ids.
     */
    private fun devicesIn(areaId: Long): List<String> = result<LightingDeviceListBean> {
        TuyaCommercialLightingArea.newAreaInstance(5001, areaId).queryDeviceListInArea("", 100, "1", it)
    }!!.devices.map { it.devId }

    /**
     * Unlike the other helpers, this returns null on error instead of failing the test.
     */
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
        // Before login, the project list answers USER_SESSION_INVALID.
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
        // Switching to 5002 changes currentProjectId, but fetching the detail of 5001 afterwards
        // still works.
        service.shiftCurrentProject(5002, "Mall Store")
        assertEquals(5002L, service.currentProjectId)
        assertEquals("mesh5001", detail(5001)!!.sigMeshList[0].meshId)
    }

    @Test
    fun projectAreasSubAreasAndRename() {
        login()
        val project = TuyaCommercialLightingProject.newProjectInstance(5001)
        val areas = result<List<AreaBean>> { project.getAreaList(it) }!!
        assertEquals(listOf("Main Building", "未分区"), areas.map { it.name })
        val subAreas = result<List<AreaBean>> { TuyaCommercialLightingArea.newAreaInstance(5001, 2002).getSubAreaList(it) }!!
        assertEquals(listOf("Entrance", "Sales Floor"), subAreas.map { it.name })

        // This changes only the name and description: "Main store" shows up in the project list,
        // and "renamed" is stored as the cloud description.
        succeeds { project.updateProjectInfo("", "Main store", "", "renamed", it) }
        assertEquals("Main store", projects().first().name)
        assertEquals("renamed", LightingCloud.PROJECTS["5001"]!!.getString("description"))
    }

    @Test
    fun theAreaCacheKeepsEachProjectsAreasAndDropsRemovedOnes() {
        login()
        val store = TuyaCommercialLightingProject.newProjectInstance(5001)
        val mall = TuyaCommercialLightingProject.newProjectInstance(5002)
        result<List<AreaBean>> { store.getAreaList(it) }
        result<List<AreaBean>> { mall.getAreaList(it) }
        LightingCloud.AREAS.remove("2005")
        result<List<AreaBean>> { store.getAreaList(it) }
        assertEquals(listOf("Hall"), mall.areaListInProjectResponse.list.map { it.name })
        assertEquals(listOf("Hall"), mall.projectTotalAreaCache.map { it.name })
        assertEquals(listOf("Main Building"), store.projectTotalAreaCache.filter { it.parentAreaId == 0L }.map { it.name })
    }

    @Test
    fun devicesInAreaAreCachedAndReportTheirState() {
        detail(5001)
        assertEquals(listOf("tuya-l1", "tuya-sw1"), devicesIn(2003))
        // The device manager answers from the beans cached by the area query above.
        val lamp = TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("tuya-l1")
        assertEquals("Entrance Downlight", lamp.name)
        assertEquals("p_light", lamp.productBean.id)

        val dps = mutableListOf<String>()
        var online: Boolean? = null
        TuyaOSDevice.newDeviceInstance("tuya-l1").registerDevListener(object : IDevListener {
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
        // This reports tuya-l1 offline with no dps. The onStatusChanged value is set once succeeds
        // below has idled.
        LightingCloud.report("tuya-l1", false, null)
        succeeds { TuyaOSDevice.newDeviceInstance("tuya-l1").renameDevice("Window lamp", it) }
        assertEquals(false, online)
        assertEquals("Window lamp", TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("tuya-l1").name)

        val area = TuyaCommercialLightingArea.newAreaInstance(5001, 2003)
        // Setting the area brightness to 30 reaches tuya-l1's listener as a dp JSON. The bean
        // fetched before this request then reads 30 as well.
        succeeds { area.lightingStandardAreaDpsManagerInstance.requestBrightPercent(30, it) }
        assertEquals("{\"bright_percent\":30}", dps.last())
        assertEquals(30, lamp.dps["bright_percent"])
    }

    @Test
    fun aNullEntryInADevicePageStillAnswers() {
        detail(5001)
        val page = result<LightingDeviceListBean> {
            TuyaCommercialLightingArea.newAreaInstance(5001, 2003).queryDeviceListInArea("", 100, "1", it)
        }!!
        // A null entry is put at the head of the page; the repository still answers and leaves it
        // out.
        page.devices.add(0, null)
        val answer = result<LightingDeviceListBean> { AreaDeviceRepository(5001, 2003).cacheDeviceListAndProducts(false, "", 100, "1", page, it) }
        assertEquals(listOf("tuya-l1", "tuya-sw1"), answer!!.devices.map { it.devId })
    }

    @Test
    fun aSubAreaPageIsNotAnsweredFromAnotherSubAreasCache() {
        detail(5001)
        val repository = AreaDeviceRepository(5001, 2002)
        // This caches sub-area 2003's page first, so the local-first read of 2004 below has
        // another sub-area's cache available.
        result<LightingDeviceListBean> { repository.getDeviceListForSubArea("2003", "", 100, "1", it) }
        val answers = mutableListOf<Any?>()
        // This flag is global, so the finally block puts it back to false for the tests that run
        // after this one.
        LocalCacheConstant.LOAD_FROM_LOCAL_FIRST = true
        try {
            repository.getDeviceListForSubArea("2004", "", 100, "1", object : ITuyaResultCallback<LightingDeviceListBean> {
                override fun onSuccess(page: LightingDeviceListBean) {
                    answers.add(page.devices.map { it.devId }.sorted())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    answers.add(errorCode)
                }
            })
            idle()
        } finally {
            LocalCacheConstant.LOAD_FROM_LOCAL_FIRST = false
        }
        // Read local-first, 2004 first answers the error "103" instead of showing 2003's devices,
        // and then answers its own fetched devices.
        assertEquals(listOf("103", listOf("tuya-ac1", "tuya-l2")), answers)
    }

    @Test
    fun areaControlReachesTheLightsAndIsReadBack() {
        login()
        val area = result<List<AreaBean>> { TuyaCommercialLightingProject.newProjectInstance(5001).getAreaList(it) }!![0]
        // The seeded first area, "Main Building", starts at 80 percent brightness.
        assertEquals(80, AreaBeanConverter.getAreaBeanDps(5001, area).brightnessPercent)
        val wrapper = AreaBeanConverter.convertAreaBean2Wrapper(5001, area)
        val model = AreaControlModel()
        // Each call runs to success in turn. The dps are then read back through the converter,
        // from the area's cloud dps and from device tuya-l2.
        succeeds { model.setSwitch(5001, wrapper, false, it) }
        succeeds { model.setBrightness(5001, wrapper, 40, it) }
        succeeds { model.setTemperature(5001, wrapper, 70, it) }
        succeeds { model.setDpMode(5001, wrapper, AreaDpMode.COLOUR, it) }
        succeeds { model.setColorData(5001, wrapper, "00ff00", it) }
        val dps = AreaBeanConverter.getAreaBeanDps(5001, area)
        assertFalse(dps.switchStatus)
        assertEquals(listOf(40, 70), listOf(dps.brightnessPercent, dps.temperaturePercent))
        assertEquals(AreaDpMode.COLOUR, dps.areaDpMode)
        assertEquals("00ff00", dps.colorData)
        assertEquals("00ff00", JSON.parseObject(LightingCloud.AREAS["2001"]!!.getString("dps"))["colour_data"])
        assertEquals(false, LightingCloud.DEVICES["tuya-l2"]!!.getJSONObject("dps")["switch_led"])
    }

    @Test
    fun transferMovesDevicesOutOfTheirOldGroups() {
        login()
        detail(5001)
        var summary: TransferResultSummary? = null
        // Moving tuya-l2 into area 2003 also takes it out of group 3001.
        TuyaCommercialLightingArea.newAreaInstance(5001, 2003).transferDevices(listOf("tuya-l2"), object : DefaultDeviceTransferListener() {
            override fun handleResult(transferResultSummary: TransferResultSummary) {
                summary = transferResultSummary
            }
        })
        idle()
        assertEquals(listOf("tuya-l2"), summary!!.successDevIds)
        assertEquals(listOf("tuya-l1", "tuya-l2", "tuya-sw1"), devicesIn(2003))
        assertTrue(LightingCloud.GROUPS["3001"]!!.getJSONArray("devIds").isEmpty())

        var error: String? = null
        // Area 9999 does not exist and answers NOT_FOUND. Note that the listener takes the message
        // before the code.
        TuyaCommercialLightingArea.newAreaInstance(5001, 9999).transferDevices(listOf("tuya-l1"), object : DefaultDeviceTransferListener() {
            override fun onError(errorMsg: String?, errorCode: String?) {
                error = errorCode
            }
        })
        idle()
        assertEquals("NOT_FOUND", error)
    }

    @Test
    fun sceneRunsItsActions() {
        // Scene 3001's actions set tuya-l2 to 80 percent brightness.
        succeeds { TuyaCommercialLightingScene.newScene("3001").executeScene(it) }
        assertEquals(80, LightingCloud.DEVICES["tuya-l2"]!!.getJSONObject("dps")["bright_percent"])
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
        // The action is started twice, yet tuya-l4 is added only once.
        TuyaDeviceActivatorManager.startDeviceActiveAction(null, 5001)
        idle()
        TuyaDeviceActivatorManager.startDeviceActiveAction(null, 5001)
        idle()
        assertEquals(listOf("tuya-l4"), added)
    }

    @Test
    fun searchByMacFindsProjectDevicesAndFallsBackToTheCache() {
        login()
        detail(5001)
        val search = TuyaCommercialLightingDevice.getSearchMacManager()
        // Of these two MACs, only the first matches a device in project 5001, namely tuya-l2.
        val macs = "[\"10:00:00:00:10:02\",\"10:00:00:00:20:01\"]"
        var found: ProjectDeviceMacBean? = null
        val callback = object : ITuyaDataCallback<ProjectDeviceMacBean> {
            override fun onSuccess(result: ProjectDeviceMacBean?) {
                found = result
            }

            override fun onError(errorCode: String?, errorMessage: String?) {}
        }
        search.getDeviceListByMac(5001, macs, callback)
        idle()
        assertEquals(listOf("tuya-l2"), found!!.devices.map { it.devId })
        assertEquals("Sales Floor Track Light", TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean("tuya-l2").name)

        // The project is removed from the cloud, and the same search still finds tuya-l2 from the
        // cache.
        LightingCloud.PROJECTS.remove("5001")
        found = null
        search.getDeviceListByMac(5001, macs, callback)
        idle()
        assertEquals(listOf("tuya-l2"), found!!.devices.map { it.devId })
    }
}
