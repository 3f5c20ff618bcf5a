/*
 * Stores the picked value as the bean's tTime and shows it in tvChange with a millisecond suffix.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogFadeTimeCallback(private val listener: AddDialogChangeClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.instructsBean.element.tTime = op
        listener.tvChange.text = "${op}毫秒"
    }
}
