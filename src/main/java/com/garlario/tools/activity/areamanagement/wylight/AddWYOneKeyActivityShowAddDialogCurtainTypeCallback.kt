/*
 * Curtain counterpart of the air-type callback. getText writes the picked text to tv_type1 and op
 * to outer.instructsBean, then resets the shared dialog rows for op 8, 2 or 11. For any other op
 * it leaves them untouched.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

class AddWYOneKeyActivityShowAddDialogCurtainTypeCallback(private val outer: AddDialogRows) :
    GarlarioWYCallBack {
    override fun getText(text: String, op: Int) {
        outer.tv_type1.text = text
        outer.instructsBean.op = op
        // Each op code resets the dialog fields to that instruction's defaults
        if (op == 8) {
            // Op 8 overwrites the picked text just written to tv_type1 with a fixed label.
            outer.tv_type1.text = "行程控制"
            outer.tv_state.text = "开合百分比"
            outer.tv_state1.text = "100%"
            // Curtain travel is stored in openedPercent, not v, and matches the 100% shown above.
            outer.instructsBean.openedPercent = 100
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 2) {
            outer.tv_state.text = "场景名称"
            outer.tv_state1.text = "请选择"
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 11) {
            outer.tv_state.text = text
            outer.tv_state1.text = ""
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            // As in the air callback, op 11 hides the state row, and neither op 2 nor op 11 sets a
            // value.
            outer.lay_state.visibility = View.GONE
            outer.lay_change.visibility = View.GONE
        }
    }

}
