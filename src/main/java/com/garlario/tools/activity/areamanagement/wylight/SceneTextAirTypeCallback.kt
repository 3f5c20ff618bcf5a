/*
 * Updates the shared ShowEDtDialogState whenever an instruction type is picked. getText writes the
 * chosen text and op code first. For each recognised op it then resets the state, change and delay
 * labels, may store a default in instructsBean.v, and chooses which rows are visible. All views
 * and instructsBean are read through !!, so the owning dialog must assign them before this
 * callback fires, or it throws NullPointerException.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Resets the dialog's labels and the instruct's default value for the picked instruction type.
internal class SceneTextAirTypeCallback(private val outer: ShowEDtDialogState) :
    GarlarioWYCallBack {
    /**
     * Every call records text and op whatever their value. An op other than 17, 18, 19, 20, 2 or
     * 11 changes nothing else, so the remaining labels and instructsBean.v keep whatever they held
     * before.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvType1!!.text = text
        outer.instructsBean!!.op = op
        if (op == 17) {
            // For op 17 the state row repeats the picked text itself. v is reset to "0" to pair
            // with the state label set on the next line.
            outer.tvState!!.text = text
            outer.tvState1!!.text = "关闭"
            outer.tvChange!!.text = "渐变时间"
            outer.instructsBean!!.v = "0"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 18) {
            outer.tvState!!.text = "温度"
            outer.tvState1!!.text = "16"
            // Here v and the visible label agree: both are "16", so the stored value matches what
            // the user sees.
            outer.instructsBean!!.v = "16"
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 19) {
            outer.tvState!!.text = "工作模式"
            outer.tvState1!!.text = "制冷"
            // Unlike op 18, the stored "1" is a code and not the displayed text, so anything that
            // later edits this row must keep label and v in step.
            outer.instructsBean!!.v = "1"
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 20) {
            outer.tvState!!.text = "风速"
            outer.tvState1!!.text = "低风"
            outer.instructsBean!!.v = "1"
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 2) {
            // op 2 and op 11 leave instructsBean.v untouched, so a value set by an earlier op
            // selection stays in place.
            outer.tvState!!.text = "场景名称"
            outer.tvState1!!.text = "请选择"
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 11) {
            outer.tvState!!.text = text
            outer.tvState1!!.text = ""
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            // Only op 11 hides the state row, and it blanks that row's value label. layChange is
            // hidden in every branch, so this callback never shows the change row.
            outer.layState!!.visibility = View.GONE
            outer.layChange!!.visibility = View.GONE
        }
    }

}
