/*
 * Binds each device entry to a row of item_air, showing its name, room, an on/off switch, an icon
 * and an online/offline badge. The icon source depends on the stored "lightingType" setting:
 * "wangyue" picks bundled drawables by device type, and any other value loads item.iconUrl with
 * Picasso. Taps on the switch and the row, and long presses on the row, are registered as child
 * events, so the hosting screen handles them through the adapter's child listeners. The adapter
 * itself never changes the data.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.utils.Common
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk

class AirConditionAdapter(list: MutableList<LightDevData.DataBean>) :
    BaseQuickAdapter<LightDevData.DataBean, BaseViewHolder>(R.layout.item_air,list) {

    override fun convert(helper: BaseViewHolder, item: LightDevData.DataBean) {
        val switch=helper.getView<Switch>(R.id.switch_)
        // The checked state is reset from the item on every bind, so a recycled row never keeps
        // the previous device's switch position.
        switch.isChecked=item.isSwitchStatus
        helper.setText(R.id.tv_name,item.deviceName)
        helper.setText(R.id.area_name,item.roomName)
        helper.addOnClickListener(R.id.switch_)
        helper.addOnClickListener(R.id.lay)
        helper.addOnLongClickListener(R.id.lay)
        val iv1=helper.getView<ImageView>(R.id.iv1)
        if(Common.getParam(mContext,"lightingType")=="wangyue"){
            // Type 103 gets no switch. Both branches set the visibility because rows are reused
            // across device types.
            if (item.deviceTypeValue==103){
                switch.visibility=View.GONE
                iv1.setImageResource(R.drawable.icon_wycurtain)
            }else{
                switch.visibility=View.VISIBLE
                iv1.setImageResource(R.drawable.wyair)
            }
        }else{
            Picasso.with(TuyaSdk.getApplication()).load(item.iconUrl).into(iv1)
        }
        //在线离线
        val tv_yd=helper.getView<TextView>(R.id.tv_yd)
        if (item.deviceStatus=="normal") {
            // SRC_IN replaces the background's colour with g1 while keeping its shape, tinting the
            // status mark. The offline branch does the same with chart2.
            val drawable = tv_yd.background
            drawable.setColorFilter(PorterDuffColorFilter(
                ContextCompat.getColor(mContext,R.color.g1),
                PorterDuff.Mode.SRC_IN
            ))
            helper.setText(R.id.tv_yd1,"在线")
            helper.setTextColor(R.id.tv_yd1,ContextCompat.getColor(mContext, R.color.g1))
        } else {
            val drawable = tv_yd.background
            drawable.setColorFilter(PorterDuffColorFilter(
                ContextCompat.getColor(mContext,R.color.chart2),
                PorterDuff.Mode.SRC_IN
            ))
            helper.setText(R.id.tv_yd1,"离线")
            helper.setTextColor(R.id.tv_yd1,ContextCompat.getColor(mContext, R.color.chart2))
        }
    }
}
