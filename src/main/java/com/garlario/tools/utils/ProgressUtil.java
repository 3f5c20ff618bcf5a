package com.garlario.tools.utils;

import android.content.Context;

import com.garlario.tools.view.LoadingDialog;

/** One app-wide busy dialog. */
public class ProgressUtil {
    private static LoadingDialog dialog;

    public static void showLoading(Context context, String message) {
        hideLoading();
        dialog = new LoadingDialog.Builder(context).setMessage(message).setCancelable(false).create();
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
