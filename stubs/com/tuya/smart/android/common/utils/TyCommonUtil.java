// This file stands in for the vendor lighting SDK (com.tuya.smart.android.common.utils.TyCommonUtil).
package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class TyCommonUtil {
    /** The language of the app's locale, e.g. "en". */
    public static String getLang(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The country of the SIM card (upper case), else the given default. */
    public static String getCountryCode(Context context, String defaultCode) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        return TextUtils.isEmpty(iso) ? defaultCode : iso.toUpperCase(Locale.ROOT);
    }
}
