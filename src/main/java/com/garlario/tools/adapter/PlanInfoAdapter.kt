/*
 * Renders getDeviceList entries as device rows with a circular status ring and a selection radio;
 * the online state (isOnLine equal to 1) drives both widgets, and checkFlag decides which radio
 * image an online row shows.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.view.CustomCircleProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlanInfoAdapter(var list:MutableList<getDeviceList>):BaseQuickAdapter<getDeviceList,BaseViewHolder>(R.layout.item_plan_info,list) {
    override fun convert(holder: BaseViewHolder, item: getDeviceList) {
        holder.setText(R.id.tv,item.name).setText(R.id.tv2,item.storeName)
        val bar = holder.getView<CustomCircleProgressBar>(R.id.am_progressbar_two)
        // The ring is filled to 100 in both states, so only its text and outer color tell online
        // from offline; any isOnLine value other than 1 counts as offline.
        if (item.isOnLine==1) {
            bar.setProgress(100)
            bar.setProgressText("在线")
            bar.setOutsideColor(ContextCompat.getColor(mContext, R.color.type2))
        } else {
            bar.setProgress(100)
            bar.setProgressText("离线")
            bar.setOutsideColor(ContextCompat.getColor(mContext, R.color.type3))
        }
        val iv =  holder.getView<ImageView>(R.id.iv_check)
        if(item.isOnLine==1){
            iv.visibility = View.VISIBLE
            if(item.checkFlag) iv.setImageResource(R.drawable.radio_check_true)
            else iv.setImageResource(R.drawable.radio_check_no)
        }else{
            // INVISIBLE rather than GONE keeps the row's layout unchanged for offline devices
            // while hiding their radio.
            iv.visibility = View.INVISIBLE
        }
    }

    fun setFlag(listFlag:MutableList<getDeviceList>){
      this.list = listFlag
        notifyDataSetChanged()
    }
}
