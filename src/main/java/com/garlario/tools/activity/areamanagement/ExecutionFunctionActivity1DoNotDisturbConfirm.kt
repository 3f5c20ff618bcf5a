/*
 * Confirms the do-not-disturb choice. Once an option is selected in monitorType, the first
 * "do_not_disturb" task is removed and a new one is added that is true only for 开启. The row is
 * labelled 开启 or 关闭, the activity adapter redraws, and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1DoNotDisturbConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val monitorType: Ref.ObjectRef<*>, private val position: Int, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no selection yet, a toast is shown and the task list, the row and the dialog are
        // all left as they were.
        if (monitorType.element == null) {
            parent.activity.showToast("请选择一项", false)
            return
        }
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            // Removing before adding means repeated confirms swap the entry instead of stacking
            // copies of it.
            for (i in 0 until size) {
                if (parent.activity.tasks[i].code == "do_not_disturb") {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        if ((monitorType.element as monitorType).name == "开启") {
            parent.activity.tasks.add(tasks("do_not_disturb", true))
            parent.activity.datas[position].value = "开启"
        } else {
            parent.activity.tasks.add(tasks("do_not_disturb", false))
            parent.activity.datas[position].value = "关闭"
        }
        parent.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
