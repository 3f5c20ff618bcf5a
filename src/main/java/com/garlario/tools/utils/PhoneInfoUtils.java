package com.garlario.tools.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlario.tools.R;
import com.garlario.tools.base.AppA;

/** Toasts through the application context, so callers need no Context of their own. */
public class PhoneInfoUtils {

    public static void showToast(String msg, boolean longTime) {
        AppA app = AppA.Companion.getInstances();
        if (app == null) {
            return;
        }
        Toast.makeText(app, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Centred toast on the toast_yuzhou layout. */
    public static void showToast1(String msg) {
        AppA app = AppA.Companion.getInstances();
        if (app == null) {
            return;
        }
        View view = LayoutInflater.from(app).inflate(R.layout.toast_yuzhou, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(msg);
        Toast toast = new Toast(app);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
