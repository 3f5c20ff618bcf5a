/*
 * Closes bottomDialog on any click of the view this listener is set on.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class ShowEDtDialogDismissClick(private val bottomDialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }

}
