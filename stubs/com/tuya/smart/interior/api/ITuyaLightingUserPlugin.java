// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingUserPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingUser;
import com.tuya.smart.lighting.sdk.api.ILightingUserInfoManager;

public interface ITuyaLightingUserPlugin {
    ILightingUser getUserInstance();

    ILightingUserInfoManager getUserInfoManager();
}
