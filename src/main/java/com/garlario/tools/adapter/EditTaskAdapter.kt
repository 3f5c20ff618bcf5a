/*
 * Binds each getOne track to a draggable item_edit_task row showing its name, singer and time,
 * plus a 1-based index taken from the holder position. Taps on iv_delete go to the adapter's
 * child-click listener.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.TextView

import com.garlario.tools.R
import com.garlario.tools.bean.getOne
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EditTaskAdapter(list: MutableList<getOne>) : BaseItemDraggableAdapter<getOne, BaseViewHolder>(R.layout.item_edit_task,list){
    override fun convert(holder: BaseViewHolder, item: getOne) {
        holder.setText(R.id.tv_song_name,item.name).setText(R.id.tv_song_name2,item.singer).setText(R.id.tv_long_time,item.time).setText(R.id.tv_index,(holder.adapterPosition+1).toString())
        holder.addOnClickListener(R.id.iv_delete)
        val tv2 = holder.getView<TextView>(R.id.tv_song_name2)
        // Only an exactly empty singer hides the second line. Any other value, including spaces,
        // shows it.
        if (item.singer == ""){
            tv2.visibility = View.GONE
        }else{
            tv2.visibility = View.VISIBLE
        }
    }
}
