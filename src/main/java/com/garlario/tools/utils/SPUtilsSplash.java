package com.garlario.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlario.tools.base.AppA;

/** Start-up flags (privacy accepted, first login overlay) in their own preference file. */
public class SPUtilsSplash {
    private static SPUtilsSplash instance;

    private SharedPreferences sp() {
        return AppA.Companion.getInstances().getSharedPreferences("splash", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtilsSplash getInstance() {
        if (instance == null) {
            instance = new SPUtilsSplash();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
