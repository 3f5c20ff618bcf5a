// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaDevicePlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;

/** The SDK's device plugin: its device cache under the names the callers use. */
public interface ITuyaDevicePlugin {
    DeviceCoreCache getDevListCacheManager();

    DeviceCoreCache getSyteNoDeviceInstance();

    ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager();
}
