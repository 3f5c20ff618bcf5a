/*
 * Confirms an on/off choice for one smart entry picked in a bottom dialog. With no selection in
 * the shared holder it only shows a toast, so the dialog stays up. Otherwise it drops the existing
 * task keyed to this entry, adds one holding true or false, and updates the row label at position.
 * It then redraws the list and dismisses the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class InitView3ClickListener15(
    private val outer: ExecutionFunctionActivityInitView3,
    private val monitorType: Ref.ObjectRef<monitorType?>,
    private val dataSmart: smart,
    private val position: Int,
    private val bottomDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (this.monitorType.element == null) {
            outer.activity.showToast("请选择一项", false)
        } else {

            // The key is desc|tv|pid; for desc "fan", tv "1" and pid "3" it is "fan|1|3". Only the
            // first match is removed. break stops the loop at once, since the list has just shrunk
            // by one.
            if (!outer.activity.tasks.isEmpty()) {
                for (index in 0..<outer.activity.tasks.size) {
                    if (outer.activity.tasks[index].code ==
                        this.dataSmart.desc + "|" + this.dataSmart.tv + "|" + this.dataSmart.pid
                    ) {
                        outer.activity.tasks.remove(outer.activity.tasks[index])
                        break
                    }
                }
            }
            // The exact name 开启 stores true and the label 开启. Every other name stores false and
            // the label 关闭.
            when (this.monitorType.element!!.name) {
                "开启" -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            true
                        )
                    )
                    outer.activity.datas[this.position].value = "开启"
                }

                else -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            false
                        )
                    )
                    outer.activity.datas[this.position].value = "关闭"
                }
            }
            // Redrawing is needed so the row shows the label just written into datas.
            outer.activity.adapter.notifyDataSetChanged()
            this.bottomDialog.dismiss()

        }
    }
}
