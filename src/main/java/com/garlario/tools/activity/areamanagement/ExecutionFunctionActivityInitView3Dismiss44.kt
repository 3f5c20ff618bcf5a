/*
 * Closes the passed-in dialog when clicked; tasks and rows stay as they were.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class ExecutionFunctionActivityInitView3Dismiss44(
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
