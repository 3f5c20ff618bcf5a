/*
 * Binds getExecutionList entries into item_one_click rows that show only the name. Taps on the
 * delete, update and iv2 views go to the adapter's child click listener, where the host tells them
 * apart by view id.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.getExecutionList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.ipc.camera.ui.R as CameraR

class UniVerseAdapter(list: List<getExecutionList>) :
    BaseQuickAdapter<getExecutionList, BaseViewHolder>(R.layout.item_one_click, list) {
    override fun convert(holder: BaseViewHolder, item: getExecutionList) {
        holder.setText(OtaR.id.tv_name, item.name)
        holder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_update)
            .addOnClickListener(CameraR.id.iv2)
    }
}
