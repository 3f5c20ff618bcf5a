/*
 * Confirms an on/off choice for one device from a bottom dialog. selected is a shared holder for
 * the option picked in the dialog's list, and with nothing picked only a toast shows. Otherwise
 * the device's desc|tv|pid task is replaced with a boolean task, the row at position shows 开启 or
 * 关闭, adapter2 is refreshed and the dialog closes.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1DeviceSwitchConfirmWithAdapter(
    private val activity: ExecutionFunctionActivity1,
    private val selected: Ref.ObjectRef<monitorType>,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter2: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (selected.element == null) {
            activity.showToast("请选择一项", false)
            return
        }
        // Replaces any earlier task for this device. The key is desc|tv|pid, the same one
        // ExecutionFunctionActivity1DeviceCountdownConfirm builds.
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    // At most one match is removed, and the break keeps the loop off indices the
                    // removal made invalid.
                    break
                }
            }
        }
        // Only the exact name 开启 maps to true, and any other selected option, whatever its name,
        // yields false and 关闭.
        if (selected.element!!.name == "开启") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, true))
            (activity.datas[position] as smart).value = "开启"
        } else {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, false))
            (activity.datas[position] as smart).value = "关闭"
        }
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
