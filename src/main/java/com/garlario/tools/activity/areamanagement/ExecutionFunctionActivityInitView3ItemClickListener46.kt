/*
 * Makes the option list single-select: a click clears checkFlag on every item, sets it on the
 * clicked one, redraws, and stores that item in selectedType.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivityInitView3ItemClickListener46(val items: MutableList<*>,val selectedType: Ref.ObjectRef<monitorType?>):BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        //选中
        for (index in items.indices) {
            (items[index] as monitorType).checkFlag = false
        }
        (items[position] as monitorType).checkFlag = true
        adapter.notifyDataSetChanged()
        // The choice lives in a Ref holder so a confirm listener built with the same holder can
        // read it later.
        selectedType.element = items[position] as monitorType
    }

}
