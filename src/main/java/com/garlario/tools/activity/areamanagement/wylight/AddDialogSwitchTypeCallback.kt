/*
 * Sets up the add-instruction sheet after a type is picked. The type text and op go onto the type
 * row and onto the instruction held by AddDialogRows. The state, change and delay rows are then
 * reset to the chosen op's defaults and shown or hidden. Op 39 also stores 0 in p.a41 next to the
 * state label 关闭, and ops 2 and 11 lay out the rows as the other type callbacks do.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Follows the same pattern as AddDialogNewWindTypeCallback but handles only ops 39, 2 and 11. Any other op
 * updates just tv_type1 and op.
 */
class AddDialogSwitchTypeCallback(val mAddDialogRows: AddDialogRows)
    : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
       mAddDialogRows.tv_type1.text = text
       mAddDialogRows.instructsBean.op = op
        when (op) {
            // The change row stays hidden in all three cases. Only the state row's visibility
            // differs: it is shown for 39 and 2 and hidden for 11.
            39 -> {
                mAddDialogRows.tv_state.text = text
                mAddDialogRows.tv_state1.text = "关闭"
                mAddDialogRows.instructsBean.p.a41 = 0
                mAddDialogRows.tv_change.text = "渐变时间"
                mAddDialogRows.tv_change1.text = "0毫秒"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.VISIBLE)
                mAddDialogRows.lay_change.setVisibility(View.GONE)
            }
            2 -> {  //选择场景
                mAddDialogRows.tv_state.text = "场景名称"
                mAddDialogRows.tv_state1.text = "请选择"
                mAddDialogRows.tv_change.text = "渐变时间"
                mAddDialogRows.tv_change1.text = "0毫秒"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.VISIBLE)
                mAddDialogRows.lay_change.setVisibility(View.GONE)
            }
            11 -> {
                mAddDialogRows.tv_state.text = text
                mAddDialogRows.tv_state1.text = ""
                mAddDialogRows.tv_change.text = "渐变时间"
                mAddDialogRows.tv_change1.text = "0毫秒"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.GONE)
                mAddDialogRows.lay_change.setVisibility(View.GONE)
            }
        }
    }

}
