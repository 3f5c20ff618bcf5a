/*
 * Shows the picked mode text and stores its number op in field a117 of the element's p.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogNewWindModeCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // Both element and p must be non-null, else this throws.
        outer.instructsBean.element!!.p!!.a117 = op
    }

}
