package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked on/off text and stores it as both the on flag and the value.
 */
class ShowAddDialogAirOnCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The flag and the value are always written as a pair, so they never disagree.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        // Only an exact match with this literal counts as on; null or any other text falls through
        // to the off branch.
        if (text == "开启") {
            outer.instructsBean.element.on = 1
            // The value is the string form of the flag, "1" here and "0" below.
            outer.instructsBean.element.v = "1"
        } else {
            outer.instructsBean.element.on = 0
            outer.instructsBean.element.v = "0"
        }
    }
}
