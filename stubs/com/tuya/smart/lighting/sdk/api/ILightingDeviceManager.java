// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingDeviceManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ILightingDeviceManager {
    DeviceBean getDeviceBean(String devId);
}
