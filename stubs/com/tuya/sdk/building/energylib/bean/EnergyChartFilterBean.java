// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.bean.EnergyChartFilterBean).
package com.tuya.sdk.building.energylib.bean;

public class EnergyChartFilterBean {
    private String startTime;
    private String endTime;
    private String granularity;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGranularity() {
        return granularity;
    }

    public void setGranularity(String granularity) {
        this.granularity = granularity;
    }
}
