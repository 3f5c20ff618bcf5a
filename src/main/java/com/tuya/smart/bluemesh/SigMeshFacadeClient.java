package com.tuya.smart.bluemesh;

import com.tuya.smart.bluemesh.manager.SigMeshClientManager;
import com.tuya.smart.bluemesh.manager.SigMeshSearchManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient;
import com.tuya.smart.sdk.bean.SigMeshBean;

/**
 * The mesh client the lighting facade hands out: starting the client sets up the project's mesh through
 * SigMeshClientManager, and a search finds a known device in range and connects through
 * SigMeshSearchManager.
 */
public class SigMeshFacadeClient implements ITuyaSigMeshClient {
    public static final SigMeshFacadeClient INSTANCE = new SigMeshFacadeClient();

    @Override
    public void startClient(SigMeshBean sigMeshBean) {
        SigMeshClientManager.getInstance().initMesh(sigMeshBean);
        SigMeshClientManager.getInstance().startClient();
    }

    @Override
    public void stopClient() {
        SigMeshClientManager.getInstance().stopClient();
    }

    @Override
    public void startSearch() {
        SigMeshSearchManager.getInstance().startSearch();
    }

    @Override
    public void stopSearch() {
        SigMeshSearchManager.getInstance().stopSearch();
    }

    @Override
    public com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum getStatus() {
        return TuyaHomeSdk.getTuyaSigMeshClient().getStatus();
    }
}
