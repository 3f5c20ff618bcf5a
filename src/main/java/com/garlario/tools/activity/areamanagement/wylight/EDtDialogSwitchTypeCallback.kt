/*
 * Applies a switch type pick. It sets the type label and the bean's op, then for ops 39, 2 and 11
 * resets the state, change and delay rows to fixed labels and visibilities; any other op changes
 * only the label and op.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 类型选择回调：按 op 重置状态、渐变及延时显示
* */
class EDtDialogSwitchTypeCallback(
        owner: EDtDialogClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialogClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_type1.text = text
        owner.instructsBean.element.op = op
        // Op 39 also sets p.a41 to 0, the value EDtDialog2ClickListener checks when the op is 41;
        // the state value shows "关闭" without writing on.
        if (op == 39) {
            owner.tv_state.text = text
            owner.tv_state1.text = "关闭"
            owner.instructsBean.element.p.a41 = 0
            owner.tv_change.text = "渐变时间"
            owner.tv_change1.text = "0毫秒"
            owner.tv_delay.text = "延时执行"
            owner.tv_delay1.text = "0毫秒"
            owner.lay_state.visibility = View.VISIBLE
            owner.lay_change.visibility = View.GONE
        } else if (op == 2) {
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
