/*
 * Dialog callback that shows the chosen on/off label in the listener's first state view and writes
 * the instruction bean's on flag from it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogLightOnCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = text
        // Only an exact 开启 label sets 1; any other label, null included, sets 0, and op is not
        // used.
        if (text == "开启")
            (listener.instructsBean.element as WYInstructsData.InstructsBean).setOn(1)
        else
            (listener.instructsBean.element as WYInstructsData.InstructsBean).setOn(0)
    }
}
