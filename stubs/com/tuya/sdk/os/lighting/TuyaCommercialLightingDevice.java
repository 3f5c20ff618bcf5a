// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice).
package com.tuya.sdk.os.lighting;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;

/** Facade of the lighting kit for devices. */
public class TuyaCommercialLightingDevice {
    public static ILightingDeviceManager getDeviceManager() {
        ITuyaLightingDevicePlugin plugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        return plugin == null ? null : plugin.getDeviceManager();
    }
}
