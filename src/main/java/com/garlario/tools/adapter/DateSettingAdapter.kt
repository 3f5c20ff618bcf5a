/*
 * Lists timed entries, each showing its time and the weekdays on which it repeats, built from the
 * item's loops string.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import com.garlario.tools.R
import com.garlario.tools.bean.Expr
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DateSettingAdapter(list: MutableList<Expr>) : BaseQuickAdapter<Expr, BaseViewHolder>(R.layout.item_date_setting, list){
    override fun convert(holder: BaseViewHolder, item: Expr) {
        holder.setText(R.id.tv_name,item.time)
        // Only positions 0 to 6 get a label, and any character other than '1' is skipped. For
        // example, loops "0100010" gives "周一、周五、".
        val len=item.loops.length
        var loop=""
        // Each '1' in loops marks a weekday, starting with Sunday
        for (i in 0 until len) {
            if (item.loops[i].toString() == "1") {
                when (i) {
                    0 -> loop += "周日、"
                    1 -> loop += "周一、"
                    2 -> loop += "周二、"
                    3 -> loop += "周三、"
                    4 -> loop += "周四、"
                    5 -> loop += "周五、"
                    6 -> loop += "周六、"
                }
            }
        }
        holder.setText(R.id.tv2,loop)
        holder.getView<ImageView>(R.id.iv1)
        // Only iv2 reports taps, through the adapter's child click listener.
        holder.addOnClickListener(R.id.iv2)

    }


}
