/*
 * Confirms the LED switch setting from a bottom dialog. Without a selection in selected it shows a
 * toast and returns. Otherwise it swaps the one "switch_led" task for a boolean task, labels the
 * row at position 开启 or 关闭, refreshes the activity's own adapter rather than a passed one, and
 * dismisses the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1SwitchLedConfirm(
    private val activity: ExecutionFunctionActivity1,
    private val selected: Ref.ObjectRef<monitorType>,
    private val position: Int,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (selected.element == null) {
            activity.showToast("请选择一项", false)
            return
        }
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                if (activity.tasks[i].code == "switch_led") {
                    activity.tasks.remove(activity.tasks[i])
                    break
                }
            }
        }
        // Only an option named exactly 开启 gives true.
        if (selected.element!!.name == "开启") {
            activity.tasks.add(tasks("switch_led", true))
            (activity.datas[position] as smart).value = "开启"
        } else {
            activity.tasks.add(tasks("switch_led", false))
            (activity.datas[position] as smart).value = "关闭"
        }
        activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
