/*
 * Receives an on/off text, shows it on the row's tv_state1 and stores 1 or 0 in instructsBean
 * p.a41.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateSwitchOnCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        // Only the exact text 开启 gives 1; null or any other text gives 0.
        if (text == "开启") {
            outer.instructsBean.p.a41 = 1
        } else {
            outer.instructsBean.p.a41 = 0
        }
    }
}
