// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.SigMeshClient).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;
import com.tuya.smart.sdk.bean.SigMeshBean;

/** The Bluetooth mesh client: a device link, stood in by recording which mesh is started. */
class SigMeshClient implements ITuyaSigMeshClient {
    static final SigMeshClient INSTANCE = new SigMeshClient();
    private SigMeshBean current;
    private SearchDeviceBean connected;

    @Override
    public synchronized void startClient(SigMeshBean sigMeshBean) {
        current = sigMeshBean;
    }

    @Override
    public synchronized void stopClient() {
        current = null;
        connected = null;
    }

    /** Connects to the mesh through a device found in range. */
    @Override
    public synchronized void startConnect(SigMeshBean sigMeshBean, SearchDeviceBean device) {
        current = sigMeshBean;
        connected = device;
    }

    @Override
    public synchronized MeshClientStatusEnum getStatus() {
        return connected != null ? MeshClientStatusEnum.CONNECTED : MeshClientStatusEnum.DISCONNECTED;
    }

    synchronized SigMeshBean getCurrent() {
        return current;
    }
}
