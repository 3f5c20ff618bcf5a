/*
 * Single-choice row handler for monitorType items. It unchecks all rows, checks the tapped one and
 * refreshes the adapter. It then stores the tapped item and its position in the shared Ref holders
 * passed to the constructor.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * @ Description: 开灯模式 点击对话框
 */
class ModeItemClickListenerCopy(val data: List<monitorType>, val selected : Ref.ObjectRef<monitorType>, var idx : Ref.IntRef): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // The full pass keeps exactly one checked row. With position 2 in a list of 4, rows 0, 1
        // and 3 end false and row 2 ends true.
        for(i in 0 until data.size) {
            data.get(i).setCheckFlag(false)
        }
        data.get(position).setCheckFlag(true)
        // Rebinds every row, not just the tapped one, so the cleared checkmarks redraw too.
        adapter.notifyDataSetChanged()
        selected.element = data.get(position)
        idx.element = position
    }
}
