/*
 * Lists folders by name, with a radio image reflecting each entry's checkFlag. No child click
 * targets are registered, so a selection change appears only after checkFlag is flipped elsewhere
 * and the row is rebound.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.getMyPL
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BatchFileDirAdapter(list: MutableList<getMyPL>) : BaseQuickAdapter<getMyPL, BaseViewHolder>(R.layout.item_batch_file,list) {
    override fun convert(holder: BaseViewHolder, item: getMyPL) {
        holder.setText(R.id.tv_folder_name,item.name)
        val iv_checkBox=holder.getView<ImageView>(R.id.iv_checkBox)
        // Both cases set the image, so recycled rows never show a stale check.
        if(item.checkFlag){
            iv_checkBox.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_true))
        }else{
            iv_checkBox.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_no))
        }
    }
}
