/*
 * Closes the given bottom dialog whenever the attached view is clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class ShowAddDialogDismissClick(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
