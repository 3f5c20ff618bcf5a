/*
 * Exposes the lighting device component's managers through the plugin interface. The search-MAC
 * manager and the lighting device manager come from their singletons, while each cache-manager
 * request builds a fresh DeviceDataCacheManager. init and dependencies have empty bodies, so the
 * component needs no setup before these getters are used.
 */
package com.tuya.sdk.lighting_device;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.DeviceDataCacheManager;
import com.tuya.sdk.lighting_sdk.LightingDeviceManagerImpl;
import com.tuya.sdk.lighting_sdk.SearchMacManagerImpl;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManagerExt;
import com.tuya.smart.interior.device.ITuyaLightingDeviceManager;
import com.tuya.smart.interior.device.ITuyaSearchMacManager;
import com.tuya.smart.lighting.sdk.api.ILightingDevicePlugin;

@TuyaComponentsService(ILightingDevicePlugin.class)
public class TuyaLightingDevicePlugin extends AbstractComponentService implements ILightingDevicePlugin {
    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }

    @Override
    public ITuyaDeviceDataCacheManagerExt getDeviceDataCacheManager() {
        // Returns a new object on every call, unlike the two getters below, which hand back shared
        // singletons.
        return new DeviceDataCacheManager();
    }

    @Override
    public ITuyaSearchMacManager getSearchMacManager() {
        return SearchMacManagerImpl.getInstance();
    }


    @Override
    public ITuyaLightingDeviceManager getLightingDeviceManager() {
        return LightingDeviceManagerImpl.getInstance();
    }

}
