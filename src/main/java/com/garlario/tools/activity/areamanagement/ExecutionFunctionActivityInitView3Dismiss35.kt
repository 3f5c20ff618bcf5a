/*
 * Closes the given dialog on any click, leaving tasks and list data untouched.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class ExecutionFunctionActivityInitView3Dismiss35(
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
