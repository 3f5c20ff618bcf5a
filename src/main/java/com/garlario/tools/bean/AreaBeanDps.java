/*
 * Plain mutable holder: each DP value is set and read through its own setter and getter, with no
 * checks or conversion.
 */
package com.garlario.tools.bean;

import com.tuya.smart.lighting.sdk.enums.AreaDpMode;

/** The DP values of one area as read from its standard DPS manager (model/AreaBeanConverter). */
public class AreaBeanDps {
    /**
     * Brightness as a percentage; the setter takes any int without clamping.
     */
    private int brightnessPercent;
    /**
     * False until set.
     */
    private boolean switchStatus;
    /**
     * Scene type as an int code; 0 until set.
     */
    private int currentSceneType;
    /**
     * Colour temperature as a percentage, likewise unclamped.
     */
    private int temperaturePercent;
    /**
     * Null until setAreaDpMode is called.
     */
    private AreaDpMode areaDpMode;
    /**
     * Colour value as a string; null until set.
     */
    private String colorData;

    public int getBrightnessPercent() {
        return brightnessPercent;
    }

    public void setBrightnessPercent(int brightnessPercent) {
        this.brightnessPercent = brightnessPercent;
    }

    public boolean getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getCurrentSceneType() {
        return currentSceneType;
    }

    public void setCurrentSceneType(int currentSceneType) {
        this.currentSceneType = currentSceneType;
    }

    public int getTemperaturePercent() {
        return temperaturePercent;
    }

    public void setTemperaturePercent(int temperaturePercent) {
        this.temperaturePercent = temperaturePercent;
    }

    public AreaDpMode getAreaDpMode() {
        return areaDpMode;
    }

    public void setAreaDpMode(AreaDpMode areaDpMode) {
        this.areaDpMode = areaDpMode;
    }

    public String getColorData() {
        return colorData;
    }

    public void setColorData(String colorData) {
        this.colorData = colorData;
    }
}
