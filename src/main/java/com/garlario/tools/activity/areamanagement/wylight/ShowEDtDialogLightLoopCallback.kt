/*
 * Shows the picked option's text while storing its number op as the element's loop value.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogLightLoopCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // The label is shown but only the number is saved.
        outer.instructsBean.element!!.loop = op
    }

}
