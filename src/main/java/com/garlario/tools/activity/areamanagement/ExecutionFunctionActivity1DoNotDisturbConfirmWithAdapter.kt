/*
 * Confirms the do-not-disturb setting from a bottom dialog. With no option in selected it only
 * shows a toast. Otherwise it replaces the single "do_not_disturb" task with a boolean one, shows
 * 开启 or 关闭 on the row at position, refreshes adapter2 and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1DoNotDisturbConfirmWithAdapter(
    private val activity: ExecutionFunctionActivity1,
    private val selected: Ref.ObjectRef<monitorType>,
    private val position: Int,
    private val adapter2: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (selected.element == null) {
            activity.showToast("请选择一项", false)
            return
        }
        if (activity.tasks.isNotEmpty()) {
            for (i in activity.tasks.indices) {
                if (activity.tasks[i].code == "do_not_disturb") {
                    activity.tasks.remove(activity.tasks[i])
                    // Removes at most one task, and the break keeps the loop off indices past the
                    // shortened list.
                    break
                }
            }
        }
        // True only when the picked option's name is exactly 开启, and every other option stores
        // false.
        if (selected.element!!.name == "开启") {
            activity.tasks.add(tasks("do_not_disturb", true))
            (activity.datas[position] as smart).value = "开启"
        } else {
            activity.tasks.add(tasks("do_not_disturb", false))
            (activity.datas[position] as smart).value = "关闭"
        }
        adapter2.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
