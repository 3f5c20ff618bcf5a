/*
 * A cancel handler: clicking just dismisses the bottom dialog passed to the constructor, saving
 * nothing.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

internal class ExecutionFunctionActivityInitView3DismissListener57(
    val bottomDialog:Dialog
):View.OnClickListener{
    //取消
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }

}
