/*
 * Binds each getDeviceList to an item_device_music row. The first line joins storeName and name
 * with " - ", the second shows planName, and a dot and label show the online state from isOnLine.
 */
package com.garlario.tools.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.getDeviceList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceMusicAdapter(list: MutableList<getDeviceList>) : BaseQuickAdapter<getDeviceList, BaseViewHolder>(R.layout.item_device_music,list) {
    override fun convert(holder: BaseViewHolder, item: getDeviceList) {
        holder.setText(R.id.tv1,item.storeName + " - "+item.name).setText(R.id.tv2,item.planName)
        val tv2 = holder.getView<TextView>(R.id.tv_yd)
        // The status styling runs only on LOLLIPOP (API 21) and above. On lower versions this
        // method does not touch tv_yd or tv_yd1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only isOnLine == 1 counts as online. Zero and every other value get the chart2 tint
            // and the 离线 label. The SRC_IN filter tints the dot's background shape, and tv_yd1's
            // text takes the same colour.
            if (item.isOnLine == 1){
                tv2.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext,R.color.g1),PorterDuff.Mode.SRC_IN))
                holder.setText(R.id.tv_yd1,"在线")
                holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.g1))
            }else{
                tv2.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mContext,R.color.chart2),PorterDuff.Mode.SRC_IN))
                holder.setText(R.id.tv_yd1,"离线")
                holder.setTextColor(R.id.tv_yd1, ContextCompat.getColor(mContext,R.color.chart2))
            }

        }

    }
}
