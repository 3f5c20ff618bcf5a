/*
 * Shows one configured power switch row with a delete icon, and asks for confirmation before
 * removing it. The row is visible only when switchId is 400. setswitchId can set the value and
 * name before or after the view exists, because onViewCreated applies them as well. Confirming the
 * dialog calls delete on the PowerSwithSetActivity passed to newInstance, or on the host activity
 * when it is one.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garlario.tools.R
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity

class PowerSwitchFragment : Fragment() {
    /**
     * Set only by newInstance and not kept in arguments. The confirm button calls delete on it,
     * or on the host activity when it is unset.
     */
    var sactivity: PowerSwithSetActivity? = null
    /**
     * Only the value 400 makes the switch row visible; any other value hides it.
     */
    var switchId = 0
    var name = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_switch, container, false)
        // Registers the host activity with ManagerActivity each time the view is created.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.img_delete).setOnClickListener { showDialog() }
        // Applies the values that setswitchId stored before the view existed.
        if (switchId == 400) {
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.switch_name).text = name
        } else {
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.GONE
        }
    }


    /**
     * Stores the values first so that a later onViewCreated still sees them. The view is updated
     * right away only when the switch row can be found.
     */
    fun setswitchId(type: Int, name11: String) {
        switchId = type
        name = name11
        // before the view exists the values are applied in onViewCreated
        if (view?.findViewById<LinearLayout>(R.id.lay_switch) != null) {
            if (type == 400) {
                requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.switch_name).text = name
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.GONE
            }
        }
    }

    private fun showDialog() {
        val dialog = AlertDialog.Builder(activity).create()
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // When the activity is finishing the dialog is not shown, but its window is still sized
        // and its buttons are still wired.
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
        val wm = requireActivity().windowManager
        val d = wm.defaultDisplay
        val width = d.width
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        // Tablets get a fixed width of 900 px. Phones get five sixths of the display width, so a
        // 1080 px display gives 1080 - 180 = 900.
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        val but_dialog_title = dialogView.findViewById<TextView>(R.id.tv_message)
        val tv = dialogView.findViewById<TextView>(R.id.tv)
        val tv_name = dialogView.findViewById<EditText>(R.id.edt_content)
        but_dialog_title.text = "移除执行"
        // The shared dialog layout serves as a plain confirmation here: the text input is hidden
        // and the message is shown.
        tv_name.visibility = View.GONE
        tv.visibility = View.VISIBLE
        tv.text = "是否移除执行？"
        val but_dialog_left = dialogView.findViewById<TextView>(R.id.splash_dialog_left)
        val but_dialog_right = dialogView.findViewById<TextView>(R.id.splash_dialog_right)
        // Confirming deletes through the stored activity and falls back to casting the host
        // activity. If neither is a PowerSwithSetActivity, nothing is deleted, and the dialog
        // closes either way.
        but_dialog_right.setOnClickListener {
            (sactivity ?: activity as? PowerSwithSetActivity)?.delete()
            dialog.dismiss()
        }
        but_dialog_left.setOnClickListener { dialog.dismiss() }
        // A transparent colour replaces the window's default background, so only the inflated
        // layout is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    companion object {
        @JvmStatic
        fun newInstance(text: Int, name: String, activity1: PowerSwithSetActivity): PowerSwitchFragment {

            val args = Bundle()
            args.putInt("text", text)
            args.putString("name", name)
            val fragment = PowerSwitchFragment()
            fragment.arguments = args
            fragment.sactivity = activity1
            return fragment
        }
    }
}
