/*
 * Single-selection handler: a click clears every item's checkFlag, sets the clicked one, redraws
 * the list, and stores the chosen monitorType and its position in Ref holders shared with the
 * caller.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class ItemClickListener(
    private val data: MutableList<Any>,
    private val selectedType: Ref.ObjectRef<monitorType>,
    private val selectedIndex: Ref.IntRef
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Each element must be a monitorType, otherwise the cast throws.
        for (i in 0 until data.size) {
            (data[i] as monitorType).checkFlag = false
        }
        (data[position] as monitorType).checkFlag = true
        adapter.notifyDataSetChanged()
        selectedType.element = data[position] as monitorType
        selectedIndex.element = position
    }

}
