/*
 * Dismisses the AlertDialog passed at construction whenever the view this listener is attached to
 * is clicked.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        alertDialog.dismiss()
    }
}
