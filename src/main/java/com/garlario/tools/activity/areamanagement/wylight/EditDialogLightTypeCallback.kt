/*
 * Reacts to a type picked from a chooser by rewriting the labels, default values and row
 * visibility of the enclosing EditDialogRows dialog. The chosen op is written to the shared
 * instructsBean before branching, so the bean records it even when no branch matches. Each branch
 * resets the delay row to zero milliseconds. The branches for op values 4 to 7 also reset the bean
 * field matching the default they display.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Holds no state of its own; every read and write goes through outer.
 */
class EditDialogLightTypeCallback(
    private val outer: EditDialogRows,
) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvType1.text = text
        outer.instructsBean.op = op
        // An op value with no branch here only updates tvType1 and op, and leaves earlier labels
        // and visibility as they were.
        if (op == 4) {
            //开关
            outer.tvState.text = text
            outer.tvState1.text = "关闭"
            // Reset so the bean agrees with the tvState1 label just shown; the level, kelvin and
            // rgb branches below do the same.
            outer.instructsBean.on = 0
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (op == 5) {
            //亮度
            outer.tvState.text = text
            outer.tvState1.text = "0"
            outer.instructsBean.level = 0
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (op == 6) {
            //色温
            outer.tvState.text = text
            outer.tvState1.text = "2700k"
            // The label and the field are set together, so 2700 is shown as "2700k".
            outer.instructsBean.kelvin = 2700
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (op == 7) {
            //彩光
            outer.tvState.text = text
            // rgb 0 pairs with the "#000000" label shown next.
            outer.instructsBean.rgb = 0
            outer.tvState1.text = "#000000"
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (op == 1) {
            //循环
            outer.tvState.text = "循环至"
            outer.tvState1.text = "请选择"
            outer.tvChange.text = "重复次数"
            outer.tvChange1.text = "无限重复"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (op == 2) {
            //场景
            outer.tvState.text = "场景名称"
            outer.tvState1.text = "请选择"
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            // This is the only branch that hides the second row but keeps the state row.
            outer.layChange.visibility = View.GONE
        } else if (op == 11) {
            outer.tvState.text = text
            outer.tvState1.text = ""
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.GONE
            outer.layChange.visibility = View.GONE
        }
    }
}
