package com.garlario.tools.activity.areamanagement.wylight

import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData

/**
 * The edit sheet's rows as the type callbacks EditDialogLightTypeCallback and
 * EditDialogCurtainTypeCallback see them: the labels and the instruction being edited when its
 * type is picked.
 */
class EditDialogRows(
    val tvType1: TextView,
    val instructsBean: WYInstructsData.InstructsBean,
    val tvState: TextView,
    val tvState1: TextView,
    val tvChange: TextView,
    val tvChange1: TextView,
    val tvDelay: TextView,
    val tvDelay1: TextView,
    val layState: LinearLayout,
    val layChange: LinearLayout,
)
