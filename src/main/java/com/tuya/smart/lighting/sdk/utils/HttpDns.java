/*
 * Resolves host names for OkHttp through the system resolver and logs the time in whole epoch
 * seconds just before and just after each lookup.
 */
package com.tuya.smart.lighting.sdk.utils;

import com.tuya.smart.android.common.utils.L;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {

    private static final String TAG = "HTTP_DNS";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        L.d(TAG,"lookup before:" + System.currentTimeMillis() / 1000);

        // Failures from the system resolver propagate unchanged as UnknownHostException.
        List<InetAddress> addressList = Dns.SYSTEM.lookup(hostname);
        L.d(TAG,"lookup after:" + System.currentTimeMillis() / 1000);

        return addressList;
    }
}
