/*
 * Builds a new SelectPopup on every click, stores it in owner.selectPopup, and shows it anchored
 * to the view11 label. Item picks go to OnlineStatusItemClickListener.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup

class OnlineStatusClickListener(val owner: DevFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.selectPopup = SelectPopup(owner.requireContext(), OnlineStatusItemClickListener(this))
        owner.selectPopup!!.show(owner.view!!.findViewById<TextView>(R.id.view11))
    }
}
