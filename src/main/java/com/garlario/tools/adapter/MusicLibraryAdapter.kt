/*
 * Renders library categories, each with a label, an icon and a song count suffixed with 首. For
 * example, a songNum of 25 is shown as "25首".
 */
package com.garlario.tools.adapter

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.smart
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MusicLibraryAdapter(list:MutableList<smart>) :
        BaseQuickAdapter<smart, BaseViewHolder>(R.layout.item_music_library,list) {

    override fun convert(holder: BaseViewHolder, item: smart) {
        holder!!.setText(R.id.tv, item!!.tv)
        holder!!.setText(R.id.tv_song_num, item!!.songNum.toString() + "首")
        // The iv field holds a drawable resource id, which is resolved against the adapter's
        // context.
        holder!!.setImageDrawable(R.id.iv, ContextCompat.getDrawable(mContext, item!!.iv))
    }


}
