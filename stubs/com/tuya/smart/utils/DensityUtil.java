// This file stands in for the vendor lighting SDK (com.tuya.smart.utils.DensityUtil).
package com.tuya.smart.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
