// This file stands in for the vendor UI framework (com.syteno.stencil.utils.ActivityUtils).
package com.syteno.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/** Starts a screen with one of the framework's transitions (0 none; others the default), optionally closing the caller. */
public class ActivityUtils {
    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        activity.startActivity(intent);
        if (anim == 0) {
            activity.overridePendingTransition(0, 0);
        }
        if (finish) {
            activity.finish();
        }
    }
}
