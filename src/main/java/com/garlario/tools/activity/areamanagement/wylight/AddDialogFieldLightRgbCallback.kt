package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldLightRgbCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        // text is the colour as a hex string without the leading '#'
        holder.tvState1.text = "#${text!!.uppercase()}"
        // Parsed as base 16, e.g. "ff8800" shows "#FF8800" and stores 16746496.
        holder.instructsBean.element.rgb = text.toInt(16)
    }
}
