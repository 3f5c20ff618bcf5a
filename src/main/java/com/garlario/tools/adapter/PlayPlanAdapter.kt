/*
 * Lists getPlanList entries with their name and a creation time formatted by
 * DateUtil.convert2String, and exposes send, delete and edit icons.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.getPlanList
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlayPlanAdapter (list: MutableList<getPlanList>) :
        BaseQuickAdapter<getPlanList, BaseViewHolder>(R.layout.item_play_plan, list) {

    override fun convert(holder: BaseViewHolder, item: getPlanList) {
        holder.setText(R.id.tv_folder_name, item.name).setText(R.id.tv_folder_name2, DateUtil.convert2String(item.createTime, ""))
        // These ids are reported through the adapter's child-click listener, so the host screen
        // tells the three actions apart by view id.
        holder.addOnClickListener(R.id.iv_send).addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit)
    }
}
