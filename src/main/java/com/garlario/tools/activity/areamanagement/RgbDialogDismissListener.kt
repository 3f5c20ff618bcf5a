/*
 * Closes the bottom dialog it holds when the attached view is clicked.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class RgbDialogDismissListener(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }
}
