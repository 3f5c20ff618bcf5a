// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingDevicePlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;

public interface ITuyaLightingDevicePlugin {
    ILightingDeviceManager getDeviceManager();
}
