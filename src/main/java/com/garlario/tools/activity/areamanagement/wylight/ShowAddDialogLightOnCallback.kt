package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked on/off text and stores it as the instruction's on flag.
 */
class ShowAddDialogLightOnCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The label is set before any field, so it changes even when the flag stays as it was.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        // Only an exact match with this literal sets 1; null or any other text stores 0.
        if (text == "开启") outer.instructsBean.element.on = 1
        else outer.instructsBean.element.on = 0

    }
}
