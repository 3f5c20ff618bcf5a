/*
 * Each click builds a new SelectPopup1 and stores it in the owning DevFragment's selectPopup1
 * field. It then shows the popup anchored to the view111 TextView.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup1

class DevFragmentSelectPopupClickListener(val owner: DevFragment) :
    View.OnClickListener {

    private val fragment = owner

    override fun onClick(view: View?) {
        fragment.selectPopup1 = fragment.requireContext()
            .let {
                SelectPopup1(
                    it,
                    DeviceTypeItemClickListener(this)
                )
            }
        // view!! throws when the fragment's view is not yet created or has been destroyed, and
        // requireContext above throws if the fragment is detached.
        fragment.selectPopup1!!.show(fragment.view!!.findViewById<TextView>(R.id.view111))
    }

}
