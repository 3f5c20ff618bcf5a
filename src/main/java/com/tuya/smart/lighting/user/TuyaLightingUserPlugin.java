/*
 * Registers a component service for ITuyaLightingUserPlugin that declares no dependencies and does
 * no startup work. It hands out the user object from LightingUser.getInstance() and the user-info
 * manager from LightingUserInfoObserver.getInstance().
 */
package com.tuya.smart.lighting.user;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingUser;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingUser;
import com.tuya.smart.lighting.sdk.api.ILightingUserInfoManager;
import com.tuya.smart.lighting.user.observer.LightingUserInfoObserver;

@TuyaComponentsService(ITuyaLightingUserPlugin.class)
public class TuyaLightingUserPlugin extends AbstractComponentService implements ITuyaLightingUserPlugin{

    /**
     * Left empty because the plugin declares no other components it depends on.
     */
    @Override
    public void dependencies() {

    }

    /**
     * Nothing is set up here; the returned objects are obtained on each getter call.
     */
    @Override
    public void init(Application application) {

    }

    @Override
    public ILightingUser getUserInstance() {
        return LightingUser.getInstance();
    }

    @Override
    public ILightingUserInfoManager getUserInfoManager() {
        return LightingUserInfoObserver.getInstance();
    }
}
