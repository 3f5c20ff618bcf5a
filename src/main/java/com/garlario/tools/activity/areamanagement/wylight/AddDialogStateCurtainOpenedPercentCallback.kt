/*
 * Writes the picked percentage to openedPercent and shows it in tvState, so 40 becomes "40%".
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.utils.GarlarioWYCallBack

internal class AddDialogStateCurtainOpenedPercentCallback(private val listener: AddDialogStateClickListener) :
    GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        listener.tvState.text = "$op%"
        listener.instructsBean.element.openedPercent = op
    }
}
