/*
 * Binds the songs of a play detail as numbered rows that show the part of each name before the
 * first hyphen and its duration, with checked rows drawn in blue. The iv_plus button is hidden on
 * every bind, so only the text colors show the isCheckFlag state.
 */
package com.garlario.tools.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.PlayDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SongListAdapter1 (list: List<PlayDetail.MusicsBean>) : BaseQuickAdapter<PlayDetail.MusicsBean, BaseViewHolder>(R.layout.item_song_list, list) {

    override fun convert(holder: BaseViewHolder, item: PlayDetail.MusicsBean) {
        var flag=""
        // split("-")[0] keeps the text before the first hyphen, so "Song-Artist" shows "Song",
        // while a name with no hyphen is shown whole.
        flag=item.name
        holder.setText(R.id.tv_song_name,flag.split("-")[0])
            .setText(R.id.tv_long_time,""+item.time)
            .setText(R.id.tv_index,""+(holder.adapterPosition+1))
        holder.addOnClickListener(R.id.iv_plus)
        val view: View = holder.getView(R.id.iv_plus)
        var view1=view as ImageView
        // GONE rather than INVISIBLE, so the button takes no space in the row.
        view1.visibility=View.GONE
            // Both branches reset all four colors, so a recycled row never carries a previous
            // row's highlight.
            if (item.isCheckFlag){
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
        }

}
