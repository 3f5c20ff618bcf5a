/*
 * Makes a tap select exactly the tapped item. The loop clears every checkFlag before the tapped
 * one is set, and the adapter redraws the checks. The chosen item is placed in the holder. A
 * position outside data would throw.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class InitView3ItemClickListener19(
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
