/*
 * Handles a choice made in a selector by writing the chosen text into the holder's type field,
 * storing the op code on the holder's instruction element, and then resetting the value, change
 * and delay rows to defaults for that op. The holder is shared state: its views and its
 * instruction element are edited in place, so later edits in the dialog start from these defaults.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

class ShowEDtDialogCallback(private val holder: ShowEDtDialogHolder) : GarlarioWYCallBack {


    /**
     * The op is stored before the branching. An op with no branch here still updates the element
     * and the type label, and every other row keeps what the previous selection left. The element
     * is asserted non-null, so a holder whose element is null throws here.
     */
    override fun getText(text: String, op: Int) {
        holder.tv_type1.text = text
        holder.instructsBean.element!!.op = op
        // Ops 4 to 7 each reset only their own element field (on, level, kelvin or rgb) and show
        // both rows. The element's other fields are left as they were.
        if (op == 4) {
            holder.tv_state.text = text
            holder.tv_state1.text = "关闭"
            holder.instructsBean.element!!.on = 0
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.VISIBLE
        } else if (op == 5) {//渐变亮度控制
            holder.tv_state.text = text
            holder.tv_state1.text = "0"
            holder.instructsBean.element!!.level = 0
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.VISIBLE
        } else if (op == 6) {//渐变色温控制
            holder.tv_state.text = text
            holder.tv_state1.text = "2700k"
            holder.instructsBean.element!!.kelvin = 2700
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.VISIBLE
        } else if (op == 7) {//渐变RGB控制
            holder.tv_state.text = text
            holder.instructsBean.element!!.rgb = 0
            holder.tv_state1.text = "#000000"
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.VISIBLE
        } else if (op == 1) {//循环控制
            // Loop and scene use fixed labels in place of the passed text, and they write no value
            // field to the element here.
            holder.tv_state.text = "循环至"
            holder.tv_state1.text = "请选择"
            holder.tv_change.text = "重复次数"
            holder.tv_change1.text = "无限重复"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.VISIBLE
        } else if (op == 2) {//场景控制
            // Of the branches that show the value row, this is the only one that hides the change
            // row.
            holder.tv_state.text = "场景名称"
            holder.tv_state1.text = "请选择"
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.GONE
        } else if (op == 11) {
            // Op 11 blanks the value text and hides both toggled rows. It sets no element field
            // other than op.
            holder.tv_state.text = text
            holder.tv_state1.text = ""
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.GONE
            holder.lay_change.visibility = View.GONE
        }
    }
}
