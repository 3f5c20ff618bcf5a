/*
 * Click handler whose only effect is dismissing the supplied dialog, nothing else.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class ExecutionFunctionActivityInitView3Dismiss41(
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomDialog.dismiss()
    }
}
