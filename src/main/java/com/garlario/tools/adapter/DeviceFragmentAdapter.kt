/*
 * Binds device records into selectable rows showing the name, a radio mark from checkFlag, a type
 * icon and an online/offline badge. The icon source depends on the stored lightingType. In
 * "wangyue" mode the numeric deviceTypeValue picks a drawable directly. Otherwise the deviceType
 * string picks one, loaded through Picasso with the SDK's application context. Only shadowView is
 * registered for child clicks, so the host decides what a tap does, such as toggling checkFlag and
 * rebinding.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.utils.Common
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.tuya.smart.sdk.TuyaSdk

class DeviceFragmentAdapter( list: List<deviceItemNew>) :
    BaseQuickAdapter<deviceItemNew, BaseViewHolder>(R.layout.item_device_group, list) {

    override fun convert(holder: BaseViewHolder, item: deviceItemNew ) {
        holder.setText(R.id.tv_name, item.deviceName)

        // checkFlag is read on each bind, so the host changes the selection by updating the item
        // and notifying the adapter.
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        if (item.checkFlag) {
            ivCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_true))
        } else {
            ivCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_no))
        }

        // lightingType is read from the stored params on every bind, so a change shows up the next
        // time rows are bound.
        val lightType = Common.getParam(mContext,"lightingType")
        val lightTypeLv = holder.getView<ImageView>(R.id.iv_type)
        if(lightType=="wangyue"){
        // deviceTypeValue is a Long, hence the L suffixes. Several codes share an icon: 118, 112,
        // 106 and 119 all show the curtain gateway image. Any code not listed falls to the plain
        // light icon.
        if (item.deviceTypeValue == 0L) { //wangyue light
            // For type 0, only workMode "4" gets the RGB icon; null and every other mode get the
            // plain light icon.
            if(item.workMode==null){
                lightTypeLv.setImageResource(R.drawable.icon_nlight)
            }else if(item.workMode.equals("4")){
                lightTypeLv.setImageResource(R.drawable.icon_rgblight)
            }else{
                lightTypeLv.setImageResource(R.drawable.icon_nlight)
            }
        } else if (item.deviceTypeValue == 3L) {//wangyue switch plug
            lightTypeLv.setImageResource(R.drawable.icon_switchlight)
        } else if (item.deviceTypeValue == 113L) {//wangyue switch power plug power
            lightTypeLv.setImageResource(R.drawable.icon_switchlight)
        }else if (item.deviceTypeValue == 1L) {//light gw
            lightTypeLv.setImageResource(R.drawable.icon_gatewaylight)
        }  else if (item.deviceTypeValue == 110L) {//wangyue gateway air
            lightTypeLv.setImageResource(R.drawable.airgateway)
        }  else if (item.deviceTypeValue == 111L) {
            lightTypeLv.setImageResource(R.drawable.wyair)
        } else if (item.deviceTypeValue == 118L) {//wangyue curtain gateway
            lightTypeLv.setImageResource(R.drawable.icon_curtaingate)
        } else if (item.deviceTypeValue == 112L) {//wangyue curtain gateway qi
            lightTypeLv.setImageResource(R.drawable.icon_curtaingate)
        }else if (item.deviceTypeValue == 106L) {//wangyue curtain gateway
            lightTypeLv.setImageResource(R.drawable.icon_curtaingate)
        }else if (item.deviceTypeValue == 103L) {//wangyue curtain
            lightTypeLv.setImageResource(R.drawable.icon_wycurtain)
        }else if (item.deviceTypeValue == 119L) {
            lightTypeLv.setImageResource(R.drawable.icon_curtaingate)
        }else if (item.deviceTypeValue == 109L) {//wangyue new wind
            lightTypeLv.setImageResource(R.drawable.icon_wynewwind)
        }else if(item.deviceTypeValue == 120L){
            lightTypeLv.setImageResource(R.drawable.icon_mcb)
        }
        else{
            lightTypeLv.setImageResource(R.drawable.icon_nlight)
        }
        }else{
            // Only these four deviceType strings set an image; any other value, null included,
            // sets none on this bind.
            when(item.deviceType){
                "intelligent_lamp"->  Picasso.with(TuyaSdk.getApplication()).load(R.drawable.tuya_deng).into(lightTypeLv)
                "gateway"->Picasso.with(TuyaSdk.getApplication()).load(R.drawable.tuya_wangguan).into(lightTypeLv)
                "switch"->Picasso.with(TuyaSdk.getApplication()).load(R.drawable.tuya_kaiguan).into(lightTypeLv)
                "other"->Picasso.with(TuyaSdk.getApplication()).load(R.drawable.tuya_dianbiao).into(lightTypeLv)
            }
        }

        val linealay = holder.getView<TextView>(R.id.tv_yd)
        // Only "normal" counts as online; null or any other status shows the offline text and
        // color.
        if (item.deviceStatus == "normal") {
            // SRC_IN keeps the background shape's outline and fills it with the chosen color, so
            // the badge is tinted rather than replaced.
            val bgShape = linealay.background
            bgShape.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.g1), PorterDuff.Mode.SRC_IN)
            holder.setText(R.id.tv_yd1, "在线")
            holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.g1))
        } else {
            val bgShape = linealay.background
            bgShape.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.chart2), PorterDuff.Mode.SRC_IN)
            holder.setText(R.id.tv_yd1, "离线")
            holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext, R.color.chart2))
        }
        holder.addOnClickListener(R.id.shadowView)
    }
}
