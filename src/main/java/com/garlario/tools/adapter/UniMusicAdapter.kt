/*
 * Binds UniData.LedBean entries as audio rows in item_devchoose. Each row shows the name, the
 * yingxiang icon and option1 as a volume value under the name, and delete and edit taps are
 * forwarded as child clicks.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.UniData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR

class UniMusicAdapter(list: List<UniData.LedBean>) :
    BaseQuickAdapter<UniData.LedBean, BaseViewHolder>(R.layout.item_devchoose, list) {
    override fun convert(helper: BaseViewHolder, item: UniData.LedBean) {
        helper.setText(OtaR.id.tv_name, item.name)
        helper.setText(R.id.tv_area, "音量值：" + item.option1)
        helper.setVisible(R.id.tv_area, true)
        helper.setImageResource(OtaR.id.iv, R.drawable.yingxiang)
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit)
    }
}
