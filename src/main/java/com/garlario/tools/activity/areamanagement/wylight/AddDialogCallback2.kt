package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Fills the add dialog with default labels and values for the chosen instruction type.
internal class AddDialogCallback2 (private val owner: ShowAddDialogState):
    GarlarioWYCallBack {
    /**
     * Every choice rewrites shared dialog state. An op other than 8, 2 or 11 changes only the type
     * label and the bean op, so the other labels keep what the previous choice set.
     */
    override fun getText(text:String?, op:Int) {
        owner.tvType1.text = text
        owner.instructsBean.op = op
        if (op == 8) {
            // This replaces the caller's text set just above.
            owner.tvType1.text = "行程控制"
            owner.tvState.text = "开合百分比"
            owner.tvState1.text = "100%"
            // This keeps the bean equal to the displayed 100% default.
            owner.instructsBean.openedPercent = 100
            owner.tvChange.text = "渐变时间"
            owner.tvChange1.text = "0毫秒"
            owner.tvDelay.text = "延时执行"
            owner.tvDelay1.text = "0毫秒"
            owner.layState.visibility = View.VISIBLE
            owner.layChange.visibility = View.GONE
        } else if (op == 2) {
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
            owner.layState.visibility = View.GONE
            owner.layChange.visibility = View.GONE
        }
    }
}
