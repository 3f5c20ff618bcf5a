/*
 * Dialog callback that shows the chosen label in the listener's first state view and stores op, as
 * a string, through setV on the shared instruction bean.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogAirModeCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = text
        (listener.instructsBean.element as WYInstructsData.InstructsBean).setV(op.toString())
    }
}
