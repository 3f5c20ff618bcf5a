// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean).
package com.tuya.smart.lighting.sdk.bean;

public class ComplexDeviceBean {
    private String devId;
    private int errorType;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
