/*
 * Component service registered for ITuyaLightingProjectPlugin. Every newProjectInstance call
 * builds a new LightingProjectImpl. getProjectManager returns the LightingProjectManager
 * singleton, and getProjectConfig returns one shared config. init and dependencies do nothing.
 */
package com.tuya.sdk.lighting_sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingProjectPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

/** Projects of the lighting kit: one LightingProjectImpl per project, and the project list. */
@TuyaComponentsService(ITuyaLightingProjectPlugin.class)
public class LightingProjectPlugin extends AbstractComponentService implements ITuyaLightingProjectPlugin {
    /**
     * Anonymous ILightingProjectConfig with no overrides, created once and shared by every caller.
     */
    private static final ILightingProjectConfig PROJECT_CONFIG = new ILightingProjectConfig() {
    };

    @Override
    public ILightingProject newProjectInstance(long projectId) {
        return new LightingProjectImpl(projectId);
    }

    @Override
    public ILightingProjectManager getProjectManager() {
        return LightingProjectManager.getInstance();
    }

    @Override
    public ILightingProjectConfig getProjectConfig() {
        return PROJECT_CONFIG;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }
}
