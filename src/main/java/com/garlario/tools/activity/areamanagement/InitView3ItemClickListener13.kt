/*
 * Turns a list tap into a single-choice pick. Every item's checkFlag is cleared and the tapped one
 * is set, so at most one stays checked. The adapter then redraws, and the tapped item is stored in
 * the holder. position must be a valid index into data.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class InitView3ItemClickListener13(
    private val data: MutableList<monitorType>,
    private val monitorType: Ref.ObjectRef<monitorType?>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        for (index in 0..<data.size) {
            (data[index]).checkFlag = false
        }
        (data[position]).checkFlag = true
        adapter.notifyDataSetChanged()
        monitorType.element =  (data[position])
    }
}
