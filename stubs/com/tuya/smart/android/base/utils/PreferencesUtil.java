// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.utils.PreferencesUtil).
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashSet;
import java.util.Set;

/** The SDK's key-value store: the application's shared preferences "tuya_sdk". */
public class PreferencesUtil {
    private static SharedPreferences prefs() {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_sdk", Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static HashSet<String> getStringSet(String key) {
        Set<String> value = prefs().getStringSet(key, null);
        return value == null ? new HashSet<>() : new HashSet<>(value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
