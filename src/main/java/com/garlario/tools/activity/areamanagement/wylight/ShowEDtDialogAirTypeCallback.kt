/*
 * Reacts to a type picked in an instruction edit dialog by writing the picked text to the type
 * label, storing the op code on the bean from the supplied function, and, for op codes 17, 18, 19,
 * 20, 2 and 11, filling the state, change and delay label and value pairs with fixed texts. The
 * constructor hands in the views and the bean supplier, and the shown code only writes to them.
 * Unknown op codes update only the type label and the op code.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

/**
 * Applies the chosen instruction type to the edit dialog: stores the op code,
 * sets the default value and fills the state, fade and delay rows.
 */
class ShowEDtDialogAirTypeCallback(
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
     * Called through GarlarioWYCallBack with the picked type's display text and its op code; text
     * may be null, which a TextView shows as empty.
     */
    public override fun getText(text: String?, op: Int) {
        tv_type1.setText(text)
        val instructsBean: WYInstructsData.InstructsBean = instructsBean()
        // The op code is stored before any branching, so even an op code with no matching branch
        // is kept on the bean.
        instructsBean.setOp(op)
        // For op 17 the state label repeats the picked text and the stored value is reset to "0";
        // the change and delay values start from the same fixed text as in every other branch.
        if (op == 17) {
            tv_state.setText(text)
            tv_state1.setText("\u5173\u95ed")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            val instructsBean2: WYInstructsData.InstructsBean = instructsBean()
            instructsBean2.setV("0")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            // Every handled op hides the fade row.
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 18) {
            tv_state.setText("\u6e29\u5ea6")
            // Op 18 stores "16", the same number written to tv_state1 just above, so the shown
            // value and the stored value agree until the user edits them.
            tv_state1.setText("16")
            val instructsBean22: WYInstructsData.InstructsBean = instructsBean()
            instructsBean22.setV("16")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 19) {
            tv_state.setText("\u5de5\u4f5c\u6a21\u5f0f")
            tv_state1.setText("\u5236\u51b7")
            val instructsBean23: WYInstructsData.InstructsBean = instructsBean()
            // Ops 19 and 20 both store "1" while showing different value texts; the value goes in
            // as a string, not as the Int op code.
            instructsBean23.setV("1")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 20) {
            tv_state.setText("\u98ce\u901f")
            tv_state1.setText("\u4f4e\u98ce")
            val instructsBean24: WYInstructsData.InstructsBean = instructsBean()
            instructsBean24.setV("1")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.VISIBLE)
            lay_change.setVisibility(View.GONE)
            return
        } else if (op == 2) {
            // Op 2 sets no value on the bean, so whatever it held before stays; only the labels
            // change.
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
            // Op 11 blanks the value text and also hides the state row, so neither the state row
            // nor the change row is shown.
            tv_state1.setText("")
            tv_change.setText("\u6e10\u53d8\u65f6\u95f4")
            tv_change1.setText("0\u6beb\u79d2")
            tv_delay.setText("\u5ef6\u65f6\u6267\u884c")
            tv_delay1.setText("0\u6beb\u79d2")
            lay_state.setVisibility(View.GONE)
            lay_change.setVisibility(View.GONE)
            return
        } else {
            // Any other op code leaves every row as it was, apart from the type label and the op
            // code set above.
            return
        }
    }
}
