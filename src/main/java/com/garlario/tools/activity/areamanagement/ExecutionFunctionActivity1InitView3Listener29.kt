/*
 * Makes the option list single-choice. The tapped row becomes the only checked monitorType, the
 * adapter redraws, and the Ref receives that option so later code can read the choice.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivity1InitView3Listener29(private val data: List<Any>, private val monitorType: Ref.ObjectRef<monitorType?>) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is cast to monitorType. Clearing all flags before setting one leaves exactly
        // one checked.
        val size = data.size
        for (index in 0 until size) {
            (data[index] as monitorType).checkFlag = false
        }
        (data[position] as monitorType).checkFlag = true
        adapter.notifyDataSetChanged()
        monitorType.element = data[position] as monitorType
    }

}
