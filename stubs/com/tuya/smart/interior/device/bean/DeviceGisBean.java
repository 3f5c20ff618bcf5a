// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.bean.DeviceGisBean).
package com.tuya.smart.interior.device.bean;

public class DeviceGisBean {
    private double longitude;
    private double latitude;
    private String modeCode;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getModeCode() {
        return modeCode;
    }

    public void setModeCode(String modeCode) {
        this.modeCode = modeCode;
    }
}
