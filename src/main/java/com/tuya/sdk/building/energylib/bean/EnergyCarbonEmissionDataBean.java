/*
 * Mutable holder for carbon-emission figures: two flags, four double totals and a list of
 * EnergyCarbonEmissionDataItemBean entries. Values are stored and returned as given. Unset doubles
 * read as 0.0, unset flags as false and the list as null.
 */
package com.tuya.sdk.building.energylib.bean;

import java.util.List;

public class EnergyCarbonEmissionDataBean {

    private boolean missingLocation;
    private boolean support;
    private double totalCE;
    private double yearCE;
    private double unitCE;
    private double periodCE;
    private List<EnergyCarbonEmissionDataItemBean> list;

    public void setMissingLocation(boolean missingLocation) {
        this.missingLocation = missingLocation;
    }

    public boolean isMissingLocation() {
        return missingLocation;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public boolean isSupport() {
        return support;
    }

    public void setTotalCE(double totalCE) {
        this.totalCE = totalCE;
    }

    public double getTotalCE() {
        return totalCE;
    }

    public void setYearCE(double yearCE) {
        this.yearCE = yearCE;
    }

    public double getYearCE() {
        return yearCE;
    }

    public void setUnitCE(double unitCE) {
        this.unitCE = unitCE;
    }

    public double getUnitCE() {
        return unitCE;
    }

    public void setPeriodCE(double periodCE) {
        this.periodCE = periodCE;
    }

    public double getPeriodCE() {
        return periodCE;
    }

    /**
     * The list is kept by reference, so a caller that changes it after setting also changes what
     * getList returns.
     */
    public void setList(List<EnergyCarbonEmissionDataItemBean> list) {
        this.list = list;
    }

    public List<EnergyCarbonEmissionDataItemBean> getList() {
        return list;
    }
}
