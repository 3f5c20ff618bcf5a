/*
 * Mutable holder of three lists, alarm and warning lists of Integer and a list of Long year
 * limits. Each list is kept by reference and is null until set. Elements are boxed, so any of them
 * may be null.
 */
package com.tuya.sdk.building.energylib.bean;

import java.util.List;

public class EnergyDefaultConfigLimitBean {

    private List<Integer> alarm;
    private List<Integer> warning;
    private List<Long> yearLimit;

    public void setAlarm(List<Integer> alarm) {
        this.alarm = alarm;
    }

    public List<Integer> getAlarm() {
        return alarm;
    }

    public void setWarning(List<Integer> warning) {
        this.warning = warning;
    }

    public List<Integer> getWarning() {
        return warning;
    }

    public void setYearLimit(List<Long> yearLimit) {
        this.yearLimit = yearLimit;
    }

    public List<Long> getYearLimit() {
        return yearLimit;
    }
}
