/*
 * Binds each media source row with its name, resolution and play time, registers delete, send and
 * thumbnail taps for the host's child click listener, and loads a thumbnail through Glide.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.source_findall
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MediaLibraryAdapter(list: MutableList<source_findall>) :
    BaseQuickAdapter<source_findall, BaseViewHolder>(R.layout.item_program_manage, list) {
    override fun convert(holder: BaseViewHolder, item: source_findall) {
        holder.setText(R.id.tv_name, item.sourceName)
            .setText(R.id.tv_sp, item.dpi)
            .setText(R.id.tv_time, item.playTime)
        // The thumbnail iv1 is registered too, so tapping the image reaches the same child click
        // listener.
        holder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_send).addOnClickListener(R.id.iv1)
        Glide.with(mContext)
            .load("https://www.media-host.example/img" + item.thumbnailPath)
            .override(300,300)
            .into(holder.getView<ImageView>(R.id.iv1))
        // iv_send shows the edit icon on every bind, replacing whatever image the layout set.
        holder.getView<ImageView>(R.id.iv_send).setImageDrawable(ContextCompat.getDrawable(mContext,
            R.drawable.icon_edit))
    }
}
