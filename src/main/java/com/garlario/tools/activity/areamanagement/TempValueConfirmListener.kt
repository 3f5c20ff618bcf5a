/*
 * Validates the typed number, then replaces any temp_value task in the activity's shared task list
 * with one holding the new value. It then writes the same text into the row at position, refreshes
 * the adapter and dismisses the dialog. Invalid or empty input only shows a toast and leaves the
 * dialog open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.tasks

class TempValueConfirmListener(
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
        // Accepts 10 to 1000 inclusive.
        val enteredValue = tv_100.getText().toString().toIntOrNull()
        // A null result covers non-numeric text such as "abc" and numbers too large for an Int, so
        // the later toLong() only ever parses a value from 10 to 1000.
        if (enteredValue == null || enteredValue > 1000 || enteredValue < 10) {
            outer.activity.showToast("请输入正确数值", false)
            return
        }
        if (outer.activity.tasks.isNotEmpty()) {
            // Removes the first temp_value task and then breaks, since the list has just changed.
            for (i in outer.activity.tasks.indices) {
                if (outer.activity.tasks[i].code == "temp_value") {
                    outer.activity.tasks.remove(outer.activity.tasks[i])
                    break
                }
            }
        }
        // The value is stored unscaled, so entering 250 gives task value 250 and row text 250.
        outer.activity.tasks.add(
            tasks(
                "temp_value",
                tv_100.getText().toString().toLong()
            )
        )
        // Prefixing with "" turns the field's Editable into a String for the row value.
        outer.activity.datas[position].value =
            "" +
                    tv_100.getText()
        outer.activity.adapter!!.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
