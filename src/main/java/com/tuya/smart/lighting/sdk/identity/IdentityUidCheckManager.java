package com.tuya.smart.lighting.sdk.identity;

import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** The signed-in user whose permissions are cached. */
public class IdentityUidCheckManager {
    public static ITuyaUser getUserInstance() {
        return TuyaHomeSdk.getUserInstance();
    }
}
