/*
 * Shows each entry's store name and device name in an item_involved_shop row.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.getappfbListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InvolvedShopAdapter(list: List<getappfbListInfo>) :
    BaseQuickAdapter<getappfbListInfo, BaseViewHolder>(R.layout.item_involved_shop, list) {

    override fun convert(helper: BaseViewHolder, item: getappfbListInfo) {
        helper.setText(R.id.tv_name, item.storeName)
            .setText(R.id.tv_device, item.deviceName)
    }
}
