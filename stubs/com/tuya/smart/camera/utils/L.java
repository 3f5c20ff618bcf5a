// This file stands in for the vendor camera kit (com.tuya.smart.camera.utils.L).
package com.tuya.smart.camera.utils;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
