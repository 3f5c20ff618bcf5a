/*
 * Turns the option picked in the dialog into an on/off task for one smart item, replacing any
 * earlier task with the same desc|tv|pid key. It then updates the row's shown value, refreshes the
 * activity's adapter and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivityInitView3MonitorConfirmListener48(
    val parent:ExecutionFunctionActivityInitView3,
    val selectedType:Ref.ObjectRef<monitorType?>,
    val dataSmart:smart,val position:Int,val bottomDialog:Dialog
):View.OnClickListener{
    override fun onClick(v: View?) {
        //确认
        if (selectedType.element == null) {
            // Nothing is chosen until an item click fills the holder, so confirming first only
            // shows a toast and keeps the dialog open.
            parent.activity.showToast("请选择一项", false)
            return
        }
        //移除该项已有的任务
        if (!parent.activity.tasks.isEmpty()) {
            for (index in 0 until parent.activity.tasks.size) {
                if ((parent.activity.tasks[index] as tasks).code == "${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}") {
                    parent.activity.tasks.remove(parent.activity.tasks[index])
                    break
                }
            }
        }
        when {
            // Only an option named exactly "开启" yields true; any other name yields false with the
            // row showing "关闭", e.g. picking "关闭" stores false.
            selectedType.element!!.name == "开启" -> {
                parent.activity.tasks.add(tasks("${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}", true))
                (parent.activity.datas[position] as smart).value = "开启"
            }
            else -> {
                parent.activity.tasks.add(tasks("${dataSmart.desc}|${dataSmart.tv}|${dataSmart.pid}", false))
                (parent.activity.datas[position] as smart).value = "关闭"
            }
        }
        parent.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
