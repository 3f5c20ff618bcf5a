/*
 * Shows the selected text in holder.tvState1 and stores op unchanged, as an Int, in the element's
 * loop field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldExecutorLoopCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        holder.instructsBean.element.loop = op
    }
}
