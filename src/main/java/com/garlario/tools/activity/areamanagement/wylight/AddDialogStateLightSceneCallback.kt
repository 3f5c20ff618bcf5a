/*
 * Records the chosen scene for a light instruction: tvState and name get the label and scene gets
 * op, the same body as the curtain scene callback.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogStateLightSceneCallback(private val listener: AddDialogStateClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState.text = text
        listener.instructsBean.element.name = text
        listener.instructsBean.element.scene = op
    }
}
