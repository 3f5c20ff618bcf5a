/*
 * Lists strings as chips and highlights the one equal to name with white text on a blue outline,
 * while all others get gray text and a gray outline.
 */
package com.garlario.tools.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SimgleAdapter(list: MutableList<String>) :
        BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_simgle1,list) {
    var name = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv,item)
        if (item==name){
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.white))
            holder.getView<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_blue_line_5dp)
        }else{
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.gary2))
            holder.getView<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_gray_line_5dp)
        }
    }

    /**
     * Changing the selection redraws all rows, since both the newly and the previously highlighted
     * chip must switch styles.
     */
    fun setWicht(name:String){
        this.name=name
        notifyDataSetChanged()
    }
}
