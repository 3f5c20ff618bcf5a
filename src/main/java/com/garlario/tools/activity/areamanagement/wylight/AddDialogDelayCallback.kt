/*
 * Receives the picked delay, stores it as the bean's delay and shows it in tvDelay with a
 * millisecond suffix.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogDelayCallback(private val listener: AddDialogDelayClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.instructsBean.element.delay = op
        listener.tvDelay.text = "${op}毫秒"
    }
}
