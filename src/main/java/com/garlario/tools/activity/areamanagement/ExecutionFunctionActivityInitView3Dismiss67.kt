/*
 * Cancel button handler: it closes the bottom dialog and records no value.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

// 取消
internal class ExecutionFunctionActivityInitView3Dismiss67(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomDialog.dismiss()
    }
}
