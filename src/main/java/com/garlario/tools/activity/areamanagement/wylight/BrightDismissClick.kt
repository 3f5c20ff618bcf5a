/*
 * Click handler that closes the bottom dialog given to its constructor; it ignores the clicked
 * view, so any view can share it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class BrightDismissClick : View.OnClickListener {
    private val bottomDialog: Dialog


    constructor(bottomDialog: Dialog) {
        this.bottomDialog = bottomDialog
    }

    override fun onClick(v: View?) {
        bottomDialog.dismiss()
    }
}
