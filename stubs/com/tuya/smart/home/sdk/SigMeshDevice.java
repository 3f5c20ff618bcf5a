// This file stands in for the vendor lighting SDK (the BLE mesh device of a home's mesh).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/** One mesh: its devices by node id (from the device cache) and the listener of its local events. */
class SigMeshDevice implements ITuyaBlueMeshDevice {
    private final String meshId;
    private IMeshDevListener listener;

    SigMeshDevice(String meshId) {
        this.meshId = meshId;
    }

    @Override
    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        for (DeviceBean device : DeviceCoreCache.getInstance().getMeshDeviceList(meshId)) {
            if (nodeId != null && nodeId.equals(device.getNodeId())) {
                return device;
            }
        }
        return null;
    }

    @Override
    public void registerMeshDevListener(IMeshDevListener listener) {
        this.listener = listener;
    }

    @Override
    public void unRegisterMeshDevListener() {
        listener = null;
    }

    /** The mesh answers with each device's online state as the cache knows it. */
    @Override
    public void queryAllOnLineStatusByLocal(IResultCallback callback) {
        IMeshDevListener target = listener;
        if (target != null) {
            java.util.List<String> online = new java.util.ArrayList<>();
            java.util.List<String> offline = new java.util.ArrayList<>();
            for (DeviceBean device : DeviceCoreCache.getInstance().getMeshDeviceList(meshId)) {
                (Boolean.TRUE.equals(device.getIsOnline()) ? online : offline).add(device.getNodeId());
            }
            target.onStatusChanged(online, offline, null);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void multicastDps(String meshId, String localId, String dps, IResultCallback callback) {
        com.tuya.smart.android.blemesh.BleMeshNetwork.command("multicast " + meshId + "/" + localId + " " + dps, callback);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
