/*
 * Shows terminal1 items as selectable rows in item_devchoose. The edit, delete and area views are
 * hidden and the check radio is shown, with its image following each item's checkFlag. Taps arrive
 * through the shadowView child click, so the host's child click listener does the actual toggling
 * and must rebind the row for the new image to appear.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.terminal1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.alarm.R as AlarmR

class UniLedCAdapter(list: List<terminal1>) :
    BaseQuickAdapter<terminal1, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: terminal1) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.setImageResource(OtaR.id.iv, R.drawable.screen)
        // Visibility is set on every bind, so a recycled holder does not keep states from an
        // earlier item.
        helper.setVisible(R.id.iv_edit, false)
        helper.setVisible(AlarmR.id.iv_check, true)
        helper.setVisible(R.id.tv_area, false)
        helper.setVisible(R.id.iv_delete, false)
        val ivCheck = helper.getView<ImageView>(AlarmR.id.iv_check)
        if (item.checkFlag) {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.radio_check_true
                )
            )
        } else {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.radio_check_no
                )
            )
        }
        helper.addOnClickListener(R.id.shadowView)
    }
}
