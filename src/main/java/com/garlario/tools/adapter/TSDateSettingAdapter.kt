/*
 * Lists dates as rows, each with a calendar icon, a fixed label and a tappable iv2 button.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.ExprDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TSDateSettingAdapter (list: List<ExprDate>) : BaseQuickAdapter<ExprDate, BaseViewHolder>(R.layout.item_date_setting, list) {
    override fun convert(holder: BaseViewHolder, item: ExprDate) {
        holder.setText(R.id.tv_name,item.date)
            .setText(R.id.tv2,"禁用")
        holder.getView<ImageView>(R.id.iv1).setImageResource(R.drawable.icon_riqi)
        // Taps on iv2 are passed to the adapter's child-click listener, which receives the row
        // position to tell which date was tapped.
        holder.addOnClickListener(R.id.iv2)
    }
}
