/*
 * Confirms the on/off choice made in the selection list. With nothing chosen it shows a toast and
 * keeps the dialog open. Otherwise it replaces this row's task in the activity's tasks with a
 * boolean task and sets the row's shown value. It then redraws the list and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import android.view.View.OnClickListener
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

internal class InitView3Listener88(
    private val activity: ExecutionFunctionActivity,
    private val selectedType: Ref.ObjectRef<monitorType?>,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog
) : OnClickListener {
    override fun onClick(v: View) {
        // Null here means no item was tapped since the dialog opened.
        if (selectedType.element == null) {
            activity.showToast("请选择一项", false)
            return
        }
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                // The task key joins desc, tv and pid with '|'; e.g. desc A, tv B, pid 3 gives
                // A|B|3.
                if (activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    activity.tasks.remove(activity.tasks[i])
                    // Breaking right after the remove means the loop never steps on through the
                    // shrunk list and drops only the first match.
                    break
                }
            }
        }
        // Only the exact name 开启 maps to true; any other selected name stores false and shows 关闭.
        if (selectedType.element!!.name == "开启") {
            activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    true
                )
            )
            activity.datas[position].value = "开启"
        } else {
            activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    false
                )
            )
            activity.datas[position].value = "关闭"
        }
        adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
