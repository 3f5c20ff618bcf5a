/*
 * Treats a tap on a list item as a single choice. It clears checkFlag on each monitorType in data,
 * sets it on the tapped one, redraws the list and stores the choice in the shared selectedType
 * holder.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import kotlin.jvm.internal.Ref

internal class InitView3Listener86(
    private val data: List<*>,
    private val selectedType: Ref.ObjectRef<monitorType?>
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Every element must be a monitorType, or the cast throws.
        for (i in data.indices) {
            (data[i] as monitorType).checkFlag = false
        }
        (data[position] as monitorType).checkFlag = true
        adapter.notifyDataSetChanged()
        // The confirm handler reads this holder, so it stays null until the first tap.
        selectedType.element = data[position] as monitorType
    }
}
