// This file stands in for the vendor lighting SDK (com.tuya.smart.android.device.bean.SubDeviceUpgradeInfoBean).
package com.tuya.smart.android.device.bean;

public class SubDeviceUpgradeInfoBean {
    private String devId;
    private String version;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
