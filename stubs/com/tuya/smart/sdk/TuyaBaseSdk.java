// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.TuyaBaseSdk).
package com.tuya.smart.sdk;

import java.util.Locale;

/** Base settings of the SDK: the phone's last known coordinates and the account region. */
public class TuyaBaseSdk {
    private static String latitude;
    private static String longitude;

    public static synchronized void setLatAndLong(String lat, String lon) {
        latitude = lat;
        longitude = lon;
    }

    /** An account outside mainland China. */
    public static boolean isForeignAccount() {
        return !"CN".equals(Locale.getDefault().getCountry());
    }
}
