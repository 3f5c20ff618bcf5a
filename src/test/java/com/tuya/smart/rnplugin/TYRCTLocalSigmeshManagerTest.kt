/*
 * Exercises the React Native local mesh module that its package creates around a
 * ReactApplicationContext. setUp seeds two devices of mesh5001 in home 5001: switch sw1 with node
 * 21 and lamp m9 with node 09. It then stops the mesh client and builds the module. The ok and
 * failed callbacks append a tagged first argument to answers, and last() idles before reading the
 * newest one. The first test shows vendor data failing before startConnect and working after it,
 * along with local groups. The second covers switch relations and scene events, including none
 * after onHostDestroy.
 */
package com.tuya.smart.rnplugin

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.os.TuyaOSMesh
import com.tuya.smart.android.blemesh.BleMeshNetwork
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.panel.reactnative.utils.TYRCTCommonUtil
import com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.TYRCTLocalSigmeshManager
import com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.TYRCTLocalSigmeshManagerPackage
import com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager.bean.LocalSigMeshSceneModel
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.SigMeshBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The panels' local mesh module: local ids, local groups, switch relations, vendor data and scene events (none after the host is destroyed). */
@RunWith(RobolectricTestRunner::class)
class TYRCTLocalSigmeshManagerTest {
    private lateinit var context: ReactApplicationContext
    private lateinit var module: TYRCTLocalSigmeshManager
    private val answers = mutableListOf<Pair<String, Any?>>()
    /**
     * Records the callback's first argument, or null when it is invoked with none.
     */
    private val ok = Callback { answers += "ok" to it.firstOrNull() }
    private val failed = Callback { answers += "failed" to it.firstOrNull() }

    @Before
    fun setUp() {
        startSdk()
        LightingCloud.seed("""{"devices": [
            {"devId": "sw1", "homeId": 5001, "name": "Mesh switch", "productId": "p_light", "meshId": "mesh5001", "nodeId": "21"},
            {"devId": "m9", "homeId": 5001, "name": "Mesh lamp", "productId": "p_light", "meshId": "mesh5001", "nodeId": "09"}]}""")
        // The client is stopped before the module exists. The first vendor call in
        // localGroupsAndVendorDataNeedTheMesh expects the offline failure.
        TuyaOSMesh.getTuyaSigMeshClient().stopClient()
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // single() throws unless the package creates exactly one native module.
        module = TYRCTLocalSigmeshManagerPackage().createNativeModules(context).single() as TYRCTLocalSigmeshManager
    }

    @After
    fun destroyHost() = context.onHostDestroy()

    private fun last(): Pair<String, Any?> {
        // With no recorded answer, List.last throws NoSuchElementException, which fails the test.
        idle()
        return answers.last()
    }

    @Test
    fun localGroupsAndVendorDataNeedTheMesh() {
        assertEquals("TYRCTLocalSigmeshManager", module.name)
        module.getLocalSigMeshLocalId("m9", "mesh5001", ok, failed)
        // The local id of m9 in mesh5001 is its seeded nodeId, 09.
        assertEquals("ok" to "09", last())

        module.vendorChannelWithLocalId("mesh5001", "c001", 0x1200, "0a0b", ok, failed)
        // The failure message must equal the app's ty_lamp_local_scene_mesh_off_line string.
        assertEquals("failed" to RuntimeEnvironment.getApplication().getString(com.garlario.tools.R.string.ty_lamp_local_scene_mesh_off_line), last())

        // Once the client is connected to mesh5001, the group and vendor calls below are expected
        // to succeed.
        TuyaOSMesh.getTuyaSigMeshClient().startConnect(SigMeshBean().apply { meshId = "mesh5001" }, SearchDeviceBean("dc23000000a1", null))
        module.addDeviceToLocalGroup("mesh5001", "c001", "09", ok, failed)
        assertEquals("ok" to true, last())
        module.getSharkSmallGroup("mesh5001", ok, failed)
        val groups = JSON.parseArray(last().second as String)
        assertEquals("c001", groups.getJSONObject(0).getString("localId"))
        // Group c001 lists node 09, the only node added to it just before.
        assertEquals(listOf("09"), groups.getJSONObject(0).getJSONArray("nodeIds").toJavaList(String::class.java))

        module.vendorChannelWithLocalId("mesh5001", "c001", 0x1200, "0a0b", ok, failed)
        assertEquals("ok" to true, last())
        assertEquals("vendor mesh5001/c001 131072004 18 0a0b", BleMeshNetwork.getCommands().last())
    }

    @Test
    fun switchRelationsAndSceneEvents() {
        module.addRelationDevice("sw1", "m9", "mesh5001", ok, failed)
        assertEquals("ok" to true, last())
        // The answer is a JSON page: totalCount 1, with m9, the device just related to sw1, as its
        // only item.
        module.getRelationDeviceList(1, "sw1", "c001", 10, "", ok, failed)
        val page = JSON.parseObject(last().second as String)
        assertEquals(1, page.getIntValue("totalCount"))
        assertEquals("m9", page.getJSONArray("list").getJSONObject(0).getString("devId"))

        // A scene posted on the SDK event bus must go out as a createSceneWithoutMesh event whose
        // map carries the scene name.
        TuyaSdk.getEventBus().post(LocalSigMeshSceneModel("s1", "c001", "Evening"))
        idle()
        val event = TYRCTCommonUtil.getSentEvents().last()
        assertEquals("createSceneWithoutMesh", event[0])
        assertTrue((event[1] as Map<*, *>)["sceneName"] == "Evening")

        context.onHostDestroy()
        TuyaSdk.getEventBus().post(LocalSigMeshSceneModel("s2", "c001", "Night"))
        idle()
        // The last sent event is still the earlier one, so no event went out for the scene posted
        // after onHostDestroy.
        assertEquals(event, TYRCTCommonUtil.getSentEvents().last())
    }
}
