/*
 * Shows the received text on the row but stores the number op, not the text, as instructsBean
 * loop.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateExecutorLoopCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        outer.instructsBean.loop = op
    }
}
