package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Fills the add dialog with default labels and values for the chosen instruction type.
internal class AddDialogCallback3 (private val owner: ShowAddDialogState):
    GarlarioWYCallBack {
    /**
     * An op other than 17 to 20, 2 or 11 changes only the type label and the bean op, so the
     * remaining labels keep what the previous choice set.
     */
    override fun getText(text:String?, op:Int) {
        owner.tvType1.text = text
        owner.instructsBean.op = op
        if (op == 17) {
            owner.tvState.text = text
            owner.tvState1.text = "关闭"
            owner.tvChange.text = "渐变时间"
            // The bean value is a string. "0" pairs with the 关闭 label set above, so change both
            // together.
            owner.instructsBean.v = "0"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 18) {
            owner.tvState.text = "温度"
            owner.tvState1.text = "16"
            // This matches the displayed default of 16, and the label and the bean value must
            // agree.
            owner.instructsBean.v = "16"
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 19) {
            owner.tvState.text = "工作模式"
            owner.tvState1.text = "制冷"
            // Ops 19 and 20 both start at "1", alongside their first-option labels.
            owner.instructsBean.v = "1"
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 20) {
            owner.tvState.text = "风速"
            owner.tvState1.text = "低风"
            owner.instructsBean.v = "1"
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 2) {
            // No bean value is written here. Only the placeholder label is set.
            owner.tvState.text = "场景名称"
            owner.tvState1.text = "请选择"
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 11) {
            owner.tvState.text = text
            owner.tvState1.text = ""
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            // Unlike the other branches, this one hides the state row.
            owner.layState.visibility = View.GONE
            owner.layChange.visibility = View.GONE
        }
    }
}
