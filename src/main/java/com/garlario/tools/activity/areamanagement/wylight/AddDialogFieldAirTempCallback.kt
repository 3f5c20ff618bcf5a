/*
 * Ignores the passed text, shows op plus a fixed unit symbol in holder.tvState1, and stores op as
 * text in element.v.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldAirTempCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = "$op\u2103"
        holder.instructsBean.element.v = op.toString()
    }
}
