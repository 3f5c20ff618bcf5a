/*
 * Shows op with a percent sign on the row and stores op as instructsBean openedPercent; for op 40
 * the label reads "40%", and text is ignored.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateCurtainOpenedPercentCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = "$op%"
        outer.instructsBean.openedPercent = op
    }
}
