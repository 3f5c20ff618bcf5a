/*
 * Updates the shared AddDialogRows dialog when an air-conditioner instruction type is picked
 * through the getText callback. The picked text always becomes the type label and op is written to
 * outer.instructsBean before any branch runs. The op code then sets the state, change and delay
 * labels, the default value and which rows are visible. Any op other than 17, 18, 19, 20, 2 or 11
 * leaves every other field as it was.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Holds no state of its own, so every write lands in the AddDialogRows passed in as outer, which
 * must be the rows the open dialog displays.
 */
class AddWYOneKeyActivityShowAddDialogAirTypeCallback(private val outer: AddDialogRows) :
    GarlarioWYCallBack {
    override fun getText(text: String, op: Int) {
        outer.tv_type1.text = text

        // Set before branching, so the chosen op is kept even when no branch matches.
        outer.instructsBean.op = op
        // Each op code resets the dialog fields and value to that instruction's defaults
        if (op == 17) {
            // Op 17 reuses the picked text as the state label and stores v as "0".
            outer.tv_state.text = text
            outer.tv_state1.text = "关闭"
            outer.tv_change.text = "渐变时间"
            outer.instructsBean.v = "0"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 18) {
            outer.tv_state.text = "温度"
            outer.tv_state1.text = "16"
            // The stored v matches the shown default, so op 18 displays 16 and stores v = "16".
            outer.instructsBean.v = "16"
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 19) {
            outer.tv_state.text = "工作模式"
            outer.tv_state1.text = "制冷"
            outer.instructsBean.v = "1"
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 20) {
            outer.tv_state.text = "风速"
            outer.tv_state1.text = "低风"
            outer.instructsBean.v = "1"
            outer.tv_change.text = "渐变时间"
            outer.tv_change1.text = "0毫秒"
            outer.tv_delay.text = "延时执行"
            outer.tv_delay1.text = "0毫秒"
            outer.lay_state.visibility = View.VISIBLE
            outer.lay_change.visibility = View.GONE
        } else if (op == 2) {
            // Ops 2 and 11 do not assign v, so instructsBean.v keeps whatever an earlier selection
            // left in it.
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
            // Op 11 hides the state row. lay_change is hidden in every branch.
            outer.lay_state.visibility = View.GONE
            outer.lay_change.visibility = View.GONE
        }
    }

}
