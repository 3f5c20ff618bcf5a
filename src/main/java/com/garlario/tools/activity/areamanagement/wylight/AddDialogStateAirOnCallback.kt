/*
 * Copies the picked label into tvState and maps it to the bean's on and v pair.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogStateAirOnCallback(private val listener: AddDialogStateClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState.text = text
        // Only the exact label "开启" sets on to 1 and v to "1"; anything else, null included, sets
        // 0 and "0".
        if (text == "开启") {
            listener.instructsBean.element.on = 1
            listener.instructsBean.element.v = "1"
        } else {
            listener.instructsBean.element.on = 0
            listener.instructsBean.element.v = "0"
        }
    }
}
