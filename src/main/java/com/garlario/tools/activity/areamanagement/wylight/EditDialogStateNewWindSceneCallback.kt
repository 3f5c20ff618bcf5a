/*
 * Applies a wind scene to the row: text becomes both the label and instructsBean name, while the
 * number op becomes scene.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

class EditDialogStateNewWindSceneCallback(private val outer: EditDialogStateRow) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        outer.tv_state1.text = text
        outer.instructsBean.name = text
        outer.instructsBean.scene = op
    }
}
