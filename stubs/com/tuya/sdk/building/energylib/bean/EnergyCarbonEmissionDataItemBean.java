// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.bean.EnergyCarbonEmissionDataItemBean).
package com.tuya.sdk.building.energylib.bean;

public class EnergyCarbonEmissionDataItemBean {
    private String time;
    private double value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
