/*
 * Binds sceneItem rows for two screens chosen by setOrListFlag: an editing screen with update and
 * delete buttons, and a pick list where iv_update_or_check shows a radio from checkFlag. The area
 * caption depends on the saved lightingType setting, and button visibility on
 * StringUtils.ishaslightpresicess.
 */
package com.garlario.tools.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SceneSettingAdapter(list: MutableList<sceneItem>,
                          var setOrListFlag:Boolean,var areaTree:AreaTree?): BaseQuickAdapter<sceneItem,BaseViewHolder>(R.layout.item_scene_setting,list){
    override fun convert(holder: BaseViewHolder, item: sceneItem) {
        holder.setText(R.id.tv_name,item.name)

        // In the "wangyue" mode the caption reports sync state: sync equal to 1 with sceneType
        // equal to 1 gives the first label, and other values choose the in-progress or instruction
        // variants, so sync 0 with sceneType 2 shows the last one.
        if(Common.getParam(mContext,"lightingType")=="wangyue") {
            if (item.sync == 1) {
                if (item.sceneType == 1) holder.setText(R.id.tv_area, "同步(常规)")
                else holder.setText(R.id.tv_area, "同步(指令)")
            } else {
                if (item.sceneType == 1) holder.setText(R.id.tv_area, "同步中(常规)")
                else holder.setText(R.id.tv_area, "同步中(指令)")
            }
        }else{
            // Otherwise every row shows the same name from the shared areaTree; when areaTree is
            // null the caption is not set here.
            if (areaTree!=null) holder.setText(R.id.tv_area,areaTree!!.name)
        }
        holder.addOnClickListener(R.id.iv_update_or_check)
        if (StringUtils.ishaslightpresicess(mContext)) {
            holder.setVisible(R.id.iv_update_or_check, false)
            holder.setVisible(R.id.iv_delete, false)
        } else {
            holder.setVisible(R.id.iv_update_or_check, true)
        }
        // In the editing mode delete is shown and clickable unless ishaslightpresicess is true; in
        // the pick mode the update icon is reused as the radio.
        if (setOrListFlag) {
            if (StringUtils.ishaslightpresicess(mContext!!)) {
                holder.setVisible(R.id.iv_delete, false)
            } else {
                holder.setVisible(R.id.iv_delete, true)
            }
            val imageView = holder.getView<ImageView>(R.id.iv_delete)
            holder.addOnClickListener(R.id.iv_delete)
        } else {
            val iv = holder.getView<ImageView>(R.id.iv_update_or_check)
            if (item.checkFlag) iv.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.radio_check_true))
            else iv.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.radio_check_no))
        }
    }
}
