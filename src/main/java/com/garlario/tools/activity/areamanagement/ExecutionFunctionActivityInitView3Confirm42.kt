/*
 * Turns a mode choice from a bottom dialog into a task for one device. When confirm is clicked,
 * the device's old task is removed from the activity's task list, a new task with a numeric mode
 * code is added, the row at position gets the matching label, and the adapter refresh runs before
 * the dialog closes. An empty Ref holder only triggers a toast asking for a selection.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.garlario.tools.bean.monitorType
import kotlin.jvm.internal.Ref

class ExecutionFunctionActivityInitView3Confirm42(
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
                // Matching uses desc, tv and pid joined with bars, so "A", "B" and "7" give
                // "A|B|7". Only the first equal task is removed.
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    break
                }
            }
        }

        if (selected.element!!.name == "制冷") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 1L))
            (activity.datas[position] as smart).value = "制冷"
        } else if (selected.element!!.name == "制热") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 2L))
            (activity.datas[position] as smart).value = "制热"
        } else if (selected.element!!.name == "自动") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 0L))
            (activity.datas[position] as smart).value = "自动"
        } else if (selected.element!!.name == "送风") {
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 3L))
            (activity.datas[position] as smart).value = "送风"
        } else {
            // This covers every unmatched name, dehumidify included, with 4L. The codes above are
            // 1L for cool, 2L for heat, 0L for auto and 3L for fan.
            activity.tasks.add(tasks(dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid, 4L))
            (activity.datas[position] as smart).value = "除湿"
        }

        activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
