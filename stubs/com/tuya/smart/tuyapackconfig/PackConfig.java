// This file stands in for the vendor app framework (com.tuya.smart.tuyapackconfig.PackConfig): the app's pack configuration.
package com.tuya.smart.tuyapackconfig;

import java.util.HashMap;
import java.util.Map;

/** Build-time switches of the app pack; a key that the pack does not set gives the default. */
public class PackConfig {
    private static final Map<String, Boolean> VALUES = new HashMap<>();

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = VALUES.get(key);
        return value == null ? defaultValue : value;
    }
}
