// This file stands in for the vendor UI framework (com.syteno.stencil.utils.PreferencesUtil): the app's preferences.
package com.syteno.stencil.utils;

public class PreferencesUtil {
    public static void set(String key, String value) {
        com.tuya.smart.android.base.utils.PreferencesUtil.set(key, value);
    }

    public static String getString(String key) {
        return com.tuya.smart.android.base.utils.PreferencesUtil.getString(key);
    }
}
