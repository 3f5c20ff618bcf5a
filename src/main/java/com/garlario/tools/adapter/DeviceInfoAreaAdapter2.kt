/*
 * Fills an item_device_info_area row from an AreaTree, marking the selected area by colour and by
 * the iv image.
 */
package com.garlario.tools.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceInfoAreaAdapter2(list: MutableList<AreaTree>) : BaseQuickAdapter<AreaTree, BaseViewHolder>(R.layout.item_device_info_area,list) {
    override fun convert(helper: BaseViewHolder, item: AreaTree) {
        helper.setText(R.id.tv_name,item.name)
        val iv = helper.getView<ImageView>(R.id.iv)
        // The marker is made INVISIBLE, not GONE, when unselected, so every row keeps the same
        // layout width whatever its select state.
        if (item.select){
            helper.setTextColor(R.id.tv_name,Color.parseColor("#369AFE"))
            iv.visibility = View.VISIBLE
        }else{
            helper.setTextColor(R.id.tv_name,Color.parseColor("#666666"))
            iv.visibility = View.INVISIBLE
        }
    }
}
