// This file stands in for the vendor lighting SDK (com.tuya.smart.android.common.utils.TuyaUtil).
package com.tuya.smart.android.common.utils;

import android.content.Context;

public class TuyaUtil {
    public static String getLang(Context context) {
        return TyCommonUtil.getLang(context);
    }
}
