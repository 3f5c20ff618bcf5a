/*
 * Lets exactly one list item be checked. A tap clears all checkFlag values, flags the tapped item,
 * notifies the adapter and saves the item as the current selection in the Ref.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class ExecutionFunctionActivityInitView3ItemClick43(
    private val items: List<monitorType>,
    private val selected: Ref.ObjectRef<monitorType?>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The loop covers every index, so no stale check survives a new tap.
        for (idx in items.indices) items[idx].checkFlag = false
        items[position].checkFlag = true
        adapter.notifyDataSetChanged()
        selected.element = items[position]
    }
}
