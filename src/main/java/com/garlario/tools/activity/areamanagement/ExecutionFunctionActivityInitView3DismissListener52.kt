/*
 * Only dismisses the given dialog when clicked; no input is read or stored.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

internal class ExecutionFunctionActivityInitView3DismissListener52(val bottomDialog:Dialog):View.OnClickListener{
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }

}
