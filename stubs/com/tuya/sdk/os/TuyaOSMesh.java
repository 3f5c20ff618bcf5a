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
    private static final Service SERVICE = new Service();

    public static Service service() {
        return SERVICE;
    }

    public static class Service {
        /** Sends vendor data to a node or local group of the mesh. */
        public void passThroughByLocal(String meshId, String localId, int nodeType, int opCode, byte[] data, com.tuya.smart.sdk.api.IResultCallback callback) {
            StringBuilder hex = new StringBuilder();
            for (byte b : data) {
                hex.append(String.format("%02x", b));
            }
            com.tuya.smart.android.blemesh.BleMeshNetwork.command("vendor " + meshId + "/" + localId + " " + nodeType + " " + opCode + " " + hex, callback);
        }
    }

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
