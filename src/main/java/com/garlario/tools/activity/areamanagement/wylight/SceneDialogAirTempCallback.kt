/*
 * Dialog callback that ignores the passed label, shows op with a ℃ suffix and stores op as a
 * string through setV; op 26 shows 26℃ and stores "26".
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogAirTempCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = op.toString() + "℃"
        (listener.instructsBean.element as WYInstructsData.InstructsBean).setV(op.toString())
    }
}
