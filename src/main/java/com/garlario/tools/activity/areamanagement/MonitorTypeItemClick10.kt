/*
 * Single-choice item click: it clears every item's checkFlag, checks the tapped item and redraws
 * the adapter. It then stores that item in the ref the caller passed in, so the choice outlives
 * the click.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

class MonitorTypeItemClick10(
    private val items: List<monitorType>,
    private val selected: Ref.ObjectRef<monitorType?>,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        for (i in items.indices) {
            items[i].checkFlag = false
        }
        items[position].checkFlag = true
        adapter!!.notifyDataSetChanged()
        selected.element = items[position]
    }
}
