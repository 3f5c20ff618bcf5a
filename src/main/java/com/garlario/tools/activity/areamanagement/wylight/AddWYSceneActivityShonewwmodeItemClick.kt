/*
 * A single-choice click handler for a list of monitorType items. It writes the tapped item and its
 * position into shared Ref holders, so the code that owns those holders can read the current
 * choice once the list closes.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

internal class AddWYSceneActivityShonewwmodeItemClick( private val items: MutableList<monitorType>,  private val selected: Ref.ObjectRef<monitorType>, private val selectedIndex: Ref.IntRef) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every flag is cleared first so that only one item stays checked, for example tapping 2
        // after 0 unchecks 0.
        for (i in items.indices) {
            items[i].checkFlag = false
        }
        items[position].checkFlag = true
        // A full refresh also redraws the row that was checked before.
        adapter.notifyDataSetChanged()
        selected.element = items[position]
        selectedIndex.element = position
    }
}
