package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked option and stores its index in the a117 parameter.
 */
class ShowAddDialogNewWindModeCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * Text is only displayed; a117 receives op as an integer, unchanged.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        outer.instructsBean.element.p.a117 = op
    }
}
