/*
 * Shows each planInfo as a row with its name, time span and validity span, plus an icon chosen by
 * the repeat type.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import com.garlario.tools.R
import com.garlario.tools.bean.planInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlayDayHoliDaysAdapter (list: MutableList<planInfo>) :
        BaseQuickAdapter<planInfo, BaseViewHolder>(R.layout.item_play_day_holidays, list) {

    override fun convert(holder: BaseViewHolder, item: planInfo) {
        // time and vaildTime hold comma-separated bounds; every comma becomes " - ", so
        // "08:00,18:00" shows as "08:00 - 18:00".
        holder.setText(R.id.tv_folder_name, item.name)
                .setText(R.id.tv_folder_name2, item.time.replace(",", " - "))
                .setText(R.id.tv_folder_name3, item.vaildTime.replace(",", " - "))
        val iv = holder.getView<ImageView>(R.id.iv_everyday)
        // repeatType is compared as the string "1"; any other value gets the icon_erveyweek image.
        if(item.repeatType=="1") iv.setImageResource(R.drawable.icon_everyday)
        else iv.setImageResource(R.drawable.icon_erveyweek)
    }
}
