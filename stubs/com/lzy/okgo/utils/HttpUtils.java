/* Stand-in for OkGo 3's utils.HttpUtils (not served): posting work to the main thread. */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {
    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void runOnUiThread(Runnable runnable) {
        mainHandler().post(runnable);
    }
}
