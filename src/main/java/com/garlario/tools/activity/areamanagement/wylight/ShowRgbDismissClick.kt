/*
 * Click handler that closes the given dialog, whichever view was clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class ShowRgbDismissClick(private val bottomDialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
