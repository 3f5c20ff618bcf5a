package com.garlario.tools.activity.model;

import com.garlario.tools.bean.AreaBeanDps;
import com.garlario.tools.bean.AreaBeanWrapper;
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager;
import com.tuya.smart.lighting.sdk.bean.AreaBean;

public class AreaBeanConverter {

    /**
     * Wraps areaBean and copies the area's current DP values into the wrapper. getAreaBeanDps
     * returns null after a failed lookup, in which case no DP values are copied.
     */
    public static AreaBeanWrapper convertAreaBean2Wrapper(long devId, AreaBean areaBean) {
        AreaBeanWrapper areaBeanWrapper = new AreaBeanWrapper(areaBean);
        AreaBeanDps areaBeanDps = getAreaBeanDps(devId, areaBean);
        if (areaBeanDps != null) {
            areaBeanWrapper.setBrightness(areaBeanDps.getBrightnessPercent());
            areaBeanWrapper.setSwitchOpen(areaBeanDps.getSwitchStatus());
            areaBeanWrapper.setCurrentSceneType(areaBeanDps.getCurrentSceneType());
            areaBeanWrapper.setTemperaturePercent(areaBeanDps.getTemperaturePercent());
            areaBeanWrapper.setAreaDpMode(areaBeanDps.getAreaDpMode());
            areaBeanWrapper.setColorData(areaBeanDps.getColorData());
            areaBeanWrapper.setDps(areaBean.getDps());
            areaBeanWrapper.setName(areaBean.getName());
        }
        return areaBeanWrapper;
    }


    /**
     * Reads each DP from the area's standard DPS manager. Any exception is printed and null is
     * returned. A null areaBean also ends up here.
     */
    public static AreaBeanDps getAreaBeanDps(long devId, AreaBean areaBean) {
        AreaBeanDps areaBeanDps = new AreaBeanDps();
        try {
            ILightingStandardAreaDpsManager manager = TuyaCommercialLightingArea.newAreaInstance(devId, areaBean.getAreaId())
                    .getLightingStandardAreaDpsManagerInstance();
            areaBeanDps.setBrightnessPercent(manager.getBrightPercent());
            areaBeanDps.setSwitchStatus(manager.getSwitchStatus());
            areaBeanDps.setTemperaturePercent(manager.getTemperaturePercent());
            areaBeanDps.setAreaDpMode(manager.getCurrentMode());
            areaBeanDps.setCurrentSceneType(manager.getSceneStatus());
            areaBeanDps.setColorData(manager.getColorData());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return areaBeanDps;
    }
}
