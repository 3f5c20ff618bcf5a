/*
 * Checks a brightness percentage typed in the dialog, then swaps the item's pending task for one
 * holding ten times the number, e.g. "35%" stores 350, and refreshes the list. Tasks are keyed by
 * the item's desc|tv|pid string.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ExecutionFunctionActivityBrightValueConfirm(
    val parent: ExecutionFunctionActivityInitView3, val tv_100: EditText, val dataSmart:smart,val position:Int, val adapter:BaseQuickAdapter<*,*>,val bottomDialog:Dialog):View.OnClickListener{
    override fun onClick(v: View?) {
        if (tv_100.text.toString() == "") {
            parent.activity.showToast("请输入正确数值", false)
            return
        } else if ((tv_100.text.toString().replace("%", "").toIntOrNull() ?: -1) > 100 || (tv_100.text.toString()
                .replace("%", "").toIntOrNull() ?: -1) < 0
        ) {
            // The % sign is stripped before parsing; non-numeric text becomes -1 and so fails the
            // 0 to 100 range test.
            parent.activity.showToast("请输入正确数值", false)
            return
        }
        //移除该项已有的任务
        if (!parent.activity.tasks.isEmpty()) {
            for (index in 0 until parent.activity.tasks.size) {
                if ((parent.activity.tasks[index] as tasks).code == "${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}") {
                    parent.activity.tasks.remove(parent.activity.tasks[index])
                    // Leaving the loop right after remove keeps the shifted indices from being
                    // read, so only the first matching task is dropped.
                    break
                }
            }
        }
        //保存的值为输入值乘以10
        parent.activity.tasks.add(tasks("${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}", tv_100.text.toString().replace("%","").toLong() * 10))
        (parent.activity.datas[position] as smart).value =  tv_100.text.toString()
        adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
