/*
 * Dialog callback that shows the chosen label in the listener's first state view and writes it as
 * the bean's name, with op as its scene.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

internal class SceneDialogAirSceneCallback(private val listener: SceneDialogListener) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState1.text = text
        (listener.instructsBean.element as WYInstructsData.InstructsBean).setName(text)
        //场景号
        (listener.instructsBean.element as WYInstructsData.InstructsBean).setScene(op)
    }
}
