/*
 * Shows the selected text and calls setOn(1) only when the text exactly equals one fixed label,
 * while any other text, null included, gives setOn(0).
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldLightOnCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        if (text == "\u5f00\u542f") {
            holder.instructsBean.element.setOn(1)
        } else {
            holder.instructsBean.element.setOn(0)
        }
    }
}
