package com.tuya.smart.messagepush.utils;

import java.util.Arrays;
import java.util.List;

public class NotifyUtils {
    /** SMS apps, whose notifications the SMS service reports instead when it may receive SMS. */
    public static List<String> getMMSPackage() {
        return Arrays.asList("com.android.mms", "com.google.android.apps.messaging", "com.samsung.android.messaging");
    }
}
