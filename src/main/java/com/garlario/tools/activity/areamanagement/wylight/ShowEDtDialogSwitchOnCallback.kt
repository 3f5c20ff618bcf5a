/*
 * Shows the picked text and stores an on/off flag in field a41 of the element's p.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogSwitchOnCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // Only the exact text 开启 gives 1; null or anything else gives 0, and element and p must be
        // non-null.
        if ("开启" == text)
            outer.instructsBean.element!!.p!!.a41 = 1
        else
            outer.instructsBean.element!!.p!!.a41 = 0
    }

}
