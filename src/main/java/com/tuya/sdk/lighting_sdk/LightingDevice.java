/*
 * Wraps a device id as an ILightingDevice. The id is fixed at construction and is only read back.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingDevice;

public class LightingDevice implements ILightingDevice {
    private final String devId;

    public LightingDevice(String devId) {
        this.devId = devId;
    }

    @Override
    public String getDevId() {
        return devId;
    }
}
