// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.GroupDeviceBean).
package com.tuya.smart.sdk.bean;

import com.tuya.smart.interior.device.bean.DeviceRespBean;

public class GroupDeviceBean extends DeviceRespBean {
    private boolean joined;

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
