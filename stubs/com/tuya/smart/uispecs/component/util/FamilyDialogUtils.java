// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.util.FamilyDialogUtils).
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/** Confirm dialogs of the vendor kit, as platform AlertDialogs. A button with no text is left out. */
public class FamilyDialogUtils {
    public interface SaveListener {
        boolean onConfirm(String text);

        void onCancel();
    }

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String msg, final ConfirmAndCancelListener listener) {
        return show(new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirmClick())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancelClick()));
    }

    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirmText,
                                                         String cancelText, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, msg, confirmText, cancelText, true, listener);
    }

    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirmText,
                                                         String cancelText, boolean cancelable, final BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable);
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, (d, w) -> listener.onConfirm(d));
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (d, w) -> listener.onCancel(d));
        }
        return show(builder);
    }

    static AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
