/*
 * Confirms an on/off choice for one device. It requires a selection in monitorType, which is set
 * when an option is tapped. Any task keyed desc|tv|pid is replaced by one holding true for the
 * option named 开启 and false for any other. The row text is set to match, the activity adapter
 * redraws, and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1DeviceSwitchConfirm(private val parent: ExecutionFunctionActivity1ItemClickListener, private val monitorType: Ref.ObjectRef<*>, private val dataSmart: smart, private val position: Int, private val bottomDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // element stays null until an option is chosen. In that case the toast is shown, and the
        // tasks and the dialog are left unchanged.
        if (monitorType.element == null) {
            parent.activity.showToast("请选择一项", false)
            return
        }
        if (parent.activity.tasks.isNotEmpty()) {
            val size = parent.activity.tasks.size
            for (i in 0 until size) {
                if (parent.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    parent.activity.tasks.remove(parent.activity.tasks.get(i))
                    break
                }
            }
        }
        // Any option name other than 开启 counts as off and labels the row 关闭.
        if ((monitorType.element as monitorType).name == "开启") {
            parent.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, true))
            parent.activity.datas[position].value = "开启"
        } else {
            parent.activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, false))
            parent.activity.datas[position].value = "关闭"
        }
        parent.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }

}
