/*
 * Shows filter labels as plain text on a transparent background, colored by exact text: the first
 * literal black, the second green and any other label red.
 */
package com.garlario.tools.adapter

import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SimgleAdapter1(list: MutableList<String>) :
        BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_simgle,list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        if(item=="全部")
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.black))
        else if(item=="在线")
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.green))
        else
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.red))
        // Set on every bind so recycled views drop any earlier background.
        holder.setBackgroundRes(R.id.tv,R.drawable.transpant_bg)
        holder.setText(R.id.tv,item)
    }
}
