/*
 * Checks that the typed brightness is a whole number from 0 to 100. It then replaces any
 * bright_value entry in the host activity's task list with the scaled value, writes the typed text
 * into the list row at position, refreshes the adapter and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.tasks

class BrightValueConfirmListener(
    private val outer: ExecutionFunctionActivityInitView3,
    private val tv_100: EditText,
    private val position: Int,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (tv_100.getText().toString() == "") {
            outer.activity.showToast("请输入正确数值", false)
            return
        }
        val enteredValue = tv_100.getText().toString().toIntOrNull()
        // toIntOrNull refuses text that isn't a number, so 100 passes while 101 and -1 are
        // refused.
        if (enteredValue == null || enteredValue > 100 || enteredValue < 0) {
            outer.activity.showToast("请输入正确数值", false)
            return
        }
        if (outer.activity.tasks.isNotEmpty()) {
            // The loop keeps the last matching index, so at most one bright_value entry is removed
            // per click.
            var index = -1
            for (i in outer.activity.tasks.indices) {
                if (outer.activity.tasks[i].code == "bright_value") {
                    index = i
                }
            }
            if (index != -1) {
                outer.activity.tasks.remove(outer.activity.tasks[index])
            }
        }
        // the task value is ten times the entered brightness
        outer.activity.tasks.add(
            tasks(
                "bright_value",
                tv_100.getText().toString().replace("%", "").toLong() * 10
            )
        )
        // Typing 55 shows 55 in the row, while the task holds 550.
        outer.activity.datas[position].value =
            "" +
                    tv_100.getText()
        outer.activity.adapter!!.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
