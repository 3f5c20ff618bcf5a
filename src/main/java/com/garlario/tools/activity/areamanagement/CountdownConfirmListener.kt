/*
 * Takes the countdown typed in the dialog and swaps it in for the first countdown entry of the
 * host activity's task list. It then shows the value with a seconds suffix in the row at position,
 * refreshes the adapter and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.tasks

class CountdownConfirmListener(
    private val outer: ExecutionFunctionActivityInitView3,
    private val tv_count_down: EditText,
    private val position: Int,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Empty input, or a number too long for a Long, is rejected. No range is checked before
        // the value is stored.
        if (tv_count_down.text.toString().toLongOrNull() == null) {
            outer.activity.showToast("请输入倒计时", false)
            return
        }
        if (outer.activity.tasks.isNotEmpty()) {
            // The break right after the removal keeps the loop from reading indices that the
            // removal shifted.
            for (i in outer.activity.tasks.indices) {
                if (outer.activity.tasks[i].code == "countdown") {
                    outer.activity.tasks.remove(outer.activity.tasks[i])
                    break
                }
            }
        }
        outer.activity.tasks.add(
            tasks(
                "countdown",
                tv_count_down.text.toString().toLong()
            )
        )
        // Typing 30 stores 30 in the task and shows 30秒 in the row.
        outer.activity.datas[position].value =
            "" +
                    tv_count_down.text.toString() + "秒"
        outer.activity.adapter!!.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
