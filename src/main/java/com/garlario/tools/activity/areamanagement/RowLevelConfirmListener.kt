/*
 * Confirms a high, medium or low level for one smart entry picked in a bottom dialog. With nothing
 * chosen in the shared holder it shows a toast and leaves the dialog open. Otherwise it replaces
 * the task keyed by the entry's desc, tv and pid with one holding the level string. It sets the
 * row label at position, redraws the list and dismisses the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class RowLevelConfirmListener(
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

            // The key is desc|tv|pid, e.g. "pump|1|5". Only the first task with that code is
            // removed, and break ends the loop once the list has shrunk.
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

            // 高 stores "1" and 中 stores "2". Every other name stores "4" with the label 低, so the
            // stored strings are 1, 2 and 4 rather than a plain sequence.
            when (this.monitorType.element!!.name) {
                "高" -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "1"
                        )
                    )
                    outer.activity.datas[this.position].value = "高"
                }

                "中" -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "2"
                        )
                    )
                    outer.activity.datas[this.position].value = "中"
                }

                else -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "4"
                        )
                    )
                    outer.activity.datas[this.position].value = "低"
                }
            }
            // The adapter redraw is what makes the new level label visible in the row.
            outer.activity.adapter.notifyDataSetChanged()
            this.bottomDialog.dismiss()

        }
    }
}
