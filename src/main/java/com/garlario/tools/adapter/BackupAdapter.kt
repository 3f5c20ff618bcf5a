/*
 * Lists backup records with the same layout as Backup1Adapter but with no selection state. Only
 * the checkbox view reports taps, through the adapter's child click listener.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.BackupData
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BackupAdapter(list: MutableList<BackupData.DataBean>) :
    BaseQuickAdapter<BackupData.DataBean, BaseViewHolder>(R.layout.item_backup, list) {

    override fun convert(helper: BaseViewHolder, item: BackupData.DataBean) {
        if (item.type==1){
            helper.setText(R.id.tv_1,"自动")
        }else{
            helper.setText(R.id.tv_1,"手动")
        }
        // createTime is rendered by DateUtil.convert2String using a 24-hour year-month-day
        // pattern.
        helper.setText(R.id.tv_data,DateUtil.convert2String(item.createTime,"yyyy-MM-dd HH:mm:ss"))
        helper.setText(R.id.tx_content,item.comment)
        helper.addOnClickListener(R.id.checkbox)
    }
}
