/*
 * Component service registered under ITuyaLightingPowerPlugin that builds a new LightingEnergy or
 * LightingPower on every call, keeping no state. Both init and dependencies are empty, so nothing
 * has to run before these calls.
 */
package com.tuya.smart.lighting.sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingEnergy;
import com.tuya.sdk.lighting_sdk.LightingPower;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.lighting.sdk.api.ILightingPower;
import com.tuya.smart.lighting.sdk.power.ILightingEnergy;
import com.tuya.smart.lighting.sdk.power.ITuyaLightingPowerPlugin;

@TuyaComponentsService(ITuyaLightingPowerPlugin.class)
public class TuyaLightingPowerPlugin extends AbstractComponentService implements ITuyaLightingPowerPlugin {

    @Override
    public ILightingEnergy newEnergyInstance() {
        // Returns a new object each time, so callers that need one shared energy object must keep
        // it themselves.
        return new LightingEnergy();
    }

    @Override
    public ILightingPower newPowerBusinessInstance() {
        return new LightingPower();
    }

    /**
     * Left empty; the service needs no setup from the Application.
     */
    @Override
    public void init(Application context) {
    }

    @Override
    public void dependencies() {

    }

}
