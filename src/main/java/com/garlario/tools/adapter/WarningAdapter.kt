/*
 * Renders each getwarninglist alarm as a message card in item_message_info, with a fixed title,
 * the alarm time formatted by DateUtil and a sentence that names alarmTypeName. An unread marker
 * depends on the ready field. The action button group is hidden and only the query button is
 * shown. Clicks on query, reject, pass and iv2 are forwarded as child clicks for the host to
 * handle by view id.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlario.tools.R
import com.garlario.tools.bean.getwarninglist
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tuya.ota.R as OtaR
import com.tuya.smart.ipc.camera.ui.R as CameraR

class WarningAdapter(list: List<getwarninglist>) :
    BaseQuickAdapter<getwarninglist, BaseViewHolder>(R.layout.item_message_info, list) {
    override fun convert(helper: BaseViewHolder, item: getwarninglist) {
        val finalContent = ("安防摄像头提交了一条安防消息，类别"
                + item.alarmTypeName + "可点击立即查看进入详情页...")
        helper.setText(R.id.tv_time, DateUtil.convert2String(item.alarmTime, ""))
            .setText(R.id.tv_content, finalContent)
            .setText(OtaR.id.tv_title, "安防消息通知")
        val clBtn = helper.getView<ConstraintLayout>(R.id.cl_btn)
        val tvQuery = helper.getView<TextView>(R.id.tv_query)
        val tvStatus: TextView = helper.getView<TextView>(R.id.tv_read_status)
        // Only the exact string 0 counts as unread. Any other value hides the marker with
        // INVISIBLE, which keeps its space so the card layout does not move.
        if (item.ready.equals("0")) {
            //设置未读显示
            tvStatus.setVisibility(View.VISIBLE)
        } else {
            tvStatus.setVisibility(View.INVISIBLE)
        }
        tvQuery.setVisibility(View.VISIBLE)
        clBtn.setVisibility(View.GONE)
        helper.addOnClickListener(R.id.tv_query).addOnClickListener(R.id.tv_reject)
            .addOnClickListener(R.id.tv_pass).addOnClickListener(CameraR.id.iv2)
    }
}
