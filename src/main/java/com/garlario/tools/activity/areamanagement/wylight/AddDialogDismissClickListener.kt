/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener

internal class AddDialogDismissClickListener(private val bottomDialog: Dialog) : OnClickListener {
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }

}
