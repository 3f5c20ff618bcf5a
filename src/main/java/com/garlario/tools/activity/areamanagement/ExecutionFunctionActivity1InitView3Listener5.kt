/*
 * Click handler whose only effect is closing the bottom dialog it was given.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

internal class ExecutionFunctionActivity1InitView3Listener5(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }

}
