package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack
import java.util.Locale

/**
 * Shows the picked hex colour and stores it as an RGB integer.
 */
class ShowAddDialogLightRgbCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * A null text throws here, before anything is displayed or stored.
     */
    override fun getText(text: String?, op: Int) {
        // Upper-casing only affects the label, and hex parsing ignores case.
        outer.tvState1.setText("#${text!!.uppercase(Locale.getDefault())}")
        // For example, "ff8800" shows "#FF8800" and stores 16746496. Text that is not hex, or is
        // above 7FFFFFFF, throws.
        outer.instructsBean.element.rgb = text.toInt(16)
    }
}
