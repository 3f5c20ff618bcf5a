/*
 * Shows a grid of images, each with its dpi text and a numbered selection badge.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.source_findall
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CloudImageAdapter(list: MutableList<source_findall>,sourceType:Int) : BaseQuickAdapter<source_findall, BaseViewHolder>(R.layout.item_cloud_image,list){

    /**
     * Copied from the constructor parameter in init. With 3, the image comes from item.bitmap;
     * otherwise thumbnailPath is appended to a fixed base address and loaded through Glide, scaled
     * to 200x200.
     */
    var sourceType:Int= 0
    init {
        this.sourceType=sourceType
    }
    override fun convert(holder: BaseViewHolder, item: source_findall) {
        val iv=holder.getView<ImageView>(R.id.iv)
        if (sourceType==3){
            iv.setImageBitmap(item.bitmap)
        }else{
            Glide.with(mContext).load("https://www.cdn.example/img${item.thumbnailPath}" ).override(200, 200).into(iv)
        }
        holder.setText(R.id.tx_dpi,item.dpi)
        val tv=holder.getView<TextView>(R.id.tv)
        // Selected items show their one-based selection order, so checkNum 0 displays "1".
        // Unselected items clear the text and use the plain badge shape.
        if (item.checkFlag){
            tv.text=(item.checkNum+1L).toString()
            tv.background=ContextCompat.getDrawable(mContext,R.drawable.shape_item_num_true)
        }else{
            tv.text=""
            tv.background=ContextCompat.getDrawable(mContext,R.drawable.shape_item_num)
        }
    }
}
