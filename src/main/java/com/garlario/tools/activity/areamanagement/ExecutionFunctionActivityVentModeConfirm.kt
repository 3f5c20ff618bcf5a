/*
 * Applies a ventilation mode picked in a bottom dialog. On confirm it removes this device's task
 * from the activity's list, adds one with code 1L for fan supply or 2L for exhaust, writes that
 * label into the list row, redraws the list and closes the dialog. With no pick, a toast asks for
 * one and the dialog stays open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.garlario.tools.bean.monitorType
import kotlin.jvm.internal.Ref

class ExecutionFunctionActivityVentModeConfirm(
    private val activity: ExecutionFunctionActivity,
    private val selected: Ref.ObjectRef<monitorType?>,
    private val dataSmart: smart,
    private val position: Int,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (selected.element == null) {
            activity.showToast("请选择一项", false)
            return
        }

        // Drop any existing task for this device before adding the new one
        if (!activity.tasks.isEmpty()) {
            for (i in activity.tasks.indices) {
                // The key is desc|tv|pid, for example "A|B|7". The break stops the loop after the
                // first match.
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    break
                }
            }
        }

        if (selected.element!!.name == "送风") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 1L))
            (activity.datas[position] as smart).value = "送风"
        } else if (selected.element!!.name == "排风") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 2L))
            (activity.datas[position] as smart).value = "排风"
        }
        activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
