/*
 * Shows a dialog of execution options when the view is clicked, attached to the owning
 * AddExecutionActivity. The dialog is sized to the screen, and a label counts the activity's
 * actions whose executorType is 4. Two rows open DialogBelongingAreaActivity with intentType 11 or
 * 22. The third row closes the dialog and shows the activity's timePickerView2 anchored to that
 * row. Each click builds a new dialog and new listeners, and nothing is kept between clicks.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.utils.CommonUtil

class ExecutionDateDialogClickListener(private val activity: AddExecutionActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val dialog = AlertDialog.Builder(activity).create()
        val view = activity.layoutInflater.inflate(R.layout.custom_dialog_date_setting_exce, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing. The sizing, label and
        // listeners below are still set up in either case.
        if (!activity.isFinishing)
            dialog.show()
        //控制弹窗大小
        val d = activity.windowManager.defaultDisplay
        val m = d.width
        val p = dialog.window!!.attributes
        // On tablets the width is fixed at 900 pixels. Otherwise it is five sixths of the display
        // width, using integer division: for example, 1080 - 1080 / 6 = 900.
        if (CommonUtil.isPad(activity))
            p.width = 900
        else
            p.width = m - m / 6
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p
        //弹出的view
        val tv_str = view.findViewById<TextView>(R.id.tv_str)
        // Counts only actions with executorType 4, so an empty list leaves the label at 0.
        var count = 0
        val actions = activity.actions
        if (actions.size > 0)
            for (action in actions) {
                if (action.executorType == 4)
                    count++
            }
        tv_str.text = "将执行" + count + "个"
        val rl1 = view.findViewById<RelativeLayout>(R.id.rl1)
        val rl2 = view.findViewById<RelativeLayout>(R.id.rl2)
        val rl3 = view.findViewById<RelativeLayout>(R.id.rl3)
        // Both area rows start the activity first and then dismiss the dialog. They differ only in
        // the intentType they pass.
        rl1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, DialogBelongingAreaActivity::class.java)
                intent.putExtra("intentType", 11)
                activity.startActivity(intent)
                dialog.dismiss()
            }
        })
        rl2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, DialogBelongingAreaActivity::class.java)
                intent.putExtra("intentType", 22)
                activity.startActivity(intent)
                dialog.dismiss()
            }
        })
        rl3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                activity.timePickerView2?.show(rl3)
            }
        })
        // Clears the default window background so that only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
