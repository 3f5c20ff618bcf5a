// This file stands in for the vendor lighting SDK (a local group of a BLE mesh).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.blemesh.BleMeshNetwork;
import com.tuya.smart.sdk.api.IResultCallback;

/** A mesh's local group: nodes join and leave it in the mesh itself. */
public class BlueMeshLocalGroup {
    private final String meshId;
    private final String localId;

    BlueMeshLocalGroup(String meshId, String localId) {
        this.meshId = meshId;
        this.localId = localId;
    }

    public void addDevice(String nodeId, IResultCallback callback) {
        BleMeshNetwork.groupChange(meshId, localId, nodeId, true, callback);
    }

    public void removeDevice(String nodeId, IResultCallback callback) {
        BleMeshNetwork.groupChange(meshId, localId, nodeId, false, callback);
    }
}
