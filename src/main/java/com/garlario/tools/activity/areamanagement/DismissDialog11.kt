/*
 * Click listener that does nothing but close the dialog it was given.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class DismissDialog11(
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomDialog.dismiss()
    }
}
