/*
 * Mutable holder of six doubles: four numbered q1 to q4, plus an alarm value and a warning value.
 * Each is stored and returned unchanged with no range check. Any value not set reads as 0.0, which
 * callers cannot tell apart from a real zero.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyDefaultConfigValueBean {

    private double q1;
    private double q2;
    private double q3;
    private double q4;
    private double alarm;
    private double warning;

    public void setQ1(double q1) {
        this.q1 = q1;
    }

    public double getQ1() {
        return q1;
    }

    public void setQ2(double q2) {
        this.q2 = q2;
    }

    public double getQ2() {
        return q2;
    }

    public void setQ3(double q3) {
        this.q3 = q3;
    }

    public double getQ3() {
        return q3;
    }

    public void setQ4(double q4) {
        this.q4 = q4;
    }

    public double getQ4() {
        return q4;
    }

    public void setAlarm(double alarm) {
        this.alarm = alarm;
    }

    public double getAlarm() {
        return alarm;
    }

    public void setWarning(double warning) {
        this.warning = warning;
    }

    public double getWarning() {
        return warning;
    }
}
