package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked scene and stores its name and number.
 */
class ShowAddDialogLightSceneCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * Name and scene are written together, so they always describe the same pick.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        // Text may be null here, and it is stored as the name unchanged.
        outer.instructsBean.element.name = text
        outer.instructsBean.element.scene = op
    }
}
