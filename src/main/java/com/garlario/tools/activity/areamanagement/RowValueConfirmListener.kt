/*
 * Checks a number typed into an edit text. A whole number from 10 to 1000 replaces this row's task
 * in the activity with a numeric task, shows the text on the row, redraws the list and closes the
 * dialog. Any other input only shows a toast and keeps the dialog open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class RowValueConfirmListener(
    private val activity: ExecutionFunctionActivity,
    private val tv_100: EditText,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog
) : OnClickListener {
    override fun onClick(v: View) {
        if (tv_100.text.toString() == "") {
            activity.showToast("请输入正确数值", false)
            return
        }
        // toIntOrNull gives null for text like 12.5, and null never equals true, so such text goes
        // to the toast branch, as do 9 and 1001.
        if (tv_100.text.toString().toIntOrNull()?.let { it <= 1000 && it >= 10 } == true) {
            //添加任务的值
            if (activity.tasks.isNotEmpty()) {
                for (i in activity.tasks.indices) {
                    if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                        activity.tasks.remove(activity.tasks[i])
                        break
                    }
                }
            }
            // The text already parsed as an Int from 10 to 1000 above, so this toLong gets a valid
            // whole number.
            activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    tv_100.text.toString().toLong()
                )
            )
            // Store the value as typed on the row, then redraw and close, in the same order as the
            // other confirm handlers.
            activity.datas[position].value = tv_100.text.toString()
            adapter.notifyDataSetChanged()
            bottomDialog.dismiss()
            return
        } else {
            activity.showToast("请输入正确数值", false)
            return
        }
    }
}
