// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingProjectPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

public interface ITuyaLightingProjectPlugin {
    ILightingProject newProjectInstance(long projectId);

    ILightingProjectManager getProjectManager();

    ILightingProjectConfig getProjectConfig();
}
