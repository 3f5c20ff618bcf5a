/*
 * Pairs a limit bean with a default-value bean, both stored by reference and null until set, so
 * callers check each for null before reading its fields.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyDefaultConfigBean {

    private EnergyDefaultConfigLimitBean limit;
    private EnergyDefaultConfigValueBean defaultValue;

    public void setLimit(EnergyDefaultConfigLimitBean limit) {
        this.limit = limit;
    }

    public EnergyDefaultConfigLimitBean getLimit() {
        return limit;
    }

    public void setDefaultValue(EnergyDefaultConfigValueBean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public EnergyDefaultConfigValueBean getDefaultValue() {
        return defaultValue;
    }
}
