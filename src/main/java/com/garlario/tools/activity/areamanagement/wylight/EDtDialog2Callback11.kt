/*
 * Writes a picked numeric choice back: tv_state1 shows the dialog's text, and op is stored as a
 * decimal string in the bean's v.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 数值回调
* */
class EDtDialog2Callback11(
    owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = text
        owner.instructsBean.element.v = op.toString()
    }
}
