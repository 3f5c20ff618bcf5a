/*
 * Closes the given dialog on any click; the clicked view is not read.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class DismissClickListenerCopy(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }
}
