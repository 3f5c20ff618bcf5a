/*
 * Fills each item_hotarea row with an area's name and its entry count, average time, remaining
 * count and remaining rate. Concatenating with "" turns each value into text before it is passed
 * to setText.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.HotAreaBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HotAreaAdapter(list: List<HotAreaBean.ListBean>) :
    BaseQuickAdapter<HotAreaBean.ListBean, BaseViewHolder>(R.layout.item_hotarea, list) {
    override fun convert(holder: BaseViewHolder, item: HotAreaBean.ListBean) {
        holder.setText(R.id.tv_area, item.areaName)
            .setText(R.id.tx_num, "" + item.enterNum)
            .setText(R.id.tx_avtime, "" + item.avaTime)
            .setText(R.id.tv_stopnum, "" + item.remainNum)
            .setText(R.id.tv_remin, "" + item.remainRate)
    }
}
