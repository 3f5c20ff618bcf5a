/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): utilities. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
