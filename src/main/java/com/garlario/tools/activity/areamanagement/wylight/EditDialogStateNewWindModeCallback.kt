/*
 * Shows the received wind mode text on the row but stores the number op, not the text, in
 * instructsBean p.a117.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateNewWindModeCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        outer.instructsBean.p.a117 = op
    }
}
