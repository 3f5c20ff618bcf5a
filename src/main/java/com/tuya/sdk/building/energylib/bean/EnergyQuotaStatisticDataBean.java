/*
 * Mutable holder for quota statistics at yearly and seasonal level: start and end times, usage,
 * alarm and warning flags, a reference quota and a limit for each. Setters store values as given,
 * so nothing here checks that start precedes end or that usage and flags agree with the limit.
 * Unset longs and doubles read as 0 and flags as false.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyQuotaStatisticDataBean {

    /**
     * Start and end times are primitive longs, so a missing value cannot be null and shows up as 0
     * instead.
     */
    private long yearStart;
    private long yearEnd;
    private long seasonStart;
    private long seasonEnd;
    /**
     * Usage, reference quota and limit are separate doubles and this class computes no ratio from
     * them; dividing a usage of 5.0 by an unset limit of 0.0 gives Infinity, and 0.0 by 0.0 gives
     * NaN.
     */
    private double yearUsage;
    private double seasonUsage;
    /**
     * Each alarm and warning flag is its own field, so year and season states are set and read
     * independently of each other and of the usage figures.
     */
    private boolean yearAlarm;
    private boolean yearWarning;
    private boolean seasonAlarm;
    private boolean seasonWarning;
    private double yearRefQuota;
    private double seasonRefQuota;
    private double yearLimit;
    private double seasonLimit;

    public void setYearStart(long yearStart) {
        this.yearStart = yearStart;
    }

    public long getYearStart() {
        return yearStart;
    }

    public void setYearEnd(long yearEnd) {
        this.yearEnd = yearEnd;
    }

    public long getYearEnd() {
        return yearEnd;
    }

    public void setSeasonStart(long seasonStart) {
        this.seasonStart = seasonStart;
    }

    public long getSeasonStart() {
        return seasonStart;
    }

    public void setSeasonEnd(long seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public long getSeasonEnd() {
        return seasonEnd;
    }

    public void setYearUsage(double yearUsage) {
        this.yearUsage = yearUsage;
    }

    public double getYearUsage() {
        return yearUsage;
    }

    public void setSeasonUsage(double seasonUsage) {
        this.seasonUsage = seasonUsage;
    }

    public double getSeasonUsage() {
        return seasonUsage;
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

    public void setSeasonRefQuota(double seasonRefQuota) {
        this.seasonRefQuota = seasonRefQuota;
    }

    public double getSeasonRefQuota() {
        return seasonRefQuota;
    }

    public void setYearLimit(double yearLimit) {
        this.yearLimit = yearLimit;
    }

    public double getYearLimit() {
        return yearLimit;
    }

    public void setSeasonLimit(double seasonLimit) {
        this.seasonLimit = seasonLimit;
    }

    public double getSeasonLimit() {
        return seasonLimit;
    }
}
