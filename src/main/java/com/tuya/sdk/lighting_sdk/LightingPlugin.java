/*
 * Component service registered for ILightingPlugin. Its one job is to return the
 * AreaCacheDisposeManager singleton, which LightingArea hands each loaded sub-area list to when it
 * finds this plugin. init and dependencies do nothing.
 */
package com.tuya.sdk.lighting_sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

@TuyaComponentsService(ILightingPlugin.class)
public class LightingPlugin extends AbstractComponentService implements ILightingPlugin {
    @Override
    public ITuyaLightingAreaCacheDisposeManager getAreaDisposeInstance() {
        return AreaCacheDisposeManager.getInstance();
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }
}
