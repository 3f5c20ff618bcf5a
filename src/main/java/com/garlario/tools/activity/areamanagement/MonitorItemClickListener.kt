/*
 * Makes the tapped monitor type the single checked row and records it in a Ref shared with a
 * confirm listener. Until a tap happens, that listener sees null and refuses to confirm.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class MonitorItemClickListener(
    private val data: MutableList<monitorType>,
    private val monitorType: Ref.ObjectRef<monitorType?>,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        // Resets all flags before checking the tapped row, so selection stays single. The adapter
        // refresh redraws the checkmarks.
        for (i in data.indices) {
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter.notifyDataSetChanged()
        monitorType.element = data[position]
    }
}
