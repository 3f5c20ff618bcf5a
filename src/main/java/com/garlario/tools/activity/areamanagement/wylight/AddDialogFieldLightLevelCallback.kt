/*
 * Ignores the passed text, shows op itself in holder.tvState1, and stores it unchanged as the
 * element's level value.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldLightLevelCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = op.toString()
        holder.instructsBean.element.level = op
    }
}
