// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingProject).
package com.tuya.sdk.os.lighting;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaLightingProjectPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

/** Facade of the lighting kit for projects; hands each call to the registered project plugin. */
public class TuyaCommercialLightingProject {
    public static ILightingProject newProjectInstance(long projectId) {
        ITuyaLightingProjectPlugin plugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        return plugin == null ? null : plugin.newProjectInstance(projectId);
    }

    public static ILightingProjectManager getLightingProjectManager() {
        ITuyaLightingProjectPlugin plugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        return plugin == null ? null : plugin.getProjectManager();
    }
}
