/*
 * Process-wide ILightingUser that owns one LightingUserService and is created when the class
 * loads.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingUser;

/** The lighting user: hands each call to LightingUserService. */
public class LightingUser implements ILightingUser {
    private static final LightingUser INSTANCE = new LightingUser();
    private final LightingUserService service = new LightingUserService();

    public static LightingUser getInstance() {
        return INSTANCE;
    }

    @Override
    public void getKeyFromPassword(String password, ITuyaResultCallback<String> callback) {
        // The password is passed on unchanged, and the key or the error comes back only through
        // the callback.
        service.fetchKeyByPassword(password, callback);
    }
}
