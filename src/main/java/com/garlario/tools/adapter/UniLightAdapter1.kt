/*
 * Binds scheduleItem entries into item_devchoose rows that show only the name and a check radio
 * whose image follows checkflag. The area, edit and delete views are hidden on each bind. Taps on
 * shadowView, delete and edit are forwarded as child clicks to the host's listener.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.scheduleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.alarm.R as AlarmR

class UniLightAdapter1(list: List<scheduleItem>) :
    BaseQuickAdapter<scheduleItem, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: scheduleItem) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.setVisible(AlarmR.id.iv_check, true)
        helper.setVisible(R.id.tv_area, false)
        // Unlike UniLightAdapter, which uses the same item type and layout, this adapter also
        // hides the edit button, leaving only the name and the radio.
        helper.setVisible(R.id.iv_edit, false)
        helper.setVisible(R.id.iv_delete, false)
        val ivCheck = helper.getView<ImageView>(AlarmR.id.iv_check)
        if (item.checkflag) {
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
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit)
            .addOnClickListener(R.id.shadowView)
    }
}
