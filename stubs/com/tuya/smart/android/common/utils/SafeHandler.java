// This file stands in for the vendor lighting SDK (com.tuya.smart.android.common.utils.SafeHandler).
package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler that hands its messages to a callback (the presenter). */
public class SafeHandler extends Handler {
    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }
}
