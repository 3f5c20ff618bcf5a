/*
 * Binds each warning to the shared message-row layout with BaseQuickAdapter. The creation time is
 * formatted through DateUtil, store, device name and content are joined into one line, and the
 * title is fixed. The row's button group is hidden and the query text is shown. Taps on the query
 * text and on the picture go to the adapter's child click listener.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlario.tools.R
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Device warnings: time, device and content, an unread mark; the picture and "查看" open the details. */
class WarningAdapter1(list: MutableList<getwarninglist1>) :
    BaseQuickAdapter<getwarninglist1, BaseViewHolder>(R.layout.item_message_info, list) {
    override fun convert(helper: BaseViewHolder, item: getwarninglist1) {
        helper.setText(R.id.tv_time, DateUtil.convert2String(item.createTime, ""))
            .setText(R.id.tv_content, item.storeName + " " + item.deviceName + "：" + item.content)
            .setText(R.id.tv_title, "设备预警通知")
        // Only an isRead of exactly "0" shows the mark. Any other value, null included, hides it
        // but keeps its space.
        helper.getView<TextView>(R.id.tv_read_status).visibility = if (item.isRead == "0") View.VISIBLE else View.INVISIBLE
        helper.getView<TextView>(R.id.tv_query).visibility = View.VISIBLE
        helper.getView<ConstraintLayout>(R.id.cl_btn).visibility = View.GONE
        helper.addOnClickListener(R.id.tv_query).addOnClickListener(R.id.iv2)
    }
}
