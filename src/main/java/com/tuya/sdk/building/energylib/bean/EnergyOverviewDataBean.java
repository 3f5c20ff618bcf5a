/*
 * Groups three lists of EnergyOverviewDataItemBean named history, today and unit, each kept by
 * reference. A list that was never set is null rather than empty, so callers check for null before
 * iterating.
 */
package com.tuya.sdk.building.energylib.bean;

import java.util.List;

public class EnergyOverviewDataBean {

    private List<EnergyOverviewDataItemBean> history;
    private List<EnergyOverviewDataItemBean> today;
    private List<EnergyOverviewDataItemBean> unit;

    public void setHistory(List<EnergyOverviewDataItemBean> history) {
        this.history = history;
    }

    public List<EnergyOverviewDataItemBean> getHistory() {
        return history;
    }

    public void setToday(List<EnergyOverviewDataItemBean> today) {
        this.today = today;
    }

    public List<EnergyOverviewDataItemBean> getToday() {
        return today;
    }

    public void setUnit(List<EnergyOverviewDataItemBean> unit) {
        this.unit = unit;
    }

    public List<EnergyOverviewDataItemBean> getUnit() {
        return unit;
    }


}
