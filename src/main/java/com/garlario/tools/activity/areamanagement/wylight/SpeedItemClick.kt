/*
 * List item click handler that checks only the tapped entry and refreshes the list. It stores that
 * entry and its position in the shared references and leaves the dialog open.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.internal.Ref

internal class SpeedItemClick(data: MutableList<monitorType>,
                              selectedType: Ref.ObjectRef<monitorType>,
                              idx: Ref.IntRef) :
    BaseQuickAdapter.OnItemClickListener {
    private val data = data
    private val selectedType =selectedType
    private val idx = idx

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        for (i in 0..data.size-1){
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter!!.notifyDataSetChanged()
        // Whoever passed these Ref objects sees the choice through them; tapping position 2 sets
        // idx.element to 2.
        selectedType.element = data[position]
        idx.element = position
    }

}
