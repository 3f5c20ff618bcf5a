/*
 * Binds area tree entries into rows with the name, a device count sentence, an icon picked by type
 * and a rounded gray outline background. Unlike the other area adapter, it registers no click
 * targets and stores no parameters.
 */
package com.garlario.tools.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeviceArealocalAdapter(list: List<AreaTree>, var type: Int) :
    BaseQuickAdapter<AreaTree, BaseViewHolder>(R.layout.item_device_info_area, list) {

    override fun convert(helper: BaseViewHolder, item: AreaTree) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_num, "设备数量"+item.roomDeviceCount+"台")
        when (type) {
            1 -> helper.setImageResource(R.id.iv, R.drawable.area_1)
            2 -> helper.setImageResource(R.id.iv, R.drawable.area_2)
            else -> helper.setImageResource(R.id.iv, R.drawable.area_3)
        }

        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gary2))

        // The background is set on every bind, so recycled rows always show the same outline.
        val layLocal = helper.getView<LinearLayout>(R.id.lay_item)
        layLocal.setBackgroundResource(R.drawable.shape_gray_line_50dp)

    }
}
