/*
 * Wraps a gateway's device id as an ILightingGateway. The id is set once and is only read back.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGateway;

public class LightingGateway implements ILightingGateway {
    private final String devId;

    public LightingGateway(String devId) {
        this.devId = devId;
    }

    @Override
    public String getDevId() {
        return devId;
    }
}
