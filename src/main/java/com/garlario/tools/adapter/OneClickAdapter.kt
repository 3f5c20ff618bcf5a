/*
 * Binds each sceneItem to a row of item_one_click, showing its name and forwarding taps on the
 * delete and update icons to the adapter's child-click listener.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.sceneItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OneClickAdapter(list: MutableList<sceneItem>) :
        BaseQuickAdapter<sceneItem,BaseViewHolder>(R.layout.item_one_click,list){
    override fun convert(holder: BaseViewHolder, item: sceneItem) {
        holder.setText(R.id.tv_name,item.name)
        holder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_update)
    }
}
