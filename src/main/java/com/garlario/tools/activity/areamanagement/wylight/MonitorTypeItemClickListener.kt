/*
 * Makes the list single-select. On an item click every entry's checkFlag is cleared, the clicked
 * entry's flag is set and the adapter redraws all rows. The chosen entry is then stored in the Ref
 * so the caller can read it later.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.internal.Ref

internal class MonitorTypeItemClickListener(private val data: MutableList<monitorType>, private val selectedType: Ref.ObjectRef<monitorType>) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        run {
            var index = 0
            val len = data.size
            while (index < len) {
                data[index].checkFlag = false
                index++
            }
        }
        data[position].checkFlag = true
        adapter.notifyDataSetChanged()
        selectedType.element = data[position]
    }
}
