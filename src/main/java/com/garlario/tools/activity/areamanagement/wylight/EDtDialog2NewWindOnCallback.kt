/*
 * Stores a yes/no pick in p.a115: tv_state1 shows the text, and a115 becomes 1 only when the text
 * equals "开启", otherwise 0; op is ignored.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EDtDialog2NewWindOnCallback(
        owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = text
        if(text=="开启"){
            owner.instructsBean.element.p.a115 = 1
        }else{
            owner.instructsBean.element.p.a115 = 0
        }
    }
}
