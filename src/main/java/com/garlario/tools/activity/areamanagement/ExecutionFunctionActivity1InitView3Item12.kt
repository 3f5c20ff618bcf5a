/*
 * A click unchecks every monitorType, checks the clicked one, redraws the given adapter and stores
 * that entry in selected, so only one option reads as chosen.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1InitView3Item12(
    private val monitorTypes: MutableList<monitorType?>,
    private val selected: Ref.ObjectRef<monitorType>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Every entry must be non-null, since !! throws on a null one.
        for (i in monitorTypes.indices) {
            monitorTypes[i]!!.checkFlag = false
        }
        monitorTypes[position]!!.checkFlag = true
        adapter.notifyDataSetChanged()
        selected.element = monitorTypes[position]
    }
}
