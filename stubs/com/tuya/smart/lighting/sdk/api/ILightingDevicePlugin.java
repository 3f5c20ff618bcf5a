// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingDevicePlugin).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManagerExt;
import com.tuya.smart.interior.device.ITuyaLightingDeviceManager;
import com.tuya.smart.interior.device.ITuyaSearchMacManager;

public interface ILightingDevicePlugin {
    ITuyaDeviceDataCacheManagerExt getDeviceDataCacheManager();

    ITuyaSearchMacManager getSearchMacManager();

    ITuyaLightingDeviceManager getLightingDeviceManager();
}
