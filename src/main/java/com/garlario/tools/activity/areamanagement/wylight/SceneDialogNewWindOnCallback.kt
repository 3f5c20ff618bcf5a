/*
 * Dialog callback that shows the chosen on/off label in the listener's first state view and writes
 * it into the bean's a115 field.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogNewWindOnCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = text
        // Only an exact 开启 label stores 1; any other label, null included, stores 0, and op is not
        // used.
        if (text == "开启")
            (listener.instructsBean.element as WYInstructsData.InstructsBean).p.a115 = 1
        else
            (listener.instructsBean.element as WYInstructsData.InstructsBean).p.a115 = 0
    }
}
