/*
 * Receives an on/off text, shows it on the row's tv_state1 and sets the row's instructsBean on and
 * v fields to match.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateAirOnCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        // Only the exact text 开启 counts as on; null or any other text sets on to 0 and v to "0".
        if (text == "开启") {
            outer.instructsBean.on = 1
            outer.instructsBean.v = "1"
        } else {
            outer.instructsBean.on = 0
            outer.instructsBean.v = "0"
        }
    }
}
