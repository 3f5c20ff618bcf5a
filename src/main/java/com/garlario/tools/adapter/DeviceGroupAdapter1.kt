/*
 * Binds each deviceListGroup to an item_device_group row showing its name, a check image chosen by
 * checkFlag, a type icon chosen by deviceType, and a status dot and label chosen by deviceStatus.
 * BaseQuickAdapter calls convert on every bind, so the row is restyled from its item each time.
 * Taps on shadowView go to the adapter's child-click listener.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.deviceListGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk

class DeviceGroupAdapter1(list: MutableList<deviceListGroup>) : BaseQuickAdapter<deviceListGroup, BaseViewHolder>(R.layout.item_device_group,list) {
    override fun convert(holder: BaseViewHolder, item: deviceListGroup) {
        holder.setText(R.id.tv_name,item.deviceName)
        val  iv = holder.getView<ImageView>(R.id.iv_check)
        // The check image is hidden on every bind. Its drawable is still swapped by checkFlag
        // below.
        iv.visibility = View.GONE
        if (item.checkFlag){
            iv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_true))
        }else{
            iv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.radio_check_no))
        }
        val iv1 = holder.getView<ImageView>(R.id.iv_type)
        // Only "other" and "gateway" load an icon here, each through Picasso with the Tuya
        // application context.
        if (item.deviceType == "other"){
            Picasso.with(TuyaSdk.getApplication()).load(R.drawable.img_deng).into(iv1)
        }else if (item.deviceType == "gateway"){
            Picasso.with(TuyaSdk.getApplication()).load(R.drawable.img_wangguan).into(iv1)
        }

        val tv2 = holder.getView<TextView>(R.id.tv_yd)
        // Any status other than "normal" gets the chart2 styling. SRC_IN tints only the drawn
        // shape of tv_yd's background.
        if (item.deviceStatus == "normal"){
            tv2.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext,R.color.g1),PorterDuff.Mode.SRC_IN))
            holder.setText(R.id.tv_yd1,"在线")
            holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.g1))
        }else{
            tv2.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext,R.color.chart2),PorterDuff.Mode.SRC_IN))
            holder.setText(R.id.tv_yd1,"离线")
            holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.chart2))
        }
        holder.addOnClickListener(R.id.shadowView)
    }


}
