/*
 * Component service that hands out the lighting combo API; its init and dependency hooks do
 * nothing.
 */
package com.tuya.smart.lighting.sdk.combo;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingComboImpl;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingComboPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingCombo;

@TuyaComponentsService(ILightingComboPlugin.class)
public class TuyaLightingComboPlugin extends AbstractComponentService implements ILightingComboPlugin {


    @Override
    public ILightingCombo getLightingComboInstance() {
        // Returns LightingComboImpl.getInstance() on each call rather than building a new object
        // here.
        return LightingComboImpl.getInstance();
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }
}
