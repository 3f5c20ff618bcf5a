/*
 * Component service registered for ITuyaScenePlugin. newLightingScene returns an anonymous scene
 * bound to its id. Each executeScene call sends one scene-execute request through a new Business
 * object and reports a bare success, or an error with the response's code and message. The scene
 * manager is one shared anonymous implementation with no overrides.
 */
package com.tuya.sdk.lighting_sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.home.sdk.api.ITuyaLightingScene;
import com.tuya.smart.home.sdk.api.ITuyaLightingSceneManager;
import com.tuya.smart.interior.api.ITuyaScenePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

/** Scenes of the lighting kit: running one asks the cloud to apply its actions. */
@TuyaComponentsService(ITuyaScenePlugin.class)
public class LightingScenePlugin extends AbstractComponentService implements ITuyaScenePlugin {
    private static final ITuyaLightingSceneManager SCENE_MANAGER = new ITuyaLightingSceneManager() {
    };

    @Override
    public ITuyaLightingScene newLightingScene(final String sceneId) {
        // A new scene object per call, holding only the captured sceneId; nothing is cached.
        return new ITuyaLightingScene() {
            @Override
            public void executeScene(final IResultCallback callback) {
                ApiParams apiParams = new ApiParams("tuya.m.cl.scene.execute", "1.0");
                apiParams.putPostData("sceneId", sceneId);
                // A new Business object is created for each execution, and the reply is parsed as
                // a Boolean.
                new Business().asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                        // The Boolean is not checked: any reply that reaches onSuccess counts as
                        // success, even one that parsed to false.
                        callback.onSuccess();
                    }
                });
            }
        };
    }

    @Override
    public ITuyaLightingSceneManager getLightingSceneManager() {
        return SCENE_MANAGER;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }
}
