/*
 * Binds UniData.LedBean entries into item_devchoose rows with a screen icon, the name and a
 * summary line, and forwards taps on delete and edit as child clicks.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.UniData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR

class UniLedAdapter(list: List<UniData.LedBean>) :
    BaseQuickAdapter<UniData.LedBean, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: UniData.LedBean) {
        helper.setText(OtaR.id.tv_name, item.name)
        // An option is added only when it is neither null nor empty. With option1 80 and option2 1
        // the line reads 亮度值：80 开关：1. If only option2 is set, the text starts with a space.
        var str = ""
        if (item.option1 != null && item.option1 != "") {
            str = "亮度值：" + item.option1
        }
        if (item.option2 != null && item.option2 != "") {
            str = "$str 开关：" + item.option2
        }
        helper.setText(R.id.tv_area, str)
        helper.setVisible(R.id.tv_area, true)
        helper.setImageResource(OtaR.id.iv, R.drawable.screen)
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit)
    }
}
