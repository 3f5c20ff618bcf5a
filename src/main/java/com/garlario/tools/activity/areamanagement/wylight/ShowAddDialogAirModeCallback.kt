package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked option and stores its index as the instruction's value.
 */
class ShowAddDialogAirModeCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * Text is only displayed; the stored value is op, so op 2 stores "2".
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText(text)
        outer.instructsBean.element.v = "$op"
    }
}
