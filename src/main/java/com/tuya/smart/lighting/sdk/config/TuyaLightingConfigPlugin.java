/*
 * Component service for lighting configuration that returns a region manager and builds region
 * objects from a region string; init and dependencies do nothing.
 */
package com.tuya.smart.lighting.sdk.config;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingRegionImpl;
import com.tuya.sdk.lighting_sdk.LightingRegionManagerImpl;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingConfigPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingRegion;
import com.tuya.smart.lighting.sdk.api.ILightingRegionManager;

@TuyaComponentsService(ITuyaLightingConfigPlugin.class)
public class TuyaLightingConfigPlugin extends AbstractComponentService implements ITuyaLightingConfigPlugin {
    @Override
    public ILightingRegionManager getRegionManager() {
        // Delegates to LightingRegionManagerImpl.getInstance() on every call instead of keeping a
        // field of its own.
        return LightingRegionManagerImpl.getInstance();
    }

    @Override
    public ILightingRegion newRegionInstance(String regionBean) {
        // Builds a new LightingRegionImpl on each call from the given string, so two calls with
        // the same string give two separate objects.
        return new LightingRegionImpl(regionBean);
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }
}
