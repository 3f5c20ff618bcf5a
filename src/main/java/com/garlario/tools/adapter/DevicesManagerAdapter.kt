/*
 * Binds each deviceList to an item_device_manager row: a CustomCircleProgressBar whose label and
 * outer colour follow the adapter-wide mode num, plus the name, SN and formatted creation time.
 * The owner sets the mode through setThreeStatus, and rows pick it up as they are rebound.
 */
package com.garlario.tools.adapter

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.bean.deviceList
import com.garlario.tools.view.CustomCircleProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date

class DevicesManagerAdapter(list: MutableList<deviceList>) : BaseQuickAdapter<deviceList, BaseViewHolder>(R.layout.item_device_manager,list) {
    /*
显示模式：1 按设备状态 2 在线 3 离线
 */
    var num = 1
    /**
     * Only stores the mode. Rows already on screen keep their old look until they are rebound.
     */
    fun  setThreeStatus(num:Int){
        this.num = num
    }
    override fun convert(holder: BaseViewHolder, item: deviceList) {
        val  mArcProgress = holder.getView<CustomCircleProgressBar>(R.id.am_progressbar_two)
        mArcProgress.progress = 88
        // Modes 1 to 3 all fill the ring to 100. Mode 1 labels each row by status 0 or 1. Modes 2
        // and 3 use a fixed label and colour whatever the status. Any other num leaves progress at
        // 88.
        when(num){
            1 ->{
                mArcProgress.progress = 100
                mArcProgress.outsideColor = ContextCompat.getColor(mContext,R.color.type1)
                if (item.status == 0){
                    mArcProgress.progressText = "离线"
                } else if (item.status == 1) {
                    mArcProgress.progressText = "在线"
                }
            }
            2 ->{
                mArcProgress.progress = 100
                mArcProgress.progressText = "在线"
                mArcProgress.outsideColor = ContextCompat.getColor(mContext,R.color.type2)
            }
            3 ->{
                mArcProgress.progress = 100
                mArcProgress.progressText = "离线"
                mArcProgress.outsideColor = ContextCompat.getColor(mContext,R.color.type3)
            }
        }

        holder.setText(R.id.tv1,item.name).setText(R.id.tv2,"SN码："+item.sn).setText(R.id.tv3,convert2String(item.createTime,"yyyy-MM-dd HH:mm:ss"))
    }
    /**
     * A time of zero or less returns "". A null or empty format falls back to the default pattern.
     * A new SimpleDateFormat, using the default locale and time zone, is built on every call.
     */
    fun convert2String(time: Long, format: String?): String? {
        if (time > 0) {
            val e = if (TextUtils.isEmpty(format)) "yyyy-MM-dd HH:mm:ss" else format
            val sdf = SimpleDateFormat(e)
            return sdf.format(Date(time))
        }
        return ""
    }

}
