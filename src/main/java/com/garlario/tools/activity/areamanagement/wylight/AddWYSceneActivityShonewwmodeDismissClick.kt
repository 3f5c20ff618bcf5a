/*
 * A click listener that only dismisses the dialog it was built with, whatever view is clicked.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.Dialog
import android.view.View

internal class AddWYSceneActivityShonewwmodeDismissClick( private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomDialog.dismiss()
    }
}
