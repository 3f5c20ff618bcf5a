// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice).
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBlueMeshDevice {
    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    void queryAllOnLineStatusByLocal(IResultCallback callback);

    void onDestroy();

    void multicastDps(String meshId, String localId, String dps, IResultCallback callback);
}
