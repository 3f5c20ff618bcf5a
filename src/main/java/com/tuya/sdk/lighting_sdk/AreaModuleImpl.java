/*
 * A single process-wide instance of the area module, reached through getInstance; it adds no
 * members of its own.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.sdk.api.area.ITuyaAreaModule;

public class AreaModuleImpl implements ITuyaAreaModule {
    private static final AreaModuleImpl INSTANCE = new AreaModuleImpl();

    public static AreaModuleImpl getInstance() {
        return INSTANCE;
    }
}
