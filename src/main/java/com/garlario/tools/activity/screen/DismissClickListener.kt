/*
 * Click listener that only dismisses the AlertDialog passed to its constructor.
 */
package com.garlario.tools.activity.screen

import android.app.AlertDialog
import android.view.View

class DismissClickListener(private val alertDialog:AlertDialog):View.OnClickListener {
    override fun onClick(v: View?) {
        alertDialog.dismiss()
    }
}
