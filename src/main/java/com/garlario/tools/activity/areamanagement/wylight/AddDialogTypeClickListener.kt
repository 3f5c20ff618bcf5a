/*
 * Handles a click on an instruction row by choosing, from the row's type, a callback and opening
 * the activity's select dialog with the type, the current text of tvType1 and that callback. Types
 * 0, 1 and 2 get a StateTextCallback that holds the row's views and the shared instruction
 * reference. Types 3, 103, 109, 111, 120 and 10000 wrap this listener in AddDialogRows and pass it
 * to a type-specific callback. Any other type makes the click do nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

/**
 * Opens the selection dialog for the chosen instruction type and hands the result to the matching callback.
 */
class AddDialogTypeClickListener(
    val activity: AddWYOneKeyActivity,
    val type: Int,
    val tvType1: TextView,
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    val tvState: TextView,
    val tvState1: TextView,
    val tvChange: TextView,
    val tvChange1: TextView,
    val tvDelay: TextView,
    val tvDelay1: TextView,
    val layState: LinearLayout,
    val layChange: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0, 2, 1 -> {
                // The cast hands StateTextCallback this very reference object, so whatever it sets
                // through the reference is seen wherever instructsBean is held.
                activity.showSelectDialog(type, tvType1.text.toString(), StateTextCallback(tvType1, tvState, tvState1, tvChange, tvChange1, tvDelay, tvDelay1, layState, layChange, instructsBean as Ref.ObjectRef<Any?>))
            }
            103 -> {
                activity.showSelectDialog(type, tvType1.text.toString(), AddDialogCurtainTypeCallback(AddDialogRows(this)))
            }
            111 -> {
                activity.showSelectDialog(type, tvType1.text.toString(), AddDialogAirTypeCallback(AddDialogRows(this)))
            }
            109 -> {
                activity.showSelectDialog(type, tvType1.text.toString(), AddDialogNewWindTypeCallback(AddDialogRows(this)))
            }
            3, 120 -> {
                activity.showSelectDialog(type, tvType1.text.toString(), AddDialogSwitchTypeCallback(AddDialogRows(this)))
            }
            10000->{
                activity.showSelectDialog(type, tvType1.text.toString(), AddDialogExecutorTypeCallback(AddDialogRows(this)))
            }
        }
    }
}
