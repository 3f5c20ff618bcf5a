/*
 * Commits the choice made in a bottom-dialog list for one smart item. The choice is read from a
 * shared Ref that an item-click listener writes. The item's entry in the host activity's tasks
 * list is replaced, its row in datas is relabelled, and host.activity.adapter is refreshed before
 * the dialog closes. If nothing was picked, it shows a toast and the dialog stays open.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import kotlin.jvm.internal.Ref

class MonitorConfirmListener(
    private val host: ExecutionFunctionActivityInitView3,
    private val monitorType: Ref.ObjectRef<monitorType?>,
    private val dataSmart: smart,
    private val position: Int,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (monitorType.element == null) {
            host.activity.showToast("请选择一项", false)
            return
        }
        if (host.activity.tasks.isNotEmpty()) {
            for (i in host.activity.tasks.indices) {
                // Tasks are keyed by desc, tv and pid joined with "|". For example, desc "Lamp",
                // tv "2" and pid "9" give "Lamp|2|9". The break stops after the first match,
                // because the index range was fixed before removeAt shrank the list.
                if (host.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    host.activity.tasks.removeAt(i)
                    break
                }
            }
        }
        // Any selected name other than "开启" is stored as false and shown as "关闭".
        if (monitorType.element!!.name == "开启") {
            host.activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    true
                )
            )
            host.activity.datas[position].value =
                "开启"
        } else {
            host.activity.tasks.add(
                tasks(
                    dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid,
                    false
                )
            )
            host.activity.datas[position].value =
                "关闭"
        }
        host.activity.adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
