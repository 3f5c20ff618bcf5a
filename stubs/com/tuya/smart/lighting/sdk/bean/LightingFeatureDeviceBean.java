// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.LightingFeatureDeviceBean).
package com.tuya.smart.lighting.sdk.bean;

public class LightingFeatureDeviceBean {
    private String devId;
    private String areaName;
    private long areaId;
    private int masterGroupJoinStatus;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public int getMasterGroupJoinStatus() {
        return masterGroupJoinStatus;
    }

    public void setMasterGroupJoinStatus(int masterGroupJoinStatus) {
        this.masterGroupJoinStatus = masterGroupJoinStatus;
    }
}
