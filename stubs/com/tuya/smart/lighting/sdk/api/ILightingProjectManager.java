// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingProjectManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

public interface ILightingProjectManager {
    void getProjectList(ITuyaGetHomeListCallback callback);
}
