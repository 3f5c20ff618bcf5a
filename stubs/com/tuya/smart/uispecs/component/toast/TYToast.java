// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.toast.TYToast).
package com.tuya.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

import com.tuya.smart.uispecs.component.toast.core.ToastIcon;

public class TYToast {
    public static void showIcon(Context context, String message, ToastIcon icon) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
