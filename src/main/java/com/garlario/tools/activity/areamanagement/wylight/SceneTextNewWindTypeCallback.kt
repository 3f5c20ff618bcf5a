/*
 * Follows the same flow as SceneTextAirTypeCallback, but handles ops 35, 36 and 37. getText
 * records the picked text and op, then resets labels and row visibility. It writes its default
 * into one field of instructsBean.p instead of instructsBean.v. Views and instructsBean must
 * already be set when it fires, because they are read through !!.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View

import com.garlario.tools.utils.GarlarioWYCallBack

// Resets the dialog's labels and the instruct's fresh-air parameters for the picked instruction type.
internal class SceneTextNewWindTypeCallback(private val outer: ShowEDtDialogState) :
    GarlarioWYCallBack {
    /**
     * Unknown ops update only the type label and op, and every other label keeps its earlier text.
     */
    override fun getText(text: String?, op: Int) {
        outer.tvType1!!.text = text
        outer.instructsBean!!.op = op
        if (op == 35) {
            outer.tvState!!.text = text
            outer.tvState1!!.text = "关闭"
            // Each op writes only its own p field (a115, a116 or a117) and leaves the others as
            // they were. For example, picking op 36 and then op 35 leaves a116 at 1 alongside a115
            // = 0.
            outer.instructsBean!!.p.a115 = 0
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 36) {
            outer.tvState!!.text = "新风风速"
            outer.tvState1!!.text = "低风"
            // The stored 1 is a code paired with the label above, not the label text itself.
            outer.instructsBean!!.p.a116 = 1
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 37) {
            outer.tvState!!.text = "新风模式"
            outer.tvState1!!.text = "送风"
            outer.instructsBean!!.p.a117 = 1
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 2) {
            // op 2 and op 11 write nothing into p, so values from earlier picks remain.
            outer.tvState!!.text = "场景名称"
            outer.tvState1!!.text = "请选择"
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            outer.layState!!.visibility = View.VISIBLE
            outer.layChange!!.visibility = View.GONE
        } else if (op == 11) {
            outer.tvState!!.text = text
            outer.tvState1!!.text = ""
            outer.tvChange!!.text = "渐变时间"
            outer.tvChange1!!.text = "0毫秒"
            outer.tvDelay!!.text = "延时执行"
            outer.tvDelay1!!.text = "0毫秒"
            // Only op 11 hides the state row. layChange is hidden in all branches.
            outer.layState!!.visibility = View.GONE
            outer.layChange!!.visibility = View.GONE
        }
    }

}
