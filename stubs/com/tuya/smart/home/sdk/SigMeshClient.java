// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.SigMeshClient).
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;
import com.tuya.smart.sdk.bean.SigMeshBean;

/** The Bluetooth mesh client: a device link, stood in by recording which mesh is started. */
class SigMeshClient implements ITuyaSigMeshClient {
    static final SigMeshClient INSTANCE = new SigMeshClient();
    private SigMeshBean current;

    @Override
    public synchronized void startClient(SigMeshBean sigMeshBean) {
        current = sigMeshBean;
    }

    @Override
    public synchronized void stopClient() {
        current = null;
    }

    synchronized SigMeshBean getCurrent() {
        return current;
    }
}
