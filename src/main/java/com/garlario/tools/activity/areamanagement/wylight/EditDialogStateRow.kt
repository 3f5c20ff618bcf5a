package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.bean.WYInstructsData

/**
 * The edit sheet's state row as the value callbacks EditDialogState*Callback
 * see it: the label and the instruction being edited, read when the callback is made.
 */
class EditDialogStateRow(fields: AddDialogFields) {
    val tv_state1 = fields.tvState1
    val instructsBean: WYInstructsData.InstructsBean = fields.instructsBean.element
}
