/*
 * Handles a type picked in the add-instruction sheet: stores the type text and op, then resets the
 * state, change and delay rows to that op's defaults. For ops 35, 36 and 37 it also writes a
 * starting value into one p field of the instruction, so the instruction holds a value for the
 * state shown before the user picks one. Ops 2 and 11 leave p untouched. The change row stays
 * hidden in every handled case.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogNewWindTypeCallback(val mAddDialogRows: AddDialogRows)
    : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
        mAddDialogRows.tv_type1.text = text
       // Op is set before the branch, so the instruction records the pick even for an op the when
       // does not list.
       mAddDialogRows.instructsBean.op = op
        when (op) {
            // Each of 35, 36 and 37 writes only its own p field. For example, picking 36 sets
            // p.a116 to 1 next to the label 低风, while a115 and a117 keep what they held.
            35 -> {
                mAddDialogRows.tv_state.text = text
                mAddDialogRows.tv_state1.text = "关闭"
                mAddDialogRows.instructsBean.p.a115 = 0
                mAddDialogRows.tv_change.text = "渐变时间"
                mAddDialogRows.tv_change1.text = "0毫秒"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.VISIBLE)
                mAddDialogRows.lay_change.setVisibility(View.GONE)
            }
            36 -> {  //新风风速
                mAddDialogRows.tv_state.text = "新风风速"
                mAddDialogRows.tv_state1.text = "低风"
                mAddDialogRows.instructsBean.p.a116 = 1
                mAddDialogRows.tv_change.text = "渐变时间"
                mAddDialogRows.tv_change1.text = "0毫秒"
                mAddDialogRows.tv_delay.text = "延时执行"
                mAddDialogRows.tv_delay1.text = "0毫秒"
                mAddDialogRows.lay_state.setVisibility(View.VISIBLE)
                mAddDialogRows.lay_change.setVisibility(View.GONE)
            }
            37 -> {  //新风模式
                mAddDialogRows.tv_state.text = "新风模式"
                mAddDialogRows.tv_state1.text = "送风"
                mAddDialogRows.instructsBean.p.a117 = 1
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
            // Op 11 shows the picked type text as the state label and hides the state row, leaving
            // only the delay row to edit.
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
