package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Shows the picked temperature and stores it as the instruction's value.
 */
class ShowAddDialogAirTempCallback internal constructor(private val outer: ShowAddDialogHandler) : GarlarioWYCallBack {

    /**
     * The text argument is ignored; both the label and the stored value come from op.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvState1.setText("${op}℃")
        // Stored as a decimal string, so op 26 shows "26℃" and stores "26".
        outer.instructsBean.element.v = "$op"
    }
}
