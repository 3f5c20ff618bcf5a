/*
 * Seeds a mesh lamp m9 in mesh5001 and makes 5001 the current relation. It puts in the home cache
 * a home that lists mesh5001, then advertises two devices on BleMeshRadio. The facade's mesh
 * client should pass over the unknown one and connect through the known lamp.
 */
package com.tuya.smart.bluemesh

import android.os.Looper
import com.tuya.sdk.home.cache.TuyaHomeCache
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE
import com.tuya.smart.android.blemesh.BleMeshRadio
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.sdk.bean.SigMeshBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The facade's mesh client searches the project's mesh: a known device in range is connected to. */
@RunWith(RobolectricTestRunner::class)
class SigMeshTest {
    @Test
    fun searchConnectsThroughKnownDevice() {
        startSdk()
        // The seeded MAC is lowercase with no colons; it is meant to match the advertised
        // "DC:23:00:00:00:A1".
        LightingCloud.seed("""{"devices": [{"devId": "m9", "homeId": 5001, "areaId": 2001, "name": "Mesh lamp",
            "productId": "p_light", "category": "dj", "mac": "dc23000000a1", "meshId": "mesh5001", "nodeId": "09"}]}""")
        MicroServiceManager.getInstance().findServiceByInterface<AbsRelationService>(AbsRelationService::class.java.name)
            .shiftCurrentRelation(5001, "Flagship Store")
        TuyaHomeCache.getInstance().putHome(HomeBean().apply {
            homeId = 5001
            sigMeshList = listOf(SigMeshBean().apply { meshId = "mesh5001" })
        })
        // This is the 16-bit 0x1828 Bluetooth Mesh Proxy service, written out in the standard
        // base-UUID form.
        val meshService = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb")
        // This device is not in the cloud and advertises a random service, so it gives no way into
        // the mesh.
        BleMeshRadio.advertise(SearchDeviceBean("11:22:33:44:55:66", UUID.randomUUID()))
        BleMeshRadio.advertise(SearchDeviceBean("DC:23:00:00:00:A1", meshService))

        val client = TuyaCommercialLightingBLE.getTuyaSigMeshClient()
        client.startSearch()
        idle()
        // This is a real sleep, because the search waits across time that idle() alone does not
        // move forward. The second idle then runs whatever was posted meanwhile.
        Thread.sleep(2300)
        idle()

        assertEquals(MeshClientStatusEnum.CONNECTED, client.status)
    }
}
