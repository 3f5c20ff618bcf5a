/*
 * Works the same way as MonitorConfirmListener. The only difference is that it refreshes the
 * adapter passed to it instead of host.activity.adapter. The choice comes from the shared Ref set
 * by an item-click listener. The matching task is removed and re-added with a true or false flag,
 * the row at position is relabelled, and the dialog closes. With no choice made, it only shows a
 * toast.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.view.View
import com.garlario.tools.bean.monitorType
import com.garlario.tools.bean.smart
import com.garlario.tools.bean.tasks
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

class MonitorConfirmWithAdapterListener(
    private val host: ExecutionFunctionActivityInitView3,
    private val monitorType: Ref.ObjectRef<monitorType?>,
    private val dataSmart: smart,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val bottomDialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (monitorType.element == null) {
            host.activity.showToast("请选择一项", false)
            return
        }
        // The key is desc|tv|pid. Only the first match is removed and the loop then breaks, so a
        // stale index is never read after the list shrinks. The add below leaves the item with its
        // newest entry.
        if (host.activity.tasks.isNotEmpty()) {
            for (i in host.activity.tasks.indices) {
                if (host.activity.tasks[i].code == dataSmart.desc + "|" + dataSmart.tv + "|" + dataSmart.pid) {
                    host.activity.tasks.removeAt(i)
                    break
                }
            }
        }
        // Any name other than "开启" becomes false and is shown as "关闭".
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
        // The passed adapter is refreshed so the relabelled row at position redraws.
        adapter.notifyDataSetChanged()
        bottomDialog.dismiss()
    }
}
