// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.ProgressUtils).
package com.tuya.smart.uispecs.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** One full-page loading dialog at a time. */
public class ProgressUtils {
    private static Dialog loading;

    public static synchronized void showLoadingViewFullPage(Context context) {
        hideLoadingViewFullPage();
        try {
            loading = new Dialog(context);
            loading.setContentView(new ProgressBar(context));
            loading.setCancelable(false);
            loading.show();
        } catch (RuntimeException e) {
            loading = null;
        }
    }

    public static synchronized void hideLoadingViewFullPage() {
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (RuntimeException ignored) {
            }
            loading = null;
        }
    }
}
