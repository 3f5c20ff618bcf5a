/*
 * Makes the tapped list item the only checked entry and publishes it to the caller through a
 * shared Ref holder.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class CycItemClickListener(
    private val data: List<monitorType>,
    private val selectedType: Ref.ObjectRef<monitorType?>,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder?>,
        view: View,
        i: Int
    ) {
        // Clearing every flag before setting one keeps the selection single. For example, with
        // three items and i = 1, the flags end as false, true, false.
        for (j in data.indices) {
            data[j].checkFlag = false
        }

        val item = data.get(i)
        item.checkFlag = true
        adapter.notifyDataSetChanged()
        // The caller reads this Ref to learn the current choice.
        selectedType.element = item
    }
}
