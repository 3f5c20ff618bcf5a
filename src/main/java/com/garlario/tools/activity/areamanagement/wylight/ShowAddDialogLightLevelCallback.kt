package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked level and stores it in the instruction.
 */
class ShowAddDialogLightLevelCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The text argument is ignored; both the label and the level come from op.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText("$op")
        outer.instructsBean.element.level = op
    }
}
