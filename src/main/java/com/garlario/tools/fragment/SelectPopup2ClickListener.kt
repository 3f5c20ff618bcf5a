/*
 * Opens a fresh SelectPopup2 on each click. Its item clicks go to an
 * ExecutionTaskItemClickListener that wraps an ExecutionTaskViewCreatedHandler for the same
 * fragment.
 */
package com.garlario.tools.fragment

import android.view.View
import com.garlario.tools.R
import com.garlario.tools.view.SelectPopup2

/**
 *点击事件监听器
 **/
class SelectPopup2ClickListener(private val taskFragment: ExecutionTaskFragment) : View.OnClickListener
{
    override fun onClick(v: View) {
        with(taskFragment) {
            // Each click replaces the fragment's selectPopup1 reference with a new popup before
            // showing it anchored at view111.
            selectPopup1 = SelectPopup2(requireContext(), ExecutionTaskItemClickListener(ExecutionTaskViewCreatedHandler(this)));
            selectPopup1!!.show(requireView().findViewById(R.id.view111));
        }
    }


}
