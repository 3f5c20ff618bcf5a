package com.garlario.tools.activity.areamanagement.fragment

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Handles a tap in the data1 list of the area dialog.
 */
class AreaDialogData1ItemClickListener(
    private val parent: AreaDialogClickListener,
    private val bottomDialog: Dialog
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // position indexes data1, the list the adapter shows.
        parent.owner.relation(
            parent.owner.data1[position].roomId,
            parent.owner.data1[position].name
        )
        // 移除 isRnFind 为 true 的设备
        val list = ArrayList<Any>()
        // Matches are collected first and removed afterwards, so the index loop never runs on a
        // shrinking list.
        for (i in parent.owner.dataTuya.indices) {
            if (parent.owner.dataTuya[i].isRnFind) {
                list.add(parent.owner.dataTuya[i])
            }
        }

        for (i in list.indices) {
            parent.owner.dataTuya.remove(list[i])
        }

        // Refresh after the removals, then dismiss.
        parent.owner.adapter.notifyDataSetChanged()
        parent.owner.noData()
        bottomDialog.dismiss()
    }
}
