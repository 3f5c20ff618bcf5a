/*
 * Wraps a fixed AreaBean with DP values that callers fill in through setters; only the area itself
 * has a getter, so the other values are write-only here.
 */
package com.garlario.tools.bean;

import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.enums.AreaDpMode;

/** An area's state as handed to an area control view (IAreaControlView.setAreaInfo): the area and its current DP values. */
public class AreaBeanWrapper {
    /**
     * Final, so a wrapper stays tied to the area it was built with.
     */
    private final AreaBean areaBean;
    private int brightness;
    private boolean switchOpen;
    private int currentSceneType;
    private int temperaturePercent;
    private AreaDpMode areaDpMode;
    private String colorData;
    /**
     * Raw DPS text kept beside the separate values; nothing here keeps the two in sync.
     */
    private String dps;
    /**
     * Null until setName is called.
     */
    private String name;

    /**
     * Stores the given area as-is; a null area is not rejected.
     */
    public AreaBeanWrapper(AreaBean areaBean) {
        this.areaBean = areaBean;
    }

    public AreaBean getAreaBean() {
        return areaBean;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public void setCurrentSceneType(int currentSceneType) {
        this.currentSceneType = currentSceneType;
    }

    public void setTemperaturePercent(int temperaturePercent) {
        this.temperaturePercent = temperaturePercent;
    }

    public void setAreaDpMode(AreaDpMode areaDpMode) {
        this.areaDpMode = areaDpMode;
    }

    public void setColorData(String colorData) {
        this.colorData = colorData;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public void setName(String name) {
        this.name = name;
    }
}
