/*
 * Closes the given bottom dialog on click, changing no task or row state.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View

class InitView3ClickListener20(private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.bottomDialog.dismiss()
    }
}
