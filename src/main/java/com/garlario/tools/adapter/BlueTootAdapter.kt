/*
 * Lists Bluetooth device modules by name in the item_all_shop layout, hiding its iv_check view.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hc.bluetoothlibrary.DeviceModule

class BlueTootAdapter(list: MutableList<DeviceModule>) :
    BaseQuickAdapter<DeviceModule, BaseViewHolder>(R.layout.item_all_shop, list) {

    override fun convert(holder: BaseViewHolder, item: DeviceModule) {
        holder.setVisible(R.id.iv_check,false)
        holder.setText(R.id.tv_name,item.name)
    }
}
