/*
 * Dialog callback that echoes the chosen label in the listener's first state view and saves op as
 * a string value through setV on the instruction bean.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogAirSpeedCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = text
        (listener.instructsBean.element as WYInstructsData.InstructsBean).setV(op.toString())
    }
}
