/*
 * Sends area-wide lighting commands (mode, switch, brightness, colour temperature, colour data)
 * for one device's area. Each call builds a new area instance from devId and the wrapper's area
 * id, takes its standard DPS manager and passes the callback through, so the model keeps no state.
 * Every setter except setDpMode returns early when the wrapper has no AreaBean.
 */
package com.garlario.tools.activity.model;

import com.garlario.tools.bean.AreaBeanWrapper;
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea;
import com.tuya.smart.lighting.sdk.enums.AreaDpMode;
import com.tuya.smart.sdk.api.IResultCallback;

public class AreaControlModel {


    /**
     * Unlike the other setters, there is no AreaBean check, so a wrapper without one reaches
     * getAreaId on null.
     */
    public void setDpMode(long devId, AreaBeanWrapper areaBeanWrapper, AreaDpMode areaDpMode, IResultCallback iResultCallback) {
        TuyaCommercialLightingArea.newAreaInstance(devId, areaBeanWrapper.getAreaBean().getAreaId()).getLightingStandardAreaDpsManagerInstance()
                .requestMode(areaDpMode, iResultCallback);
    }

    public void setSwitch(long devId, AreaBeanWrapper areaBeanWrapper, boolean flag, IResultCallback iResultCallback) {
        // This early return never invokes iResultCallback, so the caller gets no result for that
        // request.
        if (areaBeanWrapper.getAreaBean() == null) {
            return;
        }
        TuyaCommercialLightingArea.newAreaInstance(devId, areaBeanWrapper.getAreaBean().getAreaId()).getLightingStandardAreaDpsManagerInstance()
                .requestSwitchStatus(flag, iResultCallback);
    }

    public void setBrightness(long devId, AreaBeanWrapper areaBeanWrapper, int brightPercent, IResultCallback iResultCallback) {
        if (areaBeanWrapper.getAreaBean() == null) {
            return;
        }
        TuyaCommercialLightingArea.newAreaInstance(devId, areaBeanWrapper.getAreaBean().getAreaId()).getLightingStandardAreaDpsManagerInstance()
                .requestBrightPercent(brightPercent, iResultCallback);
    }

    /**
     * The value goes to requestTemperaturePercent unchanged, so the caller supplies a percentage.
     */
    public void setTemperature(long devId, AreaBeanWrapper areaBeanWrapper, int tempertature, IResultCallback iResultCallback) {

        if (areaBeanWrapper.getAreaBean() == null) {
            return;
        }

        TuyaCommercialLightingArea.newAreaInstance(devId, areaBeanWrapper.getAreaBean().getAreaId()).getLightingStandardAreaDpsManagerInstance()
                .requestTemperaturePercent(tempertature, iResultCallback);
    }

    public void setColorData(long devId, AreaBeanWrapper areaBeanWrapper, String data, IResultCallback iResultCallback) {
        if (areaBeanWrapper.getAreaBean() == null) {
            return;
        }

        TuyaCommercialLightingArea.newAreaInstance(devId, areaBeanWrapper.getAreaBean().getAreaId()).getLightingStandardAreaDpsManagerInstance()
                .requestSetColorData(data, iResultCallback);
    }

}
