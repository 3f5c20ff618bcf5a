// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.DeviceCountMonitor).
package com.tuya.smart.lighting.sdk.bean;

public class DeviceCountMonitor {
    private int total;
    private int online;
    private int offline;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }
}
