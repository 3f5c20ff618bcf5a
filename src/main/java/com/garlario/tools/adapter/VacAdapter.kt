/*
 * Binds Vac entries into item_simglevac rows with the name, the cloud serial number vacId and the
 * cloud SN code. Each value comes directly after its label with no separator, and the icon stays
 * the layout default.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.Vac
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.smart.ipc.camera.ui.R as CameraR

class VacAdapter(list: List<Vac>) :
    BaseQuickAdapter<Vac, BaseViewHolder>(R.layout.item_simglevac, list) {
    override fun convert(holder: BaseViewHolder, item: Vac) {
        holder.setText(R.id.tv1, item.name)
        holder.setText(CameraR.id.tv2, "云端序号" + item.vacId)
        holder.setText(CameraR.id.tv3, "云端SN码" + item.sn)
    }
}
