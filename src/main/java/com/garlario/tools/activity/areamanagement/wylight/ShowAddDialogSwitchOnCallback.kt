package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked on/off text and stores it in the a41 parameter.
 */
class ShowAddDialogSwitchOnCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The label is set before the parameter, so it changes even when nothing else does.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        // Only an exact match with this literal sets 1; null or any other text stores 0.
        if (text == "开启") outer.instructsBean.element.p.a41 = 1
        else outer.instructsBean.element.p.a41 = 0
    }
}
