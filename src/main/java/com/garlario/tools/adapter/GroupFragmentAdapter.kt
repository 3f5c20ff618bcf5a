/*
 * Shows groups as a single-choice list, reusing item_group_division. Each row shows a radio icon
 * driven by item.checkFlag, and the edit and delete icons are hidden. Only shadowView is
 * registered for clicks, so selection goes through the child-click listener. Changing checkFlag on
 * the items and refreshing the adapter updates the radios.
 */
package com.garlario.tools.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GroupFragmentAdapter(list: List<group>,areaTree: AreaTree?) :
    BaseQuickAdapter<group, BaseViewHolder>(R.layout.item_group_division, list) {
    /**
     * Public and read on each bind, so a new value shows on the rows once they are rebound.
     */
    var areaTree: AreaTree?
    init {
        this.areaTree = areaTree
    }
    override fun convert(helper: BaseViewHolder, item: group) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, item.deviceNum)
        val tv_area = helper.getView<TextView>(R.id.tv_area)
        // tv_area ends up hidden in both branches. Its text is filled from areaTree only when one
        // is present.
        if(areaTree!=null){
            tv_area.setText(areaTree!!.name)
            tv_area.visibility = View.GONE
        }else{
            tv_area.visibility = View.GONE
        }
        val view = helper.getView<ImageView>(R.id.iv_check)
        view.visibility = View.VISIBLE
        // Both states are set explicitly because recycled holders would otherwise keep the
        // previous row's radio image.
        if (item.checkFlag){
            view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_true))
        }else{
            view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.radio_check_no))
        }
        val iv_delete = helper.getView<ImageView>(R.id.iv_delete)
        iv_delete.visibility = View.GONE
        val iv_edit = helper.getView<ImageView>(R.id.iv_edit)
        iv_edit.visibility = View.GONE

        helper.addOnClickListener(R.id.shadowView)
    }
}
