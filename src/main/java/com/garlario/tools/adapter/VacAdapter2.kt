/*
 * Builds the same row as VacAdapter for Vac entries but sets the iv1 icon to icon_mcb on each
 * bind. The name, vacId and sn fill the three text views, each placed directly after the label
 * 云端序号 or 云端SN码.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.Vac
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.smart.ipc.camera.ui.R as CameraR

class VacAdapter2(list: List<Vac>) :
    BaseQuickAdapter<Vac, BaseViewHolder>(R.layout.item_simglevac, list) {
    override fun convert(holder: BaseViewHolder, item: Vac) {
        holder.setText(R.id.tv1, item.name)
        holder.setImageResource(CameraR.id.iv1, R.drawable.icon_mcb)
        holder.setText(CameraR.id.tv2, "云端序号" + item.vacId)
        holder.setText(CameraR.id.tv3, "云端SN码" + item.sn)
    }
}
