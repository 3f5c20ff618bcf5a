/*
 * Lists area tree nodes as selectable chips. Each chip gets an icon chosen by the level in type,
 * and the node matching name is highlighted.
 */
package com.garlario.tools.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AreaAdapter(list: MutableList<AreaTree>, type1: Int, name1: String) : BaseQuickAdapter<AreaTree, BaseViewHolder>(R.layout.item_device_info_area, list){
     /**
      * Overwritten in init. Type 1 and 2 choose area_1 and area_2, and any other value, including
      * this default, falls through to area_3.
      */
     var type: Int= 3
     /**
      * Changing type or name only shows on rows bound afterwards, so the caller has to trigger a
      * rebind.
      */
     var name: String= ""

    init {
        this.type = type1
        this.name = name1
    }

    override fun convert(helper: BaseViewHolder, item: AreaTree) {
        helper.setText(R.id.tv_name, item.name)
        if (type==1)
        helper.setImageResource(R.id.iv, R.drawable.area_1)
        else if (type==2)
        helper.setImageResource(R.id.iv, R.drawable.area_2)
        else helper.setImageResource(R.id.iv, R.drawable.area_3)
        // The selected item is the one whose name plus ">>" matches the current name
        if (item.name+">>"==name){
            // Both branches set the text colour, icon tint and background, since a recycled row
            // may carry the other state. For example, name "Hall>>" highlights only the node named
            // "Hall".
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext, R.color.white))
            (helper.getView<ImageView>(R.id.iv)).setColorFilter(Color.WHITE)
            (helper.getView<LinearLayout>(R.id.lay_item)).setBackgroundResource(R.drawable.shape_blue_line_50dp)
        }else{
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext, R.color.gary2))
            (helper.getView<ImageView>(R.id.iv)).setColorFilter(ContextCompat.getColor(mContext, R.color.blues1))
            (helper.getView<LinearLayout>(R.id.lay_item)).setBackgroundResource(R.drawable.shape_gray_line_50dp)
        }
    }

}
