package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingPower;

/** The power business of the kit, as TuyaLightingPowerPlugin hands it out. */
public class LightingPower implements ILightingPower {
}
