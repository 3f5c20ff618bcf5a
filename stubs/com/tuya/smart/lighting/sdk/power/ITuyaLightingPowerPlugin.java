// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.power.ITuyaLightingPowerPlugin).
package com.tuya.smart.lighting.sdk.power;

import com.tuya.smart.lighting.sdk.api.ILightingPower;

public interface ITuyaLightingPowerPlugin {
    ILightingEnergy newEnergyInstance();

    ILightingPower newPowerBusinessInstance();
}
