package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Handles ops 2, 11 and 1. Unlike the other callbacks, it writes no field of instructsBean.p, only
 * op.
 */
class AddWYOneKeyCallback6(val mAddWYOneKeyShowAddDialog1: AddWYOneKeyShowAddDialog1)
    : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
        mAddWYOneKeyShowAddDialog1.tv_type1.text = text
        mAddWYOneKeyShowAddDialog1.instructsBean.op=op
        when (op){
            2 -> {  //选择场景
                mAddWYOneKeyShowAddDialog1.tv_state.text = "场景名称"
                mAddWYOneKeyShowAddDialog1.tv_state1.text = "请选择"
                mAddWYOneKeyShowAddDialog1.tv_change.text = "渐变时间"
                mAddWYOneKeyShowAddDialog1.tv_change1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.tv_delay.text = "延时执行"
                mAddWYOneKeyShowAddDialog1.tv_delay1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.lay_state.setVisibility(View.VISIBLE)
                mAddWYOneKeyShowAddDialog1.lay_change.setVisibility(View.GONE)
            }
            11 -> {
                mAddWYOneKeyShowAddDialog1.tv_state.text = text
                mAddWYOneKeyShowAddDialog1.tv_state1.text = ""
                mAddWYOneKeyShowAddDialog1.tv_change.text = "渐变时间"
                mAddWYOneKeyShowAddDialog1.tv_change1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.tv_delay.text = "延时执行"
                mAddWYOneKeyShowAddDialog1.tv_delay1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.lay_state.setVisibility(View.GONE)
                mAddWYOneKeyShowAddDialog1.lay_change.setVisibility(View.GONE)
            }
            // Op 1 is the only op in these callbacks that shows lay_change, with tv_change
            // relabelled for it. Its default labels have no matching value written to
            // instructsBean.
            1 -> {  //循环至
                mAddWYOneKeyShowAddDialog1.tv_state.text = "循环至"
                mAddWYOneKeyShowAddDialog1.tv_state1.text = "请选择"
                mAddWYOneKeyShowAddDialog1.tv_change.text = "重复次数"
                mAddWYOneKeyShowAddDialog1.tv_change1.text = "无限重复"
                mAddWYOneKeyShowAddDialog1.tv_delay.text = "延时执行"
                mAddWYOneKeyShowAddDialog1.tv_delay1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.lay_state.setVisibility(View.VISIBLE)
                mAddWYOneKeyShowAddDialog1.lay_change.setVisibility(View.VISIBLE)
            }
        }
    }
}
