/*
 * Confirms an on/off choice for one smart entry picked in a bottom dialog. If the shared holder is
 * still null, it only shows a toast and keeps the dialog open so the user can pick and confirm
 * again. Otherwise it swaps the task keyed to this entry for one holding true or false. It then
 * sets the row label at position, redraws the list and dismisses the dialog.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class InitView3ClickListener12(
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

            // The key joins desc, tv and pid with bars, so desc "lamp", tv "2" and pid "7" give
            // "lamp|2|7". Only the first matching task is removed, and break ends the loop right
            // after removal so no index past the shrunk list is read.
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
            // The key is rebuilt the same way as in the search, so the added task replaces the
            // removed one. Any name other than 开启 records false.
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
            // The adapter must be told to refresh after datas changes, or the row keeps showing
            // its old label.
            outer.activity.adapter.notifyDataSetChanged()
            this.bottomDialog.dismiss()

        }
    }
}
