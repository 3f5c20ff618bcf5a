package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked scene and stores its name and number.
 */
class ShowAddDialogCurtainSceneCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        outer.instructsBean.element.name = text
        outer.instructsBean.element.scene = op
    }
}
