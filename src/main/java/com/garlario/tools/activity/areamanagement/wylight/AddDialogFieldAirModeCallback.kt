/*
 * Shows the selected text in holder.tvState1 and stores op, turned into a string, in element.v.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldAirModeCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        holder.instructsBean.element.v = op.toString()
    }
}
