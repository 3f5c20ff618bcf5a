/*
 * Dismisses the given bottom dialog on click without touching tasks, rows or any adapter.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

internal class ExecutionFunctionActivity1InitView3Click2(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomDialog.dismiss()
    }
}
