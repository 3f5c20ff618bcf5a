// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.TuyaDeviceGroupOTADeviceBean).
package com.tuya.smart.sdk.bean;

public class TuyaDeviceGroupOTADeviceBean {
    private String devId;
    private int status;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
