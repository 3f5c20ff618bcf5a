// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ILightingPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

public interface ILightingPlugin {
    ITuyaLightingAreaCacheDisposeManager getAreaDisposeInstance();
}
