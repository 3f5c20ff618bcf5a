package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked colour temperature and stores it in the instruction.
 */
class ShowAddDialogLightKelvinCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The text argument is ignored; both the label and the kelvin value come from op.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText("$op")
        outer.instructsBean.element.kelvin = op
    }
}
