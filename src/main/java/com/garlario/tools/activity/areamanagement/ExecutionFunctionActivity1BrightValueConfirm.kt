/*
 * Confirms a brightness pick from a bottom dialog by swapping the single "bright_value" task for
 * one built from tv100's percentage text, e.g. "45%" becomes 450. It then labels the row at
 * position, refreshes the activity's adapter and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks

internal class ExecutionFunctionActivity1BrightValueConfirm(
    private val activity: ExecutionFunctionActivity1,
    private val tv100: TextView,
    private val position: Int,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                if (activity.tasks[i].code == "bright_value") {
                    activity.tasks.remove(activity.tasks[i])
                    // The break matters because the index range was fixed before the removal, so
                    // continuing could read past the shortened list.
                    break
                }
            }
        }
        // The shown percentage is sent scaled by 10
        activity.tasks.add(tasks("bright_value", tv100.getText().toString().replace("%", "").toLong() * 10))
        (activity.datas[position] as smart).value = "" + tv100.getText().toString()
        activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
