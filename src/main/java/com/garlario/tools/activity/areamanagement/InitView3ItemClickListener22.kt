/*
 * Makes a tap select exactly the tapped item. Every checkFlag is cleared and the tapped item is
 * set, and the list is redrawn. That item is stored in the holder, which replaces any earlier
 * pick. position must be within data.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class InitView3ItemClickListener22(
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
