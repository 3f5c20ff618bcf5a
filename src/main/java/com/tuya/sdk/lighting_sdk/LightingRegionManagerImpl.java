/*
 * Process-wide ILightingRegionManager that holds one LightingRegionRepository and forwards each
 * getRegionList call to it, so every caller shares that repository.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingRegionManager;
import com.tuya.smart.lighting.sdk.bean.LightingRegionListBean;

import java.util.List;

/** The region list of the lighting kit, through LightingRegionRepository (cloud, cache on failure). */
public class LightingRegionManagerImpl implements ILightingRegionManager {
    private static final LightingRegionManagerImpl INSTANCE = new LightingRegionManagerImpl();
    private final LightingRegionRepository repository = new LightingRegionRepository();

    public static LightingRegionManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void getRegionList(ITuyaResultCallback<List<LightingRegionListBean>> callback) {
        // The callback is passed on untouched, so its success or error comes only from the
        // repository.
        repository.getRegionList(callback);
    }
}
