package com.tuya.smart.messagepush.utils;

import android.content.Context;

public class Constant {
    /** The app-private broadcast SystemNotifyService sends each notification on. */
    public static String getBroadcastAction(Context context) {
        return context.getPackageName() + ".messagepush.NOTIFICATION";
    }
}
