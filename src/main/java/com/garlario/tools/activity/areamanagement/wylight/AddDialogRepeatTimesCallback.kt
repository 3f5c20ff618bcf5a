/*
 * Stores the picked repeat count as the bean's times and labels tvChange with it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogRepeatTimesCallback(private val listener: AddDialogChangeClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        // Zero is shown as infinite repetition; any other count gets a times suffix, so 3 becomes
        // "3次".
        if (op == 0) {
            listener.tvChange.text = "无限重复"
        } else {
            listener.tvChange.text = "${op}次"
        }
        listener.instructsBean.element.times = op
    }
}
