/*
 * Confirms a countdown typed into an edit text. Empty input or a value above 1000 shows a toast
 * and keeps the dialog open. Otherwise the row's task in the activity is replaced with one holding
 * the number of seconds, the row shows the text, the list redraws and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

//设置任务
internal class RowCountdownConfirmListener(
    private val activity: ExecutionFunctionActivity,
    private val tv_count_down: EditText,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog
) : OnClickListener {
    override fun onClick(v: View) {
        //请设置倒计时值
        if (tv_count_down.getText().toString().length == 0) {
            activity.showToast("请输入倒计时", false)
            return
        }
        // The limit is inclusive: 1000 passes, 1001 is refused.
        if (tv_count_down.getText().toString().toLong() > 1000) {
            activity.showToast("最大倒计时为1000s", false)
            return
        }
        //添加任务的值
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                // Removing the old entry with this key first means a second confirm overwrites the
                // countdown rather than stacking two tasks.
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    break
                }
            }
        }
        activity.tasks.add(
            tasks(
                dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                tv_count_down.getText().toString().toLong()
            )
        )
        // The row shows the text as typed, while the task keeps the parsed Long.
        activity.datas[position].value = tv_count_down.getText().toString()
        adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
