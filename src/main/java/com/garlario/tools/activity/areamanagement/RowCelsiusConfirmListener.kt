/*
 * Checks a temperature from a text view after any ℃ sign is stripped. A whole number from 16 to 32
 * replaces this row's task in the activity with a numeric task, puts the text on the row, redraws
 * the list and closes the dialog. Empty or out-of-range input only shows a toast and leaves the
 * dialog open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class RowCelsiusConfirmListener(
    private val activity: ExecutionFunctionActivity,
    private val tv_100: TextView,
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
        // Stripping the sign first lets 24℃ and 24 both pass as 24, while 15, 33 or 2.5 fail.
        if (tv_100.text.toString().replace("℃", "").toIntOrNull() != null && tv_100.text.toString()
                .replace("℃", "").toInt() <= 32 && tv_100.text.toString().replace("℃", "").toInt() >= 16
        ) {
            //添加任务的值
            if (activity.tasks.isNotEmpty()) {
                for (i in activity.tasks.indices) {
                    // Same desc|tv|pid key as the other confirm handlers, so confirming again
                    // replaces the row's task instead of adding a second.
                    if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                        activity.tasks.remove(activity.tasks[i])
                        break
                    }
                }
            }
            activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    tv_100.text.toString().replace("℃", "").toLong()
                )
            )
            // The row keeps the raw text, with its ℃ sign if present, while the task stores only
            // the number.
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
