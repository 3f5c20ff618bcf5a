/*
 * Lists songs with a running index, name, singer and duration, plus a tick image that reflects
 * checkFlag for batch selection.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.getOne
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BatchOperationAdapter(list: MutableList<getOne>) : BaseQuickAdapter<getOne, BaseViewHolder>(R.layout.item_batch_operation,list){

    override fun convert(holder: BaseViewHolder, item: getOne) {
        // setText returns the holder, so the calls chain. The index is adapterPosition+1, so the
        // first row shows 1, and rows must be rebound after inserts or removals for the numbers to
        // stay in order.
        holder.
        setText(R.id.tv_index,(holder.adapterPosition+1).toString())
            .setText(R.id.tv_song_name,item.name)
            .setText(R.id.tv_song_name2,item.singer)
            .setText(R.id.tv_long_time,item.time)
        val iv_check=holder.getView<ImageView>(R.id.iv_check)
        if(item.checkFlag){
            iv_check.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_gou_true))
        }else{
            iv_check.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_gou_false))
        }
    }
}
