package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

/**
 * @ Description: 点击dismiss 对话框
 */
class XingchengDismissListener(val bottomDialog :Dialog): View.OnClickListener {
    /**
     * Closes the dialog on any click; the view is ignored.
     */
    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }
}
