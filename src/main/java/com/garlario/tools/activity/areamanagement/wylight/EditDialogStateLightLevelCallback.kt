/*
 * Shows op as plain digits on the row and stores the same number as instructsBean level; the text
 * argument is ignored.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateLightLevelCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = op.toString()
        outer.instructsBean.level = op
    }
}
