// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingRegionManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.LightingRegionListBean;

import java.util.List;

public interface ILightingRegionManager {
    void getRegionList(ITuyaResultCallback<List<LightingRegionListBean>> callback);
}
