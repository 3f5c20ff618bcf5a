// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingUserInfoManager).
package com.tuya.smart.lighting.sdk.api;

public interface ILightingUserInfoManager {
    void registerObserver(Runnable observer);

    void unRegisterObserver(Runnable observer);
}
