// This file stands in for the vendor lighting SDK (com.tuya.smart.utils.ToastUtil).
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
