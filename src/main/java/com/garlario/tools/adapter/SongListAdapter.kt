/*
 * Binds song rows that show name, singer, duration and a 1-based index, and colors each row by its
 * checkFlag. The moveFileFlag given at construction picks which pair of icons the iv_plus button
 * shows, so one layout serves two modes. Taps on that button go to the child-click listener the
 * caller registers on the adapter.
 */
package com.garlario.tools.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.getOne
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * moveFileFlag is a var, so a caller can switch modes, but rows already on screen keep their old
 * icons until they are rebound.
 */
class SongListAdapter (list: List<getOne>, var moveFileFlag:Boolean) : BaseQuickAdapter<getOne, BaseViewHolder>(R.layout.item_song_list, list) {

    override fun convert(holder: BaseViewHolder, item: getOne) {
        holder.setText(R.id.tv_song_name,item.name)
            .setText(R.id.tv_song_name2,item.singer)
            .setText(R.id.tv_long_time,item.time)
            .setText(R.id.tv_index,""+(holder.adapterPosition+1))
        holder.addOnClickListener(R.id.iv_plus)
        // Every branch sets all four text colors and the icon, so a recycled view never keeps a
        // previous row's highlight or icon.
        if (moveFileFlag){
            // Checked rows show all text in #0089FF, while unchecked rows use #333333 for name and
            // index and #999999 for singer and duration.
            if (item.checkFlag){
                holder.setTextColor(R.id.tv_index,Color.parseColor("#0089FF"))
                    .setTextColor(R.id.tv_long_time,Color.parseColor("#0089FF"))
                    .setTextColor(R.id.tv_song_name2,Color.parseColor("#0089FF"))
                    .setTextColor(R.id.tv_song_name,Color.parseColor("#0089FF"))
                holder.setImageDrawable(R.id.iv_plus,ContextCompat.getDrawable(mContext,R.drawable.icon_move_true))
            }else{
                holder.setTextColor(R.id.tv_index,Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_long_time,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_song_name2,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_song_name,Color.parseColor("#333333"))
                holder.setImageDrawable(R.id.iv_plus,ContextCompat.getDrawable(mContext,R.drawable.icon_move_false))
            }
        }else{
            if (item.checkFlag){
                    holder.setTextColor(R.id.tv_index,Color.parseColor("#0089FF"))
                        .setTextColor(R.id.tv_long_time,Color.parseColor("#0089FF"))
                        .setTextColor(R.id.tv_song_name2,Color.parseColor("#0089FF"))
                        .setTextColor(R.id.tv_song_name,Color.parseColor("#0089FF"))
                    holder.setImageDrawable(R.id.iv_plus,ContextCompat.getDrawable(mContext,R.drawable.icon_select_blue))

            }else{
                holder.setTextColor(R.id.tv_index,Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_long_time,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_song_name2,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_song_name,Color.parseColor("#333333"))
                holder.setImageDrawable(R.id.iv_plus,ContextCompat.getDrawable(mContext,R.drawable.song_select_gray))

            }
        }
    }

}
