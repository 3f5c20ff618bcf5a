/*
 * Binds each message record into an item_message_info row. It builds the notice text from the
 * record's type and formats its time. It also shows the approve/reject button area only for
 * records that need confirmation. Taps on the child views go to the adapter's item-child click
 * listener.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlario.tools.R
import com.garlario.tools.bean.getappfbList
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MessageAdapter(list: MutableList<getappfbList>) :
    BaseQuickAdapter<getappfbList, BaseViewHolder>(R.layout.item_message_info, list) {

    override fun convert(helper: BaseViewHolder, item: getappfbList) {
        // Type 0 means the new background scheme will overwrite the music scheme playing in the
        // store. Every other type gets the wording that says the user must confirm before the
        // update happens.
        var title = if (item!!.type == 0L) {
            "总部管理员发布了一条新的背景方案，方案名称为" +item.name+ "，新方案将会覆盖当前店铺正在播放的音乐方案......"
        } else {
            "总部管理员发布了一条新的背景方案，方案名称为" +item.name+ "，新方案需要您确认才可进行更新......"
        }
        helper!!.setText(R.id.tv_time, DateUtil.convert2String(item.time.toLong(), "")).setText(R.id.tv_content, title)
        val layout = helper.getView<View>(R.id.cl_btn) as ConstraintLayout
        val tv_query = helper.getView<View>(R.id.tv_query) as TextView
        val tv_read_status = helper.getView<View>(R.id.tv_read_status) as TextView
        // Only type 1 with a null jstype shows the buttons. In every other case the read status is
        // set to INVISIBLE rather than GONE, so it still holds its space in the row.
        if (item.type == 1L && item.jstype == null) {//背景方案显示按钮
            tv_query!!.visibility = View.GONE
            layout!!.visibility = View.VISIBLE
            tv_read_status!!.visibility = View.VISIBLE
        } else {
            tv_query!!.visibility = View.VISIBLE
            layout!!.visibility = View.GONE
            tv_read_status!!.visibility = View.INVISIBLE
        }

        helper.addOnClickListener(R.id.tv_query).addOnClickListener(R.id.tv_reject).addOnClickListener(R.id.tv_pass)
                .addOnClickListener(R.id.iv2)
    }
}
