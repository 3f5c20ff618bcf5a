/*
 * Single-choice handler for a dialog list. On each item click it clears checkFlag on every
 * monitorType, sets it on the clicked one, redraws the list and stores that item in the shared
 * selected holder.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1InitView3Item1(
    private val monitorTypes: List<monitorType>,
    private val selected: Ref.ObjectRef<monitorType>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        var i = 0
        while (i < monitorTypes.size) {
            monitorTypes[i].checkFlag = false
            i++
        }
        monitorTypes[position].checkFlag = true
        adapter.notifyDataSetChanged()
        selected.element = monitorTypes[position]
    }
}
