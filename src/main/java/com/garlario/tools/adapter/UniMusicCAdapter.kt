/*
 * Shows getDeviceList1 items as selectable audio device rows in item_devchoose, with the yinxiang
 * icon, the name and a check radio. Edit, delete and area views are hidden, so the radio is the
 * only visible control. Taps arrive through the shadowView child click, and the host toggles the
 * selection there.
 */
package com.garlario.tools.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.getDeviceList1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.alarm.R as AlarmR

class UniMusicCAdapter(list: List<getDeviceList1>) :
    BaseQuickAdapter<getDeviceList1, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: getDeviceList1) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.setImageResource(OtaR.id.iv, R.drawable.yinxiang)
        helper.setVisible(R.id.iv_edit, false)
        helper.setVisible(R.id.iv_delete, false)
        helper.setVisible(AlarmR.id.iv_check, true)
        helper.setVisible(R.id.tv_area, false)
        val ivCheck = helper.getView<ImageView>(AlarmR.id.iv_check)
        // A true checkFlag shows radio_check_true and false shows radio_check_no. The host must
        // update checkFlag and rebind the row to move the mark.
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
