/*
 * Treats a click within 500 ms of the last accepted one as a double click; rejected clicks keep
 * the old timestamp.
 */
package com.tuya.evaluation.utils;

public class CheckDoubleClick {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;

        return false;

    }

}
