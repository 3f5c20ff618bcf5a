package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingCombo;

/** The lighting combo of the kit, one per process, as TuyaLightingComboPlugin hands it out. */
public class LightingComboImpl implements ILightingCombo {
    private static final LightingComboImpl INSTANCE = new LightingComboImpl();

    public static LightingComboImpl getInstance() {
        return INSTANCE;
    }
}
