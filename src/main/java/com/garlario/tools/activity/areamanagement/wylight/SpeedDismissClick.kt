/*
 * Click handler that closes the bottom dialog it was built with, whatever view was clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class SpeedDismissClick(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }
}
