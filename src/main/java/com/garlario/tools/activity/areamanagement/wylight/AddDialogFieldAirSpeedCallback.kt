/*
 * Shows the selected text in holder.tvState1 and writes op, converted with toString, into
 * element.v.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldAirSpeedCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        holder.instructsBean.element.v = op.toString()
    }
}
