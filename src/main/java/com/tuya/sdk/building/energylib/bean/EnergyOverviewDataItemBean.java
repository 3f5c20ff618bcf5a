/*
 * One overview entry: a double consumption plus three strings for time, unit and i18n name, all
 * stored as given. The time is kept as a String, so this class does no date parsing; unset strings
 * read as null.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyOverviewDataItemBean {

    private double consumption;
    private String time;
    private String unit;
    private String i18nName;

    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }

    public double getConsumption() {
        return consumption;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setI18nName(String i18nName) {
        this.i18nName = i18nName;
    }

    public String getI18nName() {
        return i18nName;
    }

}
