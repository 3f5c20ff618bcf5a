/*
 * Confirms an on/off choice picked in the dialog, and does nothing until some monitorType is
 * selected. It replaces the first switch_led entry in the host activity's task list with a boolean
 * one and shows the matching label in the row at position. It then refreshes the adapter and
 * closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class SwitchLedConfirmListener(
    private val outer: ExecutionFunctionActivityInitView3,
    private val selected: Ref.ObjectRef<monitorType?>,
    private val position: Int,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (selected.element == null) {
            outer.activity.showToast("请选择一项", false)
            return
        }
        if (outer.activity.tasks.isNotEmpty()) {
            // The break right after the removal keeps the loop from reading indices that the
            // removal shifted.
            for (i in outer.activity.tasks.indices) {
                if (outer.activity.tasks[i].code == "switch_led") {
                    outer.activity.tasks.remove(outer.activity.tasks[i])
                    break
                }
            }
        }
        // Only the name 开启 gives true; any other selected name stores false and shows 关闭.
        if (selected.element!!.name == "开启") {
            outer.activity.tasks.add(
                tasks(
                    "switch_led",
                    true
                )
            )
            outer.activity.datas[position].value = "开启"
        } else {
            outer.activity.tasks.add(
                tasks(
                    "switch_led",
                    false
                )
            )
            outer.activity.datas[position].value = "关闭"
        }
        outer.activity.adapter!!.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
