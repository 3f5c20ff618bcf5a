/*
 * Holds the single process-wide instance of this ITuyaDevConverterManager. It is created when the
 * class loads and returned by getInstance.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.interior.device.ITuyaDevConverterManager;

public class LightingDevConverterManager implements ITuyaDevConverterManager {
    private static final LightingDevConverterManager INSTANCE = new LightingDevConverterManager();

    public static LightingDevConverterManager getInstance() {
        return INSTANCE;
    }
}
