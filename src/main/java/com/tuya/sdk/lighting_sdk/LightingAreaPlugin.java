/*
 * Component service registered for ILightingAreaPlugin. Every newAreaInstance call builds a new
 * LightingArea. The area manager and the observer manager are each one shared anonymous
 * implementation with no overrides. init and dependencies do nothing.
 */
package com.tuya.sdk.lighting_sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingAreaManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaObserverManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin;

/** Areas of the lighting kit: one LightingArea per (project, area). */
@TuyaComponentsService(ILightingAreaPlugin.class)
public class LightingAreaPlugin extends AbstractComponentService implements ILightingAreaPlugin {
    /**
     * Empty anonymous implementation, created once and returned to every caller of getAreaManager.
     */
    private static final ILightingAreaManager AREA_MANAGER = new ILightingAreaManager() {
    };
    private static final ILightingAreaObserverManager AREA_OBSERVER_MANAGER = new ILightingAreaObserverManager() {
    };

    /**
     * Nothing is cached, so two calls with the same ids return two distinct objects.
     */
    @Override
    public ILightingArea newAreaInstance(long projectId, long areaId) {
        return new LightingArea(projectId, areaId);
    }

    @Override
    public ILightingAreaManager getAreaManager() {
        return AREA_MANAGER;
    }

    @Override
    public ILightingAreaObserverManager getAreaObserverManager() {
        return AREA_OBSERVER_MANAGER;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }
}
