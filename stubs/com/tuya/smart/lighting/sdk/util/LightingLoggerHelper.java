// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.util.LightingLoggerHelper).
package com.tuya.smart.lighting.sdk.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public class LightingLoggerHelper {
    /** Logs the input a step received. */
    public static void input(String tag, Object value) {
        Log.d(String.valueOf(tag), "input: " + JSON.toJSONString(value));
    }
}
