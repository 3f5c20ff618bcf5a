/*
 * Registers as the ILightingPermissionsPlugin component and answers each request with
 * IdentityCacheManager.getInstance(). init and dependencies do nothing, so getUserPermissions
 * needs no setup first.
 */
package com.tuya.smart.lighting.sdk.identity;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingPermissionsPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingPermissions;

/** Gives the user's permissions, kept by IdentityCacheManager. */
@TuyaComponentsService(ILightingPermissionsPlugin.class)
public class LightingPermissionsPlugin extends AbstractComponentService implements ILightingPermissionsPlugin {
    @Override
    public ILightingPermissions getUserPermissions() {
        return IdentityCacheManager.getInstance();
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }
}
