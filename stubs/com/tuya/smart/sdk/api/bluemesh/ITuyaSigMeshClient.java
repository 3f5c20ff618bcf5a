// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.bluemesh.ITuyaSigMeshClient).
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.SigMeshBean;

public interface ITuyaSigMeshClient {
    void startClient(SigMeshBean sigMeshBean);

    void stopClient();
}
