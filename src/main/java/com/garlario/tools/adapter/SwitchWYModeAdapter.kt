/*
 * Shows WySenceType entries in the same item_switch_mode layout, with the radio icon following
 * each item's checkFlag.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.WySenceType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SwitchWYModeAdapter(list: List<WySenceType>) : BaseQuickAdapter<WySenceType, BaseViewHolder>(R.layout.item_switch_mode, list) {
    override fun convert(helper: BaseViewHolder, item: WySenceType) {
        helper.setText(R.id.tv_name,item.name)
        val view: ImageView = helper.getView(R.id.iv_check)
        // The list data alone decides which rows look checked, so after changing checkFlag the
        // caller must notify the adapter before the icon updates.
        if (item.checkFlag){
            view.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_true))
        }else{
            view.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_no))
        }
    }
}
