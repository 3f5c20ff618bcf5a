/*
 * Binds UniData.LedBean entries into item_devchoose rows by setting only the name and forwarding
 * delete and edit taps as child clicks. The icon, the area text and all visibilities stay as the
 * layout defines them.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.UniData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR

class UniLightCAdapter(list: List<UniData.LedBean>) :
    BaseQuickAdapter<UniData.LedBean, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: UniData.LedBean) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit)
    }
}
