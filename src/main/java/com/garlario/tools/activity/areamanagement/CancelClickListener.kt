/*
 * Closes the activity's options picker without reading its selection, then calls
 * visbileBottomUIMenu, as the confirm path also does.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View

class CancelClickListener(private val listener: AddNewDateCustomLayoutListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.activity.pvOptions!!.dismiss()
        listener.activity.visbileBottomUIMenu()
    }
}
