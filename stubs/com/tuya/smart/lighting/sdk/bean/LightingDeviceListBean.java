// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean).
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.List;

/** One page of an area's devices. */
public class LightingDeviceListBean {
    public List<DeviceRespBean> devices = new ArrayList<>();
    public String pageToken;
    public boolean hasMore;

    public List<DeviceRespBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceRespBean> devices) {
        this.devices = devices;
    }
}
