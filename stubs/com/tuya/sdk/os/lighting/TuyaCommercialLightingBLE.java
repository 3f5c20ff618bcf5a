// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE).
package com.tuya.sdk.os.lighting;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;

/** Facade of the lighting kit for Bluetooth mesh: the mesh managers' client, else the SDK's one mesh client. */
public class TuyaCommercialLightingBLE {
    private static final String MESH_CLIENT = "com.tuya.smart.bluemesh.SigMeshFacadeClient";

    public static ITuyaSigMeshClient getTuyaSigMeshClient() {
        try {
            return (ITuyaSigMeshClient) Class.forName(MESH_CLIENT).getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            return TuyaHomeSdk.getTuyaSigMeshClient();
        }
    }
}
