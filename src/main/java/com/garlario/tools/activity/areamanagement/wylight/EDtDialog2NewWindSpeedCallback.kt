/*
 * Stores a pick in p.a116: tv_state1 shows the picked text, and a116 gets op unchanged, with no
 * range check.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 选项回调：写入 p.a116
* */
class EDtDialog2NewWindSpeedCallback(
    owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = text
        owner.instructsBean.element.p.a116 = op
    }
}
