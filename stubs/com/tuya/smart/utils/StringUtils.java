// This file stands in for the vendor lighting SDK (com.tuya.smart.utils.StringUtils).
package com.tuya.smart.utils;

public class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
