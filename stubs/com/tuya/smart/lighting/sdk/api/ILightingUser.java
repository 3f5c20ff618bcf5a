// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingUser).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public interface ILightingUser {
    void getKeyFromPassword(String password, ITuyaResultCallback<String> callback);
}
