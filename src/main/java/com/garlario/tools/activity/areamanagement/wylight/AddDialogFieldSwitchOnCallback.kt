/*
 * Shows the selected text and calls element.p.setA41(1) only when the text exactly equals one
 * fixed label, while any other text, null included, gives 0.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class AddDialogFieldSwitchOnCallback(private val holder: AddDialogFields) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        holder.tvState1.text = text
        if (text == "\u5f00\u542f") {
            holder.instructsBean.element.p.setA41(1)
        } else {
            holder.instructsBean.element.p.setA41(0)
        }
    }
}
