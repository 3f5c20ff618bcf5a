/*
 * Takes a picked scene, storing its label as both the tvState text and the bean's name, and its
 * number as scene.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogStateCurtainSceneCallback(private val listener: AddDialogStateClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState.text = text
        listener.instructsBean.element.name = text
        listener.instructsBean.element.scene = op
    }
}
