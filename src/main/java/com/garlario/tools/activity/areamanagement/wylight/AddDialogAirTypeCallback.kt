/*
 * Implements the type-picker callback for the add dialog. When a type is picked, getText writes
 * the picked text into tv_type1 and stores op on the owner's shared instructsBean. It then resets
 * the state, change and delay rows of the owning AddDialogRows to defaults for that op. Both the
 * shown labels and instructsBean.v are written, so the dialog's display and saved value start out
 * matching. Only ops 17, 18, 19, 20, 2 and 11 get defaults, and any other op leaves the rest of
 * the dialog as it was.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Fills the add dialog with default labels and values for the chosen instruction type.
internal class AddDialogAirTypeCallback (private val owner: AddDialogRows):
    GarlarioWYCallBack {
    /**
     * tv_type1 and op are set before the branch for every op, so even an unlisted op changes the
     * saved type.
     */
    override fun getText(text:String?, op:Int) {
        owner.tv_type1.text = text
        owner.instructsBean.op = op
        // For op 17 the state row is labelled with the picked text itself, and v starts at "0".
        if (op == 17) {
            owner.tv_state.text = text
            owner.tv_state1.text = "关闭"
            owner.tv_change.text = "渐变时间"
            owner.instructsBean.v = "0"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 18) {
            owner.tv_state.text = "温度"
            // The shown "16" and the stored v "16" must agree, or the dialog would show one value
            // and save another.
            owner.tv_state1.text = "16"
            owner.instructsBean.v = "16"
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 19) {
            // Ops 19 and 20 both store v "1", each under its own label.
            owner.tv_state.text = "工作模式"
            owner.tv_state1.text = "制冷"
            owner.instructsBean.v = "1"
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 20) {
            owner.tv_state.text = "风速"
            owner.tv_state1.text = "低风"
            owner.instructsBean.v = "1"
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 2) {
            // Op 2 sets no v, so instructsBean.v keeps whatever an earlier pick stored.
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
            // Op 11 hides the state row and clears its value, and lay_change is hidden in every
            // branch.
            owner.lay_state.visibility = View.GONE
            owner.lay_change.visibility = View.GONE
        }
    }
}
