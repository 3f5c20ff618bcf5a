package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked opening percentage and stores it in the instruction.
 */
class ShowAddDialogCurtainOpenedPercentCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The text argument is ignored; for example, op 40 shows "40%" and stores 40.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText("$op%")
        outer.instructsBean.element.openedPercent = op
    }
}
