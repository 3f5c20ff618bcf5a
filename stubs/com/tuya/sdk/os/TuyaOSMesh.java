// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.TuyaOSMesh).
package com.tuya.sdk.os;

import com.tuya.smart.android.blemesh.BleMeshRadio;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch;
import com.tuya.smart.android.blemesh.builder.SearchBuilder;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;

/** Facade of the BLE mesh kit: searches and the mesh client. */
public class TuyaOSMesh {
    private static final Activator ACTIVATOR = new Activator();

    public static Activator activator() {
        return ACTIVATOR;
    }

    public static ITuyaSigMeshClient getTuyaSigMeshClient() {
        return TuyaHomeSdk.getTuyaSigMeshClient();
    }

    public static class Activator {
        public ITuyaBlueMeshSearch newTuyaBlueMeshSearch(SearchBuilder builder) {
            return BleMeshRadio.newSearch(builder);
        }
    }
}
