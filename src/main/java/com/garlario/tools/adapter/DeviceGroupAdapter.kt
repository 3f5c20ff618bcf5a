/*
 * Binds grouped device records into selectable rows, using the same row layout as the device list.
 * Each row shows the name, a radio mark, an icon for two device types and an online/offline badge.
 * Both shadowView and the radio icon are child click targets, so the host can toggle checkFlag
 * from either one and rebind the row.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.deviceListGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk

class DeviceGroupAdapter(list: List<deviceListGroup>) :
    BaseQuickAdapter<deviceListGroup, BaseViewHolder>(R.layout.item_device_group, list) {

    override fun convert(helper: BaseViewHolder, item: deviceListGroup) {
        helper.setText(R.id.tv_name, item.deviceName)

        // The radio image follows checkFlag alone, so a selection change needs the item updated
        // and the row rebound.
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        if (item.checkFlag) {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.radio_check_true
                )
            )
        } else {
            ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.radio_check_no
                )
            )
        }
        val lightTypeLv = helper.getView<ImageView>(R.id.iv_type)
        // Only "other" and "gateway" load an icon; for any other type the image view is not set on
        // this bind.
        if(item.deviceType=="other"){
            Picasso.with(TuyaSdk.getApplication()).load(R.drawable.img_deng).into(lightTypeLv)
        } else if(item.deviceType=="gateway"){
            Picasso.with(TuyaSdk.getApplication()).load(R.drawable.img_wangguan).into(lightTypeLv)
        }


        val linealay = helper.getView<TextView>(R.id.tv_yd)
        // Only "normal" is treated as online; every other status, null included, gets the offline
        // text and the chart2 tint.
        if (item.deviceStatus == "normal") {
            val bgShape = linealay.background
            bgShape.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.g1), PorterDuff.Mode.SRC_IN)
            helper.setText(R.id.tv_yd1, "在线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.g1))
        } else {
            // SRC_IN tints the existing background shape rather than replacing it, keeping its
            // outline.
            val bgShape = linealay.background
            bgShape.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.chart2
                    ), PorterDuff.Mode.SRC_IN
                )
            helper.setText(R.id.tv_yd1, "离线")
            helper.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.chart2))
        }


        helper.addOnClickListener(R.id.shadowView).addOnClickListener(R.id.iv_check)
    }
}
