/*
 * Mutable holder for four area figures of a building: a total area, an HVAC area, and an upper and
 * a lower limit. The setters store values as given, with no check on the values or between them.
 * Any field not set reads as 0.0.
 */
package com.tuya.sdk.building.energylib.bean;

public class EnergyBuildingAreaBean {

    private double buildingArea;
    private double hvacArea;
    private double areaUpperLimit;
    private double areaLowerLimit;

    public void setBuildingArea(double buildingArea) {
        this.buildingArea = buildingArea;
    }

    public double getBuildingArea() {
        return buildingArea;
    }

    public void setHvacArea(double hvacArea) {
        this.hvacArea = hvacArea;
    }

    public double getHvacArea() {
        return hvacArea;
    }

    public void setAreaUpperLimit(double areaUpperLimit) {
        this.areaUpperLimit = areaUpperLimit;
    }

    public double getAreaUpperLimit() {
        return areaUpperLimit;
    }

    public void setAreaLowerLimit(double areaLowerLimit) {
        this.areaLowerLimit = areaLowerLimit;
    }

    public double getAreaLowerLimit() {
        return areaLowerLimit;
    }
}
