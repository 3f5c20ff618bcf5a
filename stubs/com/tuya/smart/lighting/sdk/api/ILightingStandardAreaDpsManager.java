// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.enums.AreaDpMode;
import com.tuya.smart.sdk.api.IResultCallback;

public interface ILightingStandardAreaDpsManager {
    void requestMode(AreaDpMode mode, IResultCallback callback);

    void requestSwitchStatus(boolean open, IResultCallback callback);

    void requestBrightPercent(int percent, IResultCallback callback);

    void requestTemperaturePercent(int percent, IResultCallback callback);

    void requestSetColorData(String colorData, IResultCallback callback);

    int getBrightPercent();

    boolean getSwitchStatus();

    int getTemperaturePercent();

    AreaDpMode getCurrentMode();

    int getSceneStatus();

    String getColorData();
}
