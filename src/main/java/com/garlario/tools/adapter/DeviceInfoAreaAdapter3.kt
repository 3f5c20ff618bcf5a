/*
 * Fills an item_device_info_area row from an AreaTree: the name, with its colour and the location
 * marker set by the item's select flag.
 */
package com.garlario.tools.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceInfoAreaAdapter3(list: MutableList<AreaTree>) : BaseQuickAdapter<AreaTree, BaseViewHolder>(R.layout.item_device_info_area,list) {
    override fun convert(helper: BaseViewHolder, item: AreaTree) {
        helper.setText(R.id.tv_name,item.name)
        val iv = helper.getView<ImageView>(R.id.iv)
        // Sets icon_location on every bind, so the marker image comes from this adapter rather
        // than from the shared layout's own image.
        iv.setImageResource(R.drawable.icon_location)
        // Unselected rows hide the marker with INVISIBLE, which keeps its space.
        if (item.select){
            helper.setTextColor(R.id.tv_name,Color.parseColor("#369AFE"))
            iv.visibility = View.VISIBLE
        }else{
            helper.setTextColor(R.id.tv_name,Color.parseColor("#666666"))
            iv.visibility = View.INVISIBLE
        }
    }
}
