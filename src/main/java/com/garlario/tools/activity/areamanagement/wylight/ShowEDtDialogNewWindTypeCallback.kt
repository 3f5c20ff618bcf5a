/*
 * Reacts to a type picked in an instruction edit dialog by writing the picked text to the type
 * label, storing the op code on the bean from the supplied function, and, for op codes 35, 36, 37,
 * 2 and 11, filling the state, change and delay rows with fixed texts. Ops 35 to 37 write their
 * default as a number into a field of the bean's P object, and each op writes a different field.
 * Every handled op leaves the change row gone, and other op codes change only the type label and
 * the op code.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Applies the chosen fresh-air instruction type to the edit dialog: stores the op code,
 * sets the default parameter and fills the state, fade and delay rows.
 */
class ShowEDtDialogNewWindTypeCallback(
    private val tv_type1: TextView,
    private val instructsBean: () -> WYInstructsData.InstructsBean,
    private val tv_state: TextView,
    private val tv_state1: TextView,
    private val tv_change: TextView,
    private val tv_change1: TextView,
    private val tv_delay: TextView,
    private val tv_delay1: TextView,
    private val lay_state: LinearLayout,
    private val lay_change: LinearLayout
) : GarlarioWYCallBack {
    /**
     * Invoked through GarlarioWYCallBack with the picked type's text, which may be null, and its
     * op code.
     */
    public override fun getText(text: String?, op: Int) {
        tv_type1.setText(text)
        val instructsBean: WYInstructsData.InstructsBean = instructsBean()
        instructsBean.setOp(op)
        if (op == 35) {
            tv_state.setText(text)
            tv_state1.setText("\u5173\u95ed")
            val instructsBean2: WYInstructsData.InstructsBean = instructsBean()
            // Op 35 puts 0 into A115 of the bean's P object; if getP() returned null this call
            // would throw.
            instructsBean2.getP().setA115(0)
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            // The fade row is hidden in every handled branch.
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 36) {
            tv_state.setText("\u65b0\u98ce\u98ce\u901f")
            tv_state1.setText("\u4f4e\u98ce")
            val instructsBean22: WYInstructsData.InstructsBean = instructsBean()
            // Op 36 writes the number 1 to A116 while the shown value is a fixed label text.
            instructsBean22.getP().setA116(1)
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 37) {
            tv_state.setText("\u65b0\u98ce\u6a21\u5f0f")
            tv_state1.setText("\u9001\u98ce")
            val instructsBean23: WYInstructsData.InstructsBean = instructsBean()
            // Op 37 writes 1 to A117; each of ops 35 to 37 touches only its own field, so the
            // other two keep their earlier values.
            instructsBean23.getP().setA117(1)
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 2) {
            // Op 2 writes nothing to the bean beyond the op code and keeps the state row visible
            // with a prompt text.
            tv_state.setText("\u573a\u666f\u540d\u79f0")
            tv_state1.setText("\u8bf7\u9009\u62e9")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 11) {
            tv_state.setText(text)
            // Op 11 empties the value text and is the only handled op that also hides the state
            // row.
            tv_state1.setText("")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.GONE)
            lay_change.setVisibility(View.GONE)
            return
        } else {
            // Unmatched op codes leave the rows untouched but keep the op code written above.
            return
        }
    }
}
