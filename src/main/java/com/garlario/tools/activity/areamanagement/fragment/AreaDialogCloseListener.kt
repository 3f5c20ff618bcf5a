/*
 * Dismisses the given dialog on any click; AreaDialogClickListener attaches it to the dialog's
 * close icon.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.Dialog
import android.view.View

class AreaDialogCloseListener(private val bottomDialog: Dialog)  : View.OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }
}
