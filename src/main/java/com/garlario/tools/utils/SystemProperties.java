package com.garlario.tools.utils;

import java.lang.reflect.Method;

/** Reads system properties such as ro.miui.notch; "" when absent. */
public class SystemProperties {
    private static final SystemProperties INSTANCE = new SystemProperties();

    public static SystemProperties getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
