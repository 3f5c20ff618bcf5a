/*
 * Shows backup records as selectable rows, each with a label from type (1 is automatic, anything
 * else manual), the creation time, the comment and a radio image driven by isCheck. Taps on
 * lay_backup go to the adapter's child click listener.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.BackupData
import com.garlario.tools.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class Backup1Adapter(list: MutableList<BackupData.DataBean>) :
    BaseQuickAdapter<BackupData.DataBean, BaseViewHolder>(R.layout.item_backup, list) {

    override fun convert(helper: BaseViewHolder, item: BackupData.DataBean) {
        if (item.type==1){
            helper.setText(R.id.tv_1,"自动")
        }else{
            helper.setText(R.id.tv_1,"手动")
        }
        // The radio image only mirrors isCheck, so a selection change appears only after the flag
        // is updated and the row is rebound.
        if (item.isCheck)
            helper.setImageResource(R.id.checkbox,R.drawable.radio_check_true)
        else
            helper.setImageResource(R.id.checkbox,R.drawable.radio_check_no)
        helper.setText(R.id.tv_data,DateUtil.convert2String(item.createTime,"yyyy-MM-dd HH:mm:ss"))
        helper.setText(R.id.tx_content,item.comment)
        helper.addOnClickListener(R.id.lay_backup)
    }
}
