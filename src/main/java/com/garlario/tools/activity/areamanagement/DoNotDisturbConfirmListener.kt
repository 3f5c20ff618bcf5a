/*
 * Handles the confirm button of a bottom dialog that sets do-not-disturb on the outer activity.
 * With no choice in the shared holder it shows a toast asking the user to pick one item and leaves
 * the dialog open. Otherwise it replaces any do_not_disturb task with one carrying true or false,
 * writes the matching label into the row at position, redraws the list and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class DoNotDisturbConfirmListener(
    private val outer: ExecutionFunctionActivityInitView3,
    private val monitorType: Ref.ObjectRef<monitorType?>,
    private val position: Int,
    private val bottomDialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (this.monitorType.element == null) {
            outer.activity.showToast("请选择一项", false)
        } else {

            // Removing the first match first means repeated confirms leave one do_not_disturb
            // task. break stops the loop before it reads past the shortened list.
            if (!outer.activity.tasks.isEmpty()) {
                for (index in 0..<outer.activity.tasks.size) {
                    if (outer.activity.tasks[index].code ==
                        "do_not_disturb"
                    ) {
                        outer.activity.tasks.remove(outer.activity.tasks[index])
                        break
                    }
                }
            }
            // Only the exact name 开启 records true. Any other name, not just 关闭, records false.
            when (this.monitorType.element!!.name) {
                "开启" -> {
                    outer.activity.tasks.add(tasks("do_not_disturb", true))
                    outer.activity.datas[this.position].value = "开启"
                }

                else -> {
                    outer.activity.tasks.add(tasks("do_not_disturb", false))
                    outer.activity.datas[this.position].value = "关闭"
                }
            }
            outer.activity.adapter.notifyDataSetChanged()
            this.bottomDialog.dismiss()

        }
    }
}
