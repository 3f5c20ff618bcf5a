/*
 * Shows a delete icon and, when its switchId is 4, a row with the switch name. The id and name
 * come from the arguments that newInstance stores, or from a later setswitchId call once the view
 * exists. Tapping the delete icon opens a confirmation dialog. Its right button calls delete() on
 * the SwithWYDeviceControlActivity passed to newInstance, or on the host activity if no such
 * activity was passed.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import kotlin.jvm.JvmStatic

class SwitchFragment : Fragment() {
    /**
     * 0 doubles as "not yet assigned": onViewCreated reads the arguments only while switchId is
     * still 0, so a nonzero value already set on the field is kept.
     */
    var switchId: Int = 0
    var name=""

    var sactivity: SwithWYDeviceControlActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_switch, container, false)
        // Runs on every view creation, so the host activity is handed to ManagerActivity.instance
        // each time the view is rebuilt.
        ManagerActivity.instance.addActivity(activity)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (switchId == 0) {
            switchId = if (arguments == null) {
                0
            } else {
                // Bundle.getInt returns 0 when the "text" key is absent, leaving switchId at its
                // unassigned value.
                requireArguments().getInt("text")
            }
            name = if (arguments == null) {
                ""
            } else {
                // If arguments exist but hold no "name" string, the !! throws a
                // NullPointerException.
                requireArguments().getString("name")!!
            }
        }
        requireView().findViewById<ImageView>(R.id.img_delete).setOnClickListener( {
            showDialog()
        })

        // Only the value 4 shows the name row: newInstance(4, "A", act) shows "A", while
        // newInstance(2, "A", act) hides the row.
        if(switchId==4){
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.switch_name).text=name
        }else{
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.GONE
        }
    }

    /**
     * Applies the same visibility rule as onViewCreated, but calls requireView, so it must run
     * after onCreateView has returned a view, or it throws IllegalStateException.
     */
    fun setswitchId(type: Int, name11: String) {
        switchId = type
        this.name=name11
        if(switchId==4){
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.switch_name).text=name11
        }else{
            requireView().findViewById<LinearLayout>(R.id.lay_switch).visibility = View.GONE
        }
    }

    private fun showDialog() {
        val alertDialog = AlertDialog.Builder(activity).create()
        val dialogview: View =
            getLayoutInflater().inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(dialogview, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // Only show() is skipped while the activity is finishing; the window setup below still
        // runs on the unshown dialog.
        if (!requireActivity().isFinishing()) {
            alertDialog.show()
        }
        val wm = requireActivity().windowManager
        val d = wm.defaultDisplay
        val screenWidth = d.width

        val mglp: WindowManager.LayoutParams = alertDialog.window!!.attributes
        // Tablets get a fixed 900 px width; phones get five sixths of the screen width with
        // integer division, e.g. 1080 - 1080/6 = 900.
        if (CommonUtil.isPad(requireContext())) {
            mglp.width = 900
        } else {
            mglp.width = screenWidth - screenWidth / 6
        }

        mglp.height = WindowManager.LayoutParams.WRAP_CONTENT
        mglp.gravity = Gravity.CENTER
        alertDialog.getWindow()!!.attributes = mglp
        val tvMessage = dialogview.findViewById<TextView>(R.id.tv_message)
        val tv = dialogview.findViewById<TextView>(R.id.tv)
        val edReason = dialogview.findViewById<EditText>(R.id.edt_content)
        val headName = "移除执行"
        tvMessage.text = headName
        edReason.visibility=View.GONE
        tv.visibility=View.VISIBLE
        val contentStr="是否移除执行？"
        tv.text= contentStr

        val button1: TextView = dialogview.findViewById(R.id.splash_dialog_left)
        val button2: TextView = dialogview.findViewById(R.id.splash_dialog_right)
        // The right button confirms the removal; the left button below only closes the dialog.
        button2.setOnClickListener(View.OnClickListener {
            // sactivity is set only by newInstance; a fragment recreated by the system falls back
            // to its host activity.
            (sactivity ?: activity as? SwithWYDeviceControlActivity)?.delete()
            alertDialog.dismiss()
        })
        button1.setOnClickListener(View.OnClickListener { alertDialog.dismiss() })
        // Clears the window's default background so only the inflated layout's own drawing is
        // visible.
        alertDialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        @JvmStatic
        fun newInstance(text: Int, name: String, activity1: SwithWYDeviceControlActivity): SwitchFragment {
            val fragment = SwitchFragment()
            val args = Bundle()
            args.putInt("text", text)
            args.putString("name", name)
            fragment.arguments = args
            fragment.sactivity=activity1
            return fragment
        }
    }

}
