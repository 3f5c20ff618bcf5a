/*
 * Does the same job as the air callback for curtain instructions. getText stores the picked text
 * and op, then fills the state, change and delay rows with defaults for ops 8, 2 and 11 only.
 * lay_change is hidden in every listed branch, and other ops leave these rows untouched.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Fills the add dialog with default labels and values for the chosen instruction type.
internal class AddDialogCurtainTypeCallback (private val owner: AddDialogRows):
    GarlarioWYCallBack {
    override fun getText(text:String?, op:Int) {
        owner.tv_type1.text = text
        owner.instructsBean.op = op
        if (op == 8) {
            // For op 8 the picked text written above is replaced by a fixed label.
            owner.tv_type1.text = "行程控制"
            owner.tv_state.text = "开合百分比"
            owner.tv_state1.text = "100%"
            // Sets openedPercent to 100 to match the shown "100%", and v is not touched here.
            owner.instructsBean.openedPercent = 100
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 2) {
            // Op 2 leaves openedPercent as an earlier pick set it.
            owner.tv_state.text = "场景名称"
            owner.tv_state1.text = "请选择"
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 11) {
            owner.tv_state.text = text
            owner.tv_state1.text = ""
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            // Op 11 hides the state row, so only the type and delay rows stay visible.
            owner.lay_state.visibility = View.GONE
            owner.lay_change.visibility = View.GONE
        }
    }
}
