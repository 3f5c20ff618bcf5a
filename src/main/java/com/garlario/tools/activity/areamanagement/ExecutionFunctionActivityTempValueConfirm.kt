/*
 * Checks for a whole number from 0 to 100 typed in the dialog, then replaces the item's task keyed
 * desc|tv|pid with one holding that number unchanged, e.g. "25" stores 25. It then updates the row
 * text and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ExecutionFunctionActivityTempValueConfirm(
    val parent: ExecutionFunctionActivityInitView3,
    val tv_100: EditText,
    val dataSmart:smart,val position:Int,
    val adapter: BaseQuickAdapter<*, *>,
    val bottomDialog:Dialog
):View.OnClickListener{
    override fun onClick(v: View?) {
        if (tv_100.text.toString() == "") {
            parent.activity.showToast("请输入正确数值", false)
            return
        } else if (tv_100.text.toString().toIntOrNull() == null || tv_100.text.toString().toInt() > 100 || tv_100.text.toString()
                .toInt() < 0
        ) {
            // Unlike the brightness confirm, no % sign is stripped before toIntOrNull, so "25%"
            // fails here and gets this toast.
            parent.activity.showToast("请输入正确数值", false)
            return
        }
        //移除该项已有的任务
        if (!parent.activity.tasks.isEmpty()) {
            for (index in 0 until parent.activity.tasks.size) {
                if ((parent.activity.tasks[index] as tasks).code == "${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}") {
                    parent.activity.tasks.remove(parent.activity.tasks[index])
                    // Breaking right after remove means only the first task with this key is
                    // dropped and no shifted index is read.
                    break
                }
            }
        }
        parent.activity.tasks.add(tasks("${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}", tv_100.text.toString().replace("%","").toLong()))
        (parent.activity.datas[position] as smart).value =  tv_100.text.toString()
        adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
