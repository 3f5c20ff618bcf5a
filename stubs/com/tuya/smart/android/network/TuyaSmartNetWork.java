// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.TuyaSmartNetWork).
package com.tuya.smart.android.network;

import okhttp3.OkHttpClient;

/** The SDK's HTTP client holder. */
public class TuyaSmartNetWork {
    public static boolean mSdk = true;
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static final NetWorkConfig CONFIG = new NetWorkConfig();

    public static synchronized void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static NetWorkConfig getSyteNoNetWorkConfig() {
        return CONFIG;
    }

    public static class NetWorkConfig {
        public boolean isSupportSSLPinning() {
            return false;
        }
    }
}
