/*
 * Keeps a single selection in a list adapter. A click on row i clears checkFlag on every
 * monitorType in data, sets it on data[i], refreshes the adapter and records data[i] in
 * selectedMonitor.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.internal.Ref

internal class ShowOpenDialogItemClick(private val data: List<monitorType>,
                                         private val selectedMonitor: Ref.ObjectRef<monitorType>
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>,
                             view: View, i: Int) {
        // Clearing all flags first means a click on row 2 of 4 leaves only data[2] checked.
        for (j in data.indices) {
            (data[j] as monitorType)
                .checkFlag = false
        }
        (data[i] as monitorType).checkFlag = true
        adapter.notifyDataSetChanged()
        // Callers read the current choice from this shared holder.
        selectedMonitor.element = data[i] as monitorType
    }
}
