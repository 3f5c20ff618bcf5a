// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.DeviceDragItem).
package com.tuya.smart.lighting.sdk.bean;

public class DeviceDragItem {
    private String devId;
    private int index;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
