/*
 * Shows the picked colour as "#" plus uppercase hex and stores its integer value as rgb.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogLightRgbCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = "#" + text!!.uppercase()
        // text is a hex colour string
        outer.instructsBean.element!!.rgb = Integer.parseInt(text, 16)
    }

}
