/*
 * Handles a type picked in the add-instruction sheet. It writes the type text to the type row and
 * the op to the instruction, then relabels the state, change and delay rows for ops 2, 1 and 11
 * and shows or hides them. Writes go through AddDialogRows, so they reach the instruction held
 * when those rows were built. Any other op leaves the rows below the type row as they were.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogExecutorTypeCallback(val mAddDialogRows: AddDialogRows)
    : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
        mAddDialogRows.tv_type1.text = text
        mAddDialogRows.instructsBean.op=op
        // Op 1 is the only case here that shows lay_change. It relabels that row as the repeat
        // count and defaults it to the unlimited-repeat text. Ops 2 and 11 hide it.
        when (op){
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
            1 -> {  //循环至
                mAddDialogRows.tv_state.text = "循环至"
                mAddDialogRows.tv_state1.text = "请选择"
                mAddDialogRows.tv_change.text = "重复次数"
                mAddDialogRows.tv_change1.text = "无限重复"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.VISIBLE)
                mAddDialogRows.lay_change.setVisibility(View.VISIBLE)
            }
        }
    }
}
