/*
 * Single-choice handler for a list of monitorType entries. A tap unchecks every entry, checks the
 * tapped one and redraws the list. It then records the chosen entry in a shared Ref, and no
 * position is kept.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * @ Description: 周期item 点击对话框
 */
class ShowcycDialogItemClickListener(val data: List<monitorType>, val selected : Ref.ObjectRef<monitorType>): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Clearing all flags first means a repeated tap on the same row leaves it checked, not
        // toggled off.
        for(i in 0 until data.size) {
            data.get(i).checkFlag = false
        }
        data.get(position).checkFlag = true
        adapter.notifyDataSetChanged()
        selected.element = data.get(position)
    }
}
