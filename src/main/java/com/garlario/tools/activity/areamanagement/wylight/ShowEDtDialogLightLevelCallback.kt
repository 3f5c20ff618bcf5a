/*
 * Shows the picked level op as digits in tvState1 and stores it as the element's level.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogLightLevelCallback(private val outer: AddDialogFields) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = op.toString()
        // The element must be non-null or this throws.
        outer.instructsBean.element!!.level = op
    }

}
