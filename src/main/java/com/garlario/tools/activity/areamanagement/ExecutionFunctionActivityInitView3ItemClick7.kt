/*
 * Single-choice click handler for the list. It clears checkFlag on every item, sets it on the
 * clicked one and redraws the list.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View

import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlin.jvm.internal.Ref

internal class ExecutionFunctionActivityInitView3ItemClick7(
    private val data: List<monitorType>,
    private val selected: Ref.ObjectRef<monitorType?>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        for (i in data.indices) {
            data[i].checkFlag = false
        }
        data[position].checkFlag = true
        adapter.notifyDataSetChanged()
        // The shared ref lets the code that created this listener read the current choice.
        selected.element = data[position]
    }
}
