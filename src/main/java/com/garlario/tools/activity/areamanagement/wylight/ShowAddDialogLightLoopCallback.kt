package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked loop option and stores its index.
 */
class ShowAddDialogLightLoopCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * Text is only displayed; the loop field receives op, the picked index.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        outer.instructsBean.element.loop = op
    }
}
