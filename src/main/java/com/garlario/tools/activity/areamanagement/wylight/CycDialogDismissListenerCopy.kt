/*
 * Dismisses the dialog it was given when the view it listens on is clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

class CycDialogDismissListenerCopy(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }
}
