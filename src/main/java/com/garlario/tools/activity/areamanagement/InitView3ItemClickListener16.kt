/*
 * Turns a list tap into a single-choice pick. All checkFlags are cleared and the tapped item is
 * then checked. After a redraw, that item goes into the shared holder, so any code reading the
 * holder sees the latest pick. position must index into data.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class InitView3ItemClickListener16(
    private val data: MutableList<monitorType>,
    private val monitorType: Ref.ObjectRef<monitorType?>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, position: Int) {

        for (index in 0..<data.size) {
            (data[index]).checkFlag = false
        }
        (data[position]).checkFlag = true
        adapter.notifyDataSetChanged()
        monitorType.element =  (data[position])
    }
}
