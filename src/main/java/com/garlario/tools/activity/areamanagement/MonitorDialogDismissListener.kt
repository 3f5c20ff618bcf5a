/*
 * Dismisses the given bottom dialog when its view is clicked, with no other effect.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class MonitorDialogDismissListener(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }
}
