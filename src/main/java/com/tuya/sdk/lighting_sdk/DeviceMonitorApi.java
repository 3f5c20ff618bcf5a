/*
 * Requests the device count for one gid from the cloud; the listener receives the reply parsed
 * into a DeviceCountMonitor, or the failure.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.DeviceCountMonitor;

public class DeviceMonitorApi extends Business {
    public void getDeviceCount(long gid, ResultListener<DeviceCountMonitor> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.count", "1.0");
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceCountMonitor.class, listener);
    }
}
