/*
 * Fills a picture grid from source_adapter items: a real path is loaded through Glide with a
 * visible delete button, while the marker value shows a fixed add image and hides delete.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.source_adapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProgramAdapter(datas: MutableList<source_adapter>?) : BaseQuickAdapter<source_adapter, BaseViewHolder>(R.layout.item_grid_pic,datas) {

    override fun convert(holder: BaseViewHolder, item: source_adapter) {
        // Registered for every row, although the button is only visible on real pictures.
        holder.addOnClickListener(R.id.iv_delete)
        if (item.pathStr!="1") {
            try {
                // override(300, 300) asks Glide to decode at that size to keep grid memory low; if
                // starting the load throws, the exception is printed and the delete button's
                // visibility is left untouched.
                Glide.with(mContext).load(item.pathStr).override(300, 300).into(holder.getView<ImageView>(R.id.iv))
                (holder.getView<View>(R.id.iv_delete) as ImageView).setVisibility(View.VISIBLE)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            // "1" marks the placeholder slot for adding a new picture
            holder.getView<ImageView>(R.id.iv).setImageResource(R.drawable.program_pls)
            (holder.getView<View>(R.id.iv_delete) as ImageView).setVisibility(View.GONE)
        }
    }
}
