/*
 * Draws each storePage as a checkable shop row: the radio icon mirrors checkFlag and the text
 * shows the name.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.storePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopupShopAdapter(list: MutableList<storePage>) :
        BaseQuickAdapter<storePage, BaseViewHolder>(R.layout.item_all_shop, list) {

    override fun convert(holder: BaseViewHolder, item: storePage) {
        // Both branches set the icon, so a recycled holder never keeps the previous row's check
        // state.
        if (item.checkFlag)
            holder.setImageResource(R.id.iv_check, R.drawable.radio_check_true)
        else
            holder.setImageResource(R.id.iv_check, R.drawable.radio_check_no)
        holder.setText(R.id.tv_name,item.name)
    }

}
