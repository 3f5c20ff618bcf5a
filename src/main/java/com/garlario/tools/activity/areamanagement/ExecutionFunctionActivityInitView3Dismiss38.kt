/*
 * Dismisses the dialog it was built with; no other state is changed.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class ExecutionFunctionActivityInitView3Dismiss38(
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
