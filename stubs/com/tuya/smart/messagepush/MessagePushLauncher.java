// This file stands in for the vendor app host's start of the message push module (the host starts it for a signed-in user).
package com.tuya.smart.messagepush;

import android.content.Context;

import com.tuya.smart.sdk.TuyaSdk;

/** Starts the message push manager for each signed-in user and stops it when the user signs out. */
public final class MessagePushLauncher {
    private static final String IMPL = "com.tuya.smart.messagepush.impl.MessagePushImpl";
    private static Object manager;

    private MessagePushLauncher() {
    }

    public static synchronized void onUserChanged(boolean signedIn) {
        Context context = TuyaSdk.getApplication();
        if (context == null) {
            return;
        }
        try {
            if (manager != null) {
                manager.getClass().getMethod("stopService", Context.class).invoke(manager, context);
                manager = null;
            }
            if (signedIn) {
                manager = Class.forName(IMPL).getDeclaredConstructor().newInstance();
                manager.getClass().getMethod("startService", Context.class).invoke(manager, context);
            }
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("MessagePushLauncher", "message push not available: " + e);
        }
    }
}
