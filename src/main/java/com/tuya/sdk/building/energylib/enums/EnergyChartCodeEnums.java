/*
 * Names the three energy charts by numeric codes; their decimal strings are the chart keys in the
 * configuration cache.
 */
package com.tuya.sdk.building.energylib.enums;

public enum EnergyChartCodeEnums {
    DATA_OVERVIEW(2002), // 数据总览

    QUOTA_ENERGY(2003),  // 定额用能

    CARBON_EMISSION(2005);  // 碳排放

    private int value;
    EnergyChartCodeEnums(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
