/*
 * Shows a radio-style list of monitor types, drawing a checked or unchecked radio icon from each
 * item's checkFlag.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.monitorType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SwitchModeAdapter(list: List<monitorType>) : BaseQuickAdapter<monitorType, BaseViewHolder>(R.layout.item_switch_mode, list) {
    override fun convert(helper: BaseViewHolder, item: monitorType) {
        helper.setText(R.id.tv_name,item.name)
        val view: ImageView = helper.getView(R.id.iv_check)
        // The icon is set in both branches, so recycled rows never keep a stale check. Several
        // rows can show as checked if several items have checkFlag true.
        if (item.checkFlag){
            view.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_true))
        }else{
            view.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_no))
        }
    }
}
