/*
 * Records a scene pick: the text goes to tv_state1 and to the bean's name, and op goes to its
 * scene.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/*
* 场景选择回调：保存场景名称和编号
* */
class EDtDialog2SceneCallback(
    owner: EDtDialog2ClickListener)
    : GarlarioWYCallBack {
    private val owner: EDtDialog2ClickListener = owner
    override fun getText(text: String, op: Int) {
        owner.tv_state1.text = text
       owner.instructsBean.element.name =  text
        owner.instructsBean.element.scene =  op
    }
}
