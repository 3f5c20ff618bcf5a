/*
 * Click listener that dismisses its constructor's AlertDialog on any click, ignoring the clicked
 * view.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.view.View

internal class NobelongDismissListener4(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        alertDialog.dismiss()
    }
}
