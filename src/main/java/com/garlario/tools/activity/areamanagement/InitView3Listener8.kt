/*
 * Click handler that only closes the given dialog and leaves any other state unchanged.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener

internal class InitView3Listener8(private val bottomDialog: Dialog) : OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }
}
