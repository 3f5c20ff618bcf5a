package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddWYOneKeyActivityShowAddDialog4Callback2(private val listener: AddWYOneKeyActivityShowAddDialog4) :
    GarlarioWYCallBack {
    /**
     * `op` is a duration in milliseconds. For example, 200 sets tTime to 200 and shows "200毫秒".
     */
    override fun getText(text: String?, op: Int) {
        listener.instructsBean.element.tTime = op
        listener.tvChange.text = "${op}毫秒"
    }
}
