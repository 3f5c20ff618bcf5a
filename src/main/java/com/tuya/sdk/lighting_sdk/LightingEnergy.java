package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.power.ILightingEnergy;

/** The energy business of the kit, as TuyaLightingPowerPlugin hands it out. */
public class LightingEnergy implements ILightingEnergy {
}
