/*
 * Mutable holder for quota settings at two levels, yearly and seasonal, each with a reset flag, a
 * switch, a former switch, a limit and a list of times, plus a usage switch and two ratios.
 * Nothing here links the fields: setters take values as given and getters return them unchanged.
 * Unset booleans read as false, doubles as 0.0 and lists as null.
 */
package com.tuya.sdk.building.energylib.bean;

import java.util.List;

public class EnergyConfigInfoBean {

    private boolean yearReset;
    private boolean yearSwitch;
    private boolean formerYearSwitch;
    /**
     * The yearly limit is a single double, while the seasonal limit is a list of Double values.
     */
    private double yearLimit;
    /**
     * Time lists hold boxed Long objects, so an element can be null, and unboxing a null element
     * into a long throws NullPointerException.
     */
    private List<Long> yearTimes;
    private boolean seasonReset;
    private boolean seasonSwitch;
    private boolean formerSeasonSwitch;
    private List<Double> seasonLimit;
    private List<Long> seasonTimes;
    private boolean usageSwitch;
    /**
     * The alarm and warning ratios are plain doubles with no range check here.
     */
    private double alarmRatio;
    private double warningRatio;

    public void setYearReset(boolean yearReset) {
        this.yearReset = yearReset;
    }

    public boolean isYearReset() {
        return yearReset;
    }

    public void setYearSwitch(boolean yearSwitch) {
        this.yearSwitch = yearSwitch;
    }

    public boolean isYearSwitch() {
        return yearSwitch;
    }

    public void setFormerYearSwitch(boolean formerYearSwitch) {
        this.formerYearSwitch = formerYearSwitch;
    }

    public boolean isFormerYearSwitch() {
        return formerYearSwitch;
    }

    public void setYearLimit(double yearLimit) {
        this.yearLimit = yearLimit;
    }

    public double getYearLimit() {
        return yearLimit;
    }

    public void setYearTimes(List<Long> yearTimes) {
        this.yearTimes = yearTimes;
    }

    public List<Long> getYearTimes() {
        return yearTimes;
    }

    public void setSeasonReset(boolean seasonReset) {
        this.seasonReset = seasonReset;
    }

    public boolean isSeasonReset() {
        return seasonReset;
    }

    public void setSeasonSwitch(boolean seasonSwitch) {
        this.seasonSwitch = seasonSwitch;
    }

    public boolean isSeasonSwitch() {
        return seasonSwitch;
    }

    public void setFormerSeasonSwitch(boolean formerSeasonSwitch) {
        this.formerSeasonSwitch = formerSeasonSwitch;
    }

    public boolean isFormerSeasonSwitch() {
        return formerSeasonSwitch;
    }

    /**
     * Lists are stored by reference with no copy, so edits to the caller's list after setting are
     * seen through the getter.
     */
    public void setSeasonLimit(List<Double> seasonLimit) {
        this.seasonLimit = seasonLimit;
    }

    public List<Double> getSeasonLimit() {
        return seasonLimit;
    }

    public void setSeasonTimes(List<Long> seasonTimes) {
        this.seasonTimes = seasonTimes;
    }

    public List<Long> getSeasonTimes() {
        return seasonTimes;
    }

    public void setUsageSwitch(boolean usageSwitch) {
        this.usageSwitch = usageSwitch;
    }

    public boolean isUsageSwitch() {
        return usageSwitch;
    }

    public void setAlarmRatio(double alarmRatio) {
        this.alarmRatio = alarmRatio;
    }

    public double getAlarmRatio() {
        return alarmRatio;
    }

    public void setWarningRatio(double warningRatio) {
        this.warningRatio = warningRatio;
    }

    public double getWarningRatio() {
        return warningRatio;
    }
}
