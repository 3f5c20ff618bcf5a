/*
 * Handles the confirm button of the countdown bottom dialog. Empty input is rejected with a toast.
 * Otherwise any existing "countdown" entry in the activity's task list is replaced by one holding
 * the entered seconds. The row at position then shows the number with a 秒 suffix, the activity
 * adapter redraws, and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.tasks

internal class ExecutionFunctionActivity1CountdownConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val tv_count_down: EditText, private val position: Int, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Empty text stops here, so toLong below is never handed an empty string.
        if (tv_count_down.getText().toString().length == 0) {
            parent.activity.showToast("请输入倒计时", false)
            return
        }
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            // Only the first matching entry is removed. Breaking right after the removal keeps the
            // index loop from reading past the shortened list.
            for (i in 0 until size) {
                if (parent.activity.tasks[i].code == "countdown") {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        parent.activity.tasks.add(tasks("countdown", tv_count_down.getText().toString().toLong()))
        parent.activity.datas[position].value = tv_count_down.getText().toString() + "秒"
        parent.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
