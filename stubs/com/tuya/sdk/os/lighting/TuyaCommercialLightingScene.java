// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingScene).
package com.tuya.sdk.os.lighting;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.ITuyaLightingScene;
import com.tuya.smart.interior.api.ITuyaScenePlugin;

/** Facade of the lighting kit for scenes. */
public class TuyaCommercialLightingScene {
    public static ITuyaLightingScene newScene(String sceneId) {
        ITuyaScenePlugin plugin = PluginManager.service(ITuyaScenePlugin.class);
        return plugin == null ? null : plugin.newLightingScene(sceneId);
    }
}
