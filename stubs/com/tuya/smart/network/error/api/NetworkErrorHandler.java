// This file stands in for the vendor app framework (com.tuya.smart.network.error.api.NetworkErrorHandler).
package com.tuya.smart.network.error.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows a failed request's message (or its code) to the user. */
public class NetworkErrorHandler {
    public static void showErrorTip(Context context, String code, String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? code : msg, Toast.LENGTH_SHORT).show();
    }
}
