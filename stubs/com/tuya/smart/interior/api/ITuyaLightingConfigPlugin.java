// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingConfigPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingRegion;
import com.tuya.smart.lighting.sdk.api.ILightingRegionManager;

public interface ITuyaLightingConfigPlugin {
    ILightingRegionManager getRegionManager();

    ILightingRegion newRegionInstance(String regionBean);
}
