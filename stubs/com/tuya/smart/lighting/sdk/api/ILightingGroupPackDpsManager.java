// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ILightingGroupPackDpsManager {
    void publishDps(String dps, IResultCallback callback);
}
