package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData

/**
 * The add-instruction sheet as the type callbacks (AddDialogCallback2/3) see it: its rows and the
 * instruction being built, read from the type row's listener when the callback is made.
 */
internal class ShowAddDialogState(listener: AddDialogTypeClickListener) {
    val tvType1 = listener.tvType1
    val instructsBean: WYInstructsData.InstructsBean = listener.instructsBean.element
    val tvState = listener.tvState
    val tvState1 = listener.tvState1
    val tvChange = listener.tvChange
    val tvChange1 = listener.tvChange1
    val tvDelay = listener.tvDelay
    val tvDelay1 = listener.tvDelay1
    val layState = listener.layState
    val layChange = listener.layChange
}
