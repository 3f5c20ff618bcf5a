// This file stands in for the vendor device activator kit (com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi).
package com.tuya.smart.activator.ui.kit.utils.wifiutil;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.tuya.smart.sdk.TuyaSdk;

public class Wifi {
    /** The SSID of the Wi-Fi the phone is on, without quotes; empty when unknown. */
    public static String getCurrentSsid() {
        WifiManager wifi = (WifiManager) TuyaSdk.getApplication().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getSSID();
        return ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) ? "" : ssid.replace("\"", "");
    }
}
