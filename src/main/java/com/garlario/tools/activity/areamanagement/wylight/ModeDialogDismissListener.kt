/*
 * Click listener that dismisses the dialog given at construction each time a bound view is
 * clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

/**
 * @ Description: 开灯模式 点击对话框
 */
class ModeDialogDismissListener(val bottomDialog :Dialog): View.OnClickListener {
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }

}
