/*
 * Shows the picked scene name in tvState1 and stores the name and scene number op on the element.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogSwitchSceneCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // Name and scene number are written together so they stay paired.
        outer.instructsBean.element!!.name = text
        outer.instructsBean.element!!.scene = op
    }

}
