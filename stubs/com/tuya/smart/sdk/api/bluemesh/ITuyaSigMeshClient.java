// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient).
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

public interface ITuyaSigMeshClient {
    void startClient(SigMeshBean sigMeshBean);

    void stopClient();

    default void startClient(SigMeshBean sigMeshBean, long searchTime) {
        startClient(sigMeshBean);
    }

    /**
     * Empty in this stub, so nothing is searched unless an implementation overrides it; the SDK's
     * mesh client scans for nearby devices.
     */
    default void startSearch() {
    }

    default void stopSearch() {
    }

    default void initMesh(String meshId) {
    }

    default void initMesh(String meshId, boolean debug) {
        initMesh(meshId);
    }

    default void destroyMesh(String meshId) {
    }

    default void startConnect(SigMeshBean sigMeshBean, SearchDeviceBean device) {
    }

    default MeshClientStatusEnum getStatus() {
        return MeshClientStatusEnum.DISCONNECTED;
    }
}
