package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Follows the same pattern as AddWYOneKeyCallback4 but handles only ops 39, 2 and 11. Any other op
 * updates just tv_type1 and op.
 */
class AddWYOneKeyCallback5(val mAddWYOneKeyShowAddDialog1: AddWYOneKeyShowAddDialog1)
    : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
       mAddWYOneKeyShowAddDialog1.tv_type1.text = text
       mAddWYOneKeyShowAddDialog1.instructsBean.op = op
        when (op) {
            39 -> {
                mAddWYOneKeyShowAddDialog1.tv_state.text = text
                mAddWYOneKeyShowAddDialog1.tv_state1.text = "关闭"
                // Op 39 starts a41 at 0, in step with the default label above. Op 2 leaves
                // instructsBean.p untouched.
                mAddWYOneKeyShowAddDialog1.instructsBean.p.a41 = 0
                mAddWYOneKeyShowAddDialog1.tv_change.text = "渐变时间"
                mAddWYOneKeyShowAddDialog1.tv_change1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.tv_delay.text = "延时执行"
                mAddWYOneKeyShowAddDialog1.tv_delay1.text = "0毫秒"
                mAddWYOneKeyShowAddDialog1.lay_state.setVisibility(View.VISIBLE)
                mAddWYOneKeyShowAddDialog1.lay_change.setVisibility(View.GONE)
            }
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
                // lay_change is hidden for every op handled here, so setting its labels only
                // resets text that stays out of view.
                mAddWYOneKeyShowAddDialog1.lay_state.setVisibility(View.GONE)
                mAddWYOneKeyShowAddDialog1.lay_change.setVisibility(View.GONE)
            }
        }
    }

}
