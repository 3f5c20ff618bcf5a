// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.http.HttpEventListener).
package com.tuya.smart.android.network.http;

import okhttp3.EventListener;

/** Event listener of the SDK's HTTP calls (none recorded). */
public class HttpEventListener extends EventListener {
    public static final EventListener.Factory FACTORY = call -> new HttpEventListener();
}
