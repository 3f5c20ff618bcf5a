package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingRegion;

/** One region of the lighting kit, as TuyaLightingConfigPlugin hands it out. */
public class LightingRegionImpl implements ILightingRegion {
    private final String regionBean;

    public LightingRegionImpl(String regionBean) {
        this.regionBean = regionBean;
    }
}
