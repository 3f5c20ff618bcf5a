/*
 * Shows the picked text in tvState1 and records an on/off state on the shared instruction element.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogAirOnCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // Only the exact text 开启 gives on=1, v="1"; null or any other text gives 0, "0".
        if ("开启" == text) {
            outer.instructsBean.element!!.on = 1
            outer.instructsBean.element!!.v = "1"
        } else {
            outer.instructsBean.element!!.on = 0
            outer.instructsBean.element!!.v = "0"
        }
    }

}
