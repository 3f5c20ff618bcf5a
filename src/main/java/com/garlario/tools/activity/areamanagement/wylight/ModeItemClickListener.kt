/*
 * Single-selection handler for a list of monitorType rows. A tap checks only the tapped row and
 * redraws the list. The choice and its position are then written into Ref holders shared with the
 * creating code, which reads them later.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class ModeItemClickListener(
    private val data: List<monitorType>,
    private val selectedType: Ref.ObjectRef<monitorType?>,
    private val index: Ref.IntRef
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder?>,
        view: View,
        i: Int
    ) {
        // Every flag is cleared before the tapped one is set, so at most one row stays checked. i
        // must be a valid index of data, or data[i] throws.
        for (j in data.indices) {
            data[j].checkFlag = false
        }
        data[i].checkFlag = true
        adapter.notifyDataSetChanged()
        selectedType.element = data[i]
        index.element = i
    }
}
