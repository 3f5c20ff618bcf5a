/*
 * Applies an air-conditioning mode picked in a bottom dialog. On confirm it swaps this device's
 * task in the activity's list for one that carries the mode as a text keyword, shows the mode's
 * label in the list row, refreshes the list and closes the dialog. If nothing was picked, a toast
 * asks for a choice and the dialog stays open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.garlario.tools.bean.monitorType
import kotlin.jvm.internal.Ref

class ExecutionFunctionActivityAirModeConfirm(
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
                // The key joins desc, tv and pid with bars, so "A", "B" and "7" give "A|B|7".
                // Breaking right after remove drops only the first match.
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    break
                }
            }
        }

        if (selected.element!!.name == "制冷") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, "cold"))
            (activity.datas[position] as smart).value = "制冷"
        } else if (selected.element!!.name == "除湿") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, "wet"))
            (activity.datas[position] as smart).value = "除湿"
        } else if (selected.element!!.name == "送风") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, "wind"))
            (activity.datas[position] as smart).value = "送风"
        } else {
            // Any other name, heating included, falls here as "hot".
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, "hot"))
            (activity.datas[position] as smart).value = "制热"
        }

        activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
