/*
 * Shows op rather than the dialog's text as the label, with a ℃ suffix (op 26 gives "26℃"), and
 * stores op in v.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 数值回调：以℃显示
* */
class EDtDialog2TempCallback(
    owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = "$op℃"
        owner.instructsBean.element.v = op.toString()
    }
}
