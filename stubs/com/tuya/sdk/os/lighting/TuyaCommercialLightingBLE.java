// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE).
package com.tuya.sdk.os.lighting;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;

/** Facade of the lighting kit for Bluetooth mesh: the SDK's one mesh client. */
public class TuyaCommercialLightingBLE {
    public static ITuyaSigMeshClient getTuyaSigMeshClient() {
        return TuyaHomeSdk.getTuyaSigMeshClient();
    }
}
