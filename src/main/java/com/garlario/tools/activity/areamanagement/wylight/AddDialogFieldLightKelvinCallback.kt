/*
 * Ignores the passed text, shows op itself in holder.tvState1, and stores it unchanged as the
 * element's kelvin value.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldLightKelvinCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = op.toString()
        holder.instructsBean.element.kelvin = op
    }
}
