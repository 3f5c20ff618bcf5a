/*
 * Shows the picked scene name and writes the name plus scene number op onto the shared instruction
 * element.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class ShowEDtDialogExecutorSceneCallback(private val outer: ShowEDtDialogHandler) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tvState1.text = text
        // A null text also clears the stored name.
        outer.instructsBean.element!!.name = text
        outer.instructsBean.element!!.scene = op
    }

}
