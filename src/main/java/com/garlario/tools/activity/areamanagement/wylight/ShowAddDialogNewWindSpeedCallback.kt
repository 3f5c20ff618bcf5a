package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked option and stores its index in the a116 parameter.
 */
class ShowAddDialogNewWindSpeedCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * Text is only displayed; a116 receives op as an integer, unchanged.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        outer.instructsBean.element.p.a116 = op
    }
}
