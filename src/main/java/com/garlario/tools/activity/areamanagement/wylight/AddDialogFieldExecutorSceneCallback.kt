/*
 * Records a chosen scene by showing its text, saving that same text as the element's name and op
 * as its scene.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldExecutorSceneCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        holder.instructsBean.element.name = text
        holder.instructsBean.element.scene = op
    }
}
