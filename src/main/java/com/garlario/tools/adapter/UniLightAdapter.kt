/*
 * Binds scheduleItem entries into item_devchoose rows with the check radio visible and the area
 * text and delete button hidden. The edit button is left as the layout defines it. The radio image
 * follows each item's lowercase checkflag field. Child clicks on delete, edit and shadowView all
 * go to the adapter's item child click listener, which tells them apart by view id.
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

class UniLightAdapter(list: List<scheduleItem>) :
    BaseQuickAdapter<scheduleItem, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: scheduleItem) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.setVisible(AlarmR.id.iv_check, true)
        helper.setVisible(R.id.tv_area, false)
        helper.setVisible(R.id.iv_delete, false)
        val ivCheck = helper.getView<ImageView>(AlarmR.id.iv_check)
        // A true checkflag shows radio_check_true, and false shows radio_check_no.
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
