/*
 * Binds each group into an item_group_division row showing its name and device count. When
 * StringUtils.ishaslightpresicess is true for the context, the edit, delete and setting icons are
 * hidden. Clicks on those icons and on shadowView are registered, so they reach the adapter's
 * child-click listener.
 */
package com.garlario.tools.adapter

import com.garlario.tools.R
import com.garlario.tools.bean.group
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GroupDivisionAdapter(list: List<group>) :
    BaseQuickAdapter<group, BaseViewHolder>(R.layout.item_group_division, list) {

    override fun convert(helper: BaseViewHolder, item: group) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, item.deviceNum)
        // Both branches below set this again, so this line never decides the final state.
        helper.setVisible(R.id.iv_setting,true)
        if (StringUtils.ishaslightpresicess(mContext)) {
            helper.setVisible(R.id.iv_edit, false)
            helper.setVisible(R.id.iv_delete, false)
            helper.setVisible(R.id.iv_setting,false)
        } else {
            helper.setVisible(R.id.iv_edit, true)
            helper.setVisible(R.id.iv_delete, true)
            helper.setVisible(R.id.iv_setting,true)
        }
        // The group icon is changed only when the stored "lightingType" equals "wangyue".
        // Otherwise the layout's own image stays.
        if (Common.getParam(mContext, "lightingType").equals("wangyue")){
            helper.setImageResource(R.id.iv,R.drawable.icon_grouplight)
        }
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.shadowView)
            .addOnClickListener(R.id.iv_setting)
    }
}
