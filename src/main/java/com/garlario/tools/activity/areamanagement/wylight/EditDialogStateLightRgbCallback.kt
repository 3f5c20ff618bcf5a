/*
 * Turns a hex colour string into the row's label and its instructsBean rgb value.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateLightRgbCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        // For "ff8800" the label reads "#FF8800" and rgb becomes 16746496; null text throws here,
        // and a non-hex string throws NumberFormatException on the next line.
        outer.tv_state1.text = "#${text!!.uppercase()}"
        outer.instructsBean.rgb = Integer.parseInt(text, 16)
    }
}
