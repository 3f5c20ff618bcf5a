package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData

/**
 * The add-instruction sheet as the type callbacks (AddDialog*TypeCallback) see it: its rows and the
 * instruction being built, read from the type row's listener when the callback is made.
 */
class AddDialogRows(listener: AddDialogTypeClickListener) {
    val tv_type1 = listener.tvType1
    val instructsBean: WYInstructsData.InstructsBean = listener.instructsBean.element
    val tv_state = listener.tvState
    val tv_state1 = listener.tvState1
    val tv_change = listener.tvChange
    val tv_change1 = listener.tvChange1
    val tv_delay = listener.tvDelay
    val tv_delay1 = listener.tvDelay1
    val lay_state = listener.layState
    val lay_change = listener.layChange
}
