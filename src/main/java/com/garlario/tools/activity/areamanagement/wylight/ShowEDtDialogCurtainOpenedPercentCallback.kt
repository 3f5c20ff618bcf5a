/*
 * Shows the picked percentage, such as op 40 as "40%", and stores op as the element's
 * openedPercent.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogCurtainOpenedPercentCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = "$op%"
        // The element must be non-null here or this throws.
        outer.instructsBean.element!!.openedPercent = op
    }

}
