/*
 * Shows the selected text in holder.tvState1 and passes op unchanged to element.p.setA116 on the
 * holder's instruction.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldNewWindSpeedCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        holder.instructsBean.element.p.setA116(op)
    }
}
