/*
 * Mutable holder of three strings for a chart number, a config id and a pattern, stored and
 * returned unchanged; each reads as null until set.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyChartConfigBean {

    private String chartNo;
    private String configId;
    private String pattern;

    public void setChartNo(String chartNo) {
        this.chartNo = chartNo;
    }

    public String getChartNo() {
        return chartNo;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
