/*
 * Confirms a gear choice for one smart entry from a bottom dialog. If the shared holder is still
 * null it only shows a toast and keeps the dialog open. Otherwise it removes the task whose code
 * is this entry's key. It adds a task with that key and a gear string, writes the gear label into
 * the row at position, redraws the list and closes the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class RowGearConfirmListener(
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

            // The key joins desc, tv and pid with bars, e.g. "heater|4|9". Only the first matching
            // task is dropped, and break ends the loop straight after removal because the list
            // just shrank.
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

            // 1档 stores "1" and 2档 stores "2". Any other name, not just 3档, stores "3" and sets
            // the label 3档, so an unexpected name still falls to gear 3.
            when (this.monitorType.element!!.name) {
                "1档" -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "1"
                        )
                    )
                    outer.activity.datas[this.position].value = "1档"
                }

                "2档" -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "2"
                        )
                    )
                    outer.activity.datas[this.position].value = "2档"
                }

                else -> {
                    outer.activity.tasks.add(
                        tasks(
                            this.dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                            "3"
                        )
                    )
                    outer.activity.datas[this.position].value = "3档"
                }
            }
            // Refreshing the adapter makes the row show the new gear label written into datas.
            outer.activity.adapter.notifyDataSetChanged()
            this.bottomDialog.dismiss()

        }
    }
}
