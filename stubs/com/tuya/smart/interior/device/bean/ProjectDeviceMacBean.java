// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.bean.ProjectDeviceMacBean).
package com.tuya.smart.interior.device.bean;

import com.tuya.smart.lighting.sdk.bean.ProductExtBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Devices of a project found by MAC, with their products. */
public class ProjectDeviceMacBean {
    public List<DeviceRespBean> devices = new ArrayList<>();
    public HashMap<String, ProductBean> productBaseInfo = new HashMap<>();
    public HashMap<String, ProductExtBean> productExtInfo = new HashMap<>();

    public List<DeviceRespBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceRespBean> devices) {
        this.devices = devices;
    }
}
