// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.EnergyAreaDetailBean).
package com.tuya.smart.lighting.sdk.bean;

public class EnergyAreaDetailBean {
    private long areaId;
    private double consumption;

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public double getConsumption() {
        return consumption;
    }

    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }
}
