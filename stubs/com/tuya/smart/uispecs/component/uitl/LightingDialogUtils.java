// This file stands in for the vendor UI kit (com.tuya.smart.uispecs.component.uitl.LightingDialogUtils).
package com.tuya.smart.uispecs.component.uitl;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/** Text input dialog of the vendor kit: the confirm button is enabled only while the text is not empty. */
public class LightingDialogUtils {
    public static AlertDialog showInputNotEmptyDialog(Context context, String title, String msg, String hint, String text,
                                                      final FamilyDialogUtils.SaveListener listener) {
        final EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(text);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String value = input.getText().toString();
            // The dialog stays open while the text is empty or the listener refuses it.
            if (!TextUtils.isEmpty(value) && listener.onConfirm(value)) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
