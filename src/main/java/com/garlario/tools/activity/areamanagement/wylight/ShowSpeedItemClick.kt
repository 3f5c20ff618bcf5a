/*
 * Item click handler for a single-choice list that marks the tapped entry checked, refreshes the
 * adapter and stores the chosen entry and its position in two shared holders. It sends no callback
 * and closes no dialog, so the selection is visible only through those holders.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

internal class ShowSpeedItemClick(
    private val data: List<monitorType>,
    private val monitorTypeRef: Ref.ObjectRef<monitorType>,
    private val idxRef: Ref.IntRef
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        for (i in data.indices) {
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter.notifyDataSetChanged()

        // Tapping position 2 sets the entry holder to data[2] and the index holder to 2.
        monitorTypeRef.element = data[position]
        idxRef.element = position
    }
}
