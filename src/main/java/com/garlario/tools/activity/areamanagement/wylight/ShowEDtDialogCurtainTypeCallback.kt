/*
 * Handles curtain-type choices the same way ShowEDtDialogCallback handles its ops. It stores the
 * op on the holder's element and then resets labels and defaults for op 8, 2 or 11, hiding the
 * change row in every handled branch.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

class ShowEDtDialogCurtainTypeCallback(private val holder: ShowEDtDialogHolder) : GarlarioWYCallBack {
    override fun getText(text: String, op: Int) {
        holder.tv_type1.text = text
        // Because op is recorded first, an op other than 8, 2 or 11 changes only the type text and
        // op.
        holder.instructsBean.element!!.op = op

        if (op == 8) {//行程控制
            // Op 8 replaces the type text that was just set from the passed text with a fixed
            // label, and it presets openedPercent to 100 to match the "100%" shown.
            holder.tv_type1.text = "行程控制"
            holder.tv_state.text = "开合百分比"
            holder.tv_state1.text = "100%"
            holder.instructsBean.element!!.openedPercent = 100
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.GONE
        } else if (op == 2) {//场景控制
            holder.tv_state.text = "场景名称"
            holder.tv_state1.text = "请选择"
            holder.tv_change.text = "渐变时间"
            holder.tv_change1.text = "0毫秒"
            holder.tv_delay.text = "延时执行"
            holder.tv_delay1.text = "0毫秒"
            holder.lay_state.visibility = View.VISIBLE
            holder.lay_change.visibility = View.GONE
        } else if (op == 11) {
            // Op 11 blanks the value text and hides both toggled rows. It leaves openedPercent
            // untouched.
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
