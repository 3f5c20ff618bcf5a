/*
 * Resets the instruction dialog for a curtain action chosen by type. The picked text and op go
 * into the type label and the shared instruction first, then ops 8, 2 and 11 each rewrite the
 * state, change and delay labels and set which rows are visible. EditDialogRows supplies both the
 * views and the instruction being edited.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Same reset pattern as EditDialogLightTypeCallback, but only for ops 8, 2 and 11. Any other op
 * updates only tvType1 and instructsBean.op.
 */
class EditDialogCurtainTypeCallback(
    private val outer: EditDialogRows,
) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvType1.text = text
        outer.instructsBean.op = op
        if (op == 8) {
            //行程
            outer.tvType1.text = "行程控制"
            outer.tvState.text = "开合百分比"
            outer.tvState1.text = "100%"
            // 100 matches the "100%" label.
            outer.instructsBean.openedPercent = 100
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            // The change row is hidden for ops 8 and 2, although its labels are still reset to
            // "0毫秒" above.
            outer.layChange.visibility = View.GONE
        } else if (op == 2) {
            //场景
            outer.tvState.text = "场景名称"
            // Op 2 leaves name and scene in instructsBean as they were; only the labels ask for a
            // new pick.
            outer.tvState1.text = "请选择"
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.GONE
        } else if (op == 11) {
            outer.tvState.text = text
            outer.tvState1.text = ""
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            // Op 11 stores no value field, so op alone describes the action.
            outer.layState.visibility = View.GONE
            outer.layChange.visibility = View.GONE
        }
    }
}
