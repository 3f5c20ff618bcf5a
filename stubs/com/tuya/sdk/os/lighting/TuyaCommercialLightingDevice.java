// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice).
package com.tuya.sdk.os.lighting;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.interior.device.ITuyaSearchMacManager;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingDevicePlugin;

/** Facade of the lighting kit for devices. */
public class TuyaCommercialLightingDevice {
    public static ILightingDeviceManager getDeviceManager() {
        ITuyaLightingDevicePlugin plugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        return plugin == null ? null : plugin.getDeviceManager();
    }

    public static ITuyaSearchMacManager getSearchMacManager() {
        ILightingDevicePlugin plugin = PluginManager.service(ILightingDevicePlugin.class);
        return plugin == null ? null : plugin.getSearchMacManager();
    }
}
