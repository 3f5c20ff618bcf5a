/*
 * Binds area tree entries into rows showing the name, the device count and one of three icons
 * chosen by the adapter-wide type. Each row's shadowView is exposed as a child click target.
 */
package com.garlario.tools.adapter

import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.utils.Common
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceAreaAdapter(list: List<AreaTree>, var type: Int) :
    BaseQuickAdapter<AreaTree, BaseViewHolder>(R.layout.item_area, list) {

    override fun convert(helper: BaseViewHolder, item: AreaTree) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_num, "设备数量:" + item.roomDeviceCount)
        // Binding any row with at least one device stores "havedev" as "1". Nothing here clears
        // it, so a row with a count of zero leaves the earlier value.
        if (item.roomDeviceCount > 0) {
            Common.setUserParam(mContext, "havedev", "1")
        }
        // type 1 and type 2 each have their own icon; every other value, 0 included, falls to the
        // third.
        when (type) {
            1 -> helper.setImageResource(R.id.iv, R.drawable.area_1)
            2 -> helper.setImageResource(R.id.iv, R.drawable.area_2)
            else -> helper.setImageResource(R.id.iv, R.drawable.area_3)
        }

        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gary2))
        helper.addOnClickListener(R.id.shadowView)
    }
}
