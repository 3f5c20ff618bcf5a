// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.ITuyaLightingScene).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaLightingScene {
    void executeScene(IResultCallback callback);
}
