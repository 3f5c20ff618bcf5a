// This file stands in for the vendor device activator kit (com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean).
package com.tuya.smart.activator.ui.kit.bean;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** A device on the pairing screens: found or paired (deviceBean), or refused (errorRespBean). */
public class DeviceScanConfigBean {
    public String uuid;
    public String address;
    public String productId;
    public int flag;
    public boolean supportPlugPlay;
    private int deviceType;
    public String deviceConfigId;
    public String deviceConfigName;
    public String deviceConfigIcon;
    public String token;
    public DeviceBean deviceBean;
    public TyDeviceActiveLimitBean errorRespBean;

    public boolean isSupportPlugPlay() {
        return supportPlugPlay;
    }

    public int getRealDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
