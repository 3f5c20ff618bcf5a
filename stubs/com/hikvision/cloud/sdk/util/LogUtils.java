/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): debug log. */
package com.hikvision.cloud.sdk.util;

import android.util.Log;

public class LogUtils {
    public static void deBug(String msg) {
        Log.d("CloudOpenSDK", String.valueOf(msg));
    }
}
