/*
 * Screen size helpers based on display metrics.
 */
package com.garlario.tools.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        // The +0.5f rounds: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
