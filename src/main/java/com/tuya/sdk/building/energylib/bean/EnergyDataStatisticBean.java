/*
 * Mutable holder for a usage summary: total, consumed and remaining amounts, a used rate, a yearly
 * reference quota, and alarm and warning flags for year and season. Each amount is set on its own,
 * so nothing here recomputes remained or usedRate from total and consumed; each keeps whatever
 * value was last set. Unset doubles read as 0.0 and flags as false.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyDataStatisticBean {

    private double total;
    private double consumed;
    private double remained;
    /**
     * The used rate is stored as received; this class does not fix whether it is a fraction or a
     * percentage.
     */
    private double usedRate;
    private boolean yearAlarm;
    private boolean yearWarning;
    private boolean seasonAlarm;
    private boolean seasonWarning;
    private double yearRefQuota;

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotal() {
        return total;
    }

    public void setConsumed(double consumed) {
        this.consumed = consumed;
    }

    public double getConsumed() {
        return consumed;
    }

    public void setRemained(double remained) {
        this.remained = remained;
    }

    public double getRemained() {
        return remained;
    }

    public void setUsedRate(double usedRate) {
        this.usedRate = usedRate;
    }

    public double getUsedRate() {
        return usedRate;
    }

    public void setYearAlarm(boolean yearAlarm) {
        this.yearAlarm = yearAlarm;
    }

    public boolean isYearAlarm() {
        return yearAlarm;
    }

    public void setYearWarning(boolean yearWarning) {
        this.yearWarning = yearWarning;
    }

    public boolean isYearWarning() {
        return yearWarning;
    }

    public void setSeasonAlarm(boolean seasonAlarm) {
        this.seasonAlarm = seasonAlarm;
    }

    public boolean isSeasonAlarm() {
        return seasonAlarm;
    }

    public void setSeasonWarning(boolean seasonWarning) {
        this.seasonWarning = seasonWarning;
    }

    public boolean isSeasonWarning() {
        return seasonWarning;
    }

    public void setYearRefQuota(double yearRefQuota) {
        this.yearRefQuota = yearRefQuota;
    }

    public double getYearRefQuota() {
        return yearRefQuota;
    }
}
