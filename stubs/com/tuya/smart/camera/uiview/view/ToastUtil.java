// This file stands in for the vendor camera kit (com.tuya.smart.camera.uiview.view.ToastUtil).
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
