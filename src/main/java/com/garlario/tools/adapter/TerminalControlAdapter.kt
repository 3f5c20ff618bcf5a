/*
 * Lists programs with their name, resolution text and a thumbnail loaded by Picasso. The delete
 * and send buttons are both registered with the adapter's child-click listener.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.getTProgram
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso

class TerminalControlAdapter (list: List<getTProgram>) : BaseQuickAdapter<getTProgram, BaseViewHolder>(R.layout.item_program_manage, list) {
    override fun convert(helper: BaseViewHolder, item: getTProgram) {
        helper.setText(R.id.tv_name,item.programName)
            .setText(R.id.tv_sp,item.programDpi)
        var imageView = helper.getView<ImageView>(R.id.iv1)
        // item.thumbnail is appended directly to a fixed base address with no separator added, so
        // it must supply the rest of the path itself.
        Picasso.with(mContext).load("https://www.media-host.example/img"+item.thumbnail).into(imageView)
        var view = helper.getView<ImageView>(R.id.iv_send)
        // The send button is hidden with GONE on every bind, so each row shows only the delete
        // action.
        view.visibility = View.GONE
        helper.addOnClickListener(R.id.iv_delete)
            .addOnClickListener(R.id.iv_send)
    }

}
