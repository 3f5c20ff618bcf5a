/*
 * Sets on from the picked label: tv_state1 shows the text, and on becomes 1 only for exactly "开启",
 * otherwise 0, whatever op is.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 开启/关闭回调
* */
class EDtDialog2OnCallback(
    owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = text
        if(text=="开启"){
            owner.instructsBean.element.on = 1
        }else{
            owner.instructsBean.element.on = 0
        }
    }
}
