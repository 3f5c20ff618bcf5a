// This file stands in for the vendor device activator kit (com.syteno.stencil.utils.PreferencesGlobalUtil).
package com.syteno.stencil.utils;

/** Preferences kept for the whole app (not per account). */
public class PreferencesGlobalUtil {
    public static void set(String key, String value) {
        com.tuya.smart.android.base.utils.PreferencesUtil.set("global_" + key, value);
    }

    public static String getString(String key) {
        return com.tuya.smart.android.base.utils.PreferencesUtil.getString("global_" + key);
    }
}
