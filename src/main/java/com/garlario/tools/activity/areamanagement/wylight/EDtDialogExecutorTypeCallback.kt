/*
 * Applies an executor type pick. It sets the type label and the bean's op, then for ops 2 and 11
 * resets the state, change and delay rows of EDtDialogClickListener to fixed labels and
 * visibilities.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 类型选择回调：按 op 重置状态、渐变及延时显示
* */
class EDtDialogExecutorTypeCallback(
    owner: EDtDialogClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialogClickListener = owner
    /**
     * Same as EDtDialogSwitchTypeCallback but without the op 39 branch. Any op other than 2 or 11 only
     * updates the type text and op.
     */
    override fun getText(text: String, op: Int) {
        owner.tv_type1.text = text
        owner.instructsBean.element.op = op
        // Op 2 keeps the state row visible with a "请选择" placeholder and hides the change row.
        if (op == 2) {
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
            owner.lay_state.visibility = View.GONE
            owner.lay_change.visibility = View.GONE
        }
    }
}
