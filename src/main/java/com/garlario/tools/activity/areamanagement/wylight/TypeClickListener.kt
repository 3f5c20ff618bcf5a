/*
 * Opens the action type picker for the numeric type held in a shared Ref and applies the pick to
 * the edit form. Every pick writes the label to the type view and the op into the instruction bean
 * held in a second Ref. Scene types 3 and 120 and type 10000 also reset the state, change and
 * delay texts and show or hide the state and change layouts. Light and curtain types hand this
 * work to callbacks built on an EditDialogRows bundle of the same views. Both Refs are read on
 * each click, and the lambdas read the bean Ref again on each pick.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

/**
 * 点击动作类型时弹出对应的选择框，并按所选指令刷新界面
 */
internal class TypeClickListener(private val activity: AddWYOneKeyActivity, //动作类型
                        private val type: Ref.IntRef, private val tvType1: TextView, private val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>, private val tvState: TextView, private val tvState1: TextView, private val tvChange: TextView, private val tvChange1: TextView, private val tvDelay: TextView, private val tvDelay1: TextView, private val layState: LinearLayout, private val layChange: LinearLayout) : View.OnClickListener {

    /**
     * Each branch opens the selection dialog for the current type, seeded with the label now
     * shown; any other type value does nothing on click.
     */
    override fun onClick(view: View?) {

        // a light's or a curtain's new type resets the state label and value to that type's default
        val sheet = EditDialogRows(tvType1, instructsBean.element, tvState, tvState1, tvChange, tvChange1, tvDelay, tvDelay1, layState, layChange)
        // Types 0, 1 and 2 share the light callback and 103 uses the curtain one; both get the
        // sheet, which holds the bean taken from the Ref at click time rather than the Ref itself.
        if (type.element == 0 || type.element == 2 || type.element == 1) {
            activity.showSelectDialog(type.element, tvType1.getText().toString(), EditDialogLightTypeCallback(sheet))
        } else if (type.element == 103) {
            activity.showSelectDialog(type.element, tvType1.getText().toString(), EditDialogCurtainTypeCallback(sheet))
        } else if (type.element == 111) {
            // Types 111 and 109 behave alike, storing only the label and op, so the state, change
            // and delay rows keep whatever they showed before.
            activity.showSelectDialog(type.element, tvType1.getText().toString(), object : GarlarioWYCallBack {
                override fun getText(text: String?, op: Int) {
                    tvType1.text = text
                    instructsBean.element.op = op
                }
            })
        } else if (type.element == 109) {
            activity.showSelectDialog(type.element, tvType1.getText().toString()) { text, op ->
                tvType1.text = text
                instructsBean.element.op = op
            }
        } else if (type.element == 3 || type.element == 120) {
            //选择场景
            activity.showSelectDialog(type.element, tvType1.getText().toString()) { text, op ->
                tvType1.text = text
                instructsBean.element.op = op
                // Op 39 shows the state row with the chosen label, defaults it to 关闭 and zeroes
                // a41 to match, and resets both timing values to 0毫秒.
                if (op == 39) {
                    tvState.text = text
                    tvState1.text = "关闭"
                    instructsBean.element.p.a41 = 0
                    tvChange.text = "渐变时间"
                    tvChange1.text = "0毫秒"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.VISIBLE
                    layChange.visibility = View.GONE
                } else if (op == 2) {
                    // Op 2 shows the state row as an unset 请选择 prompt for a scene name.
                    tvState.text = "场景名称"
                    tvState1.text = "请选择"
                    tvChange.text = "渐变时间"
                    tvChange1.text = "0毫秒"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.VISIBLE
                    layChange.visibility = View.GONE
                } else if (op == 11) {
                    // Op 11 blanks the state value and hides the state row; any other op changes
                    // only the type label and op.
                    tvState.text = text
                    tvState1.text = ""
                    tvChange.text = "渐变时间"
                    tvChange1.text = "0毫秒"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.GONE
                    layChange.visibility = View.GONE
                }
            }
        } else if (type.element == 10000) {
            activity.showSelectDialog(type.element, tvType1.getText().toString()) { text, op ->
                tvType1.text = text
                // op is stored before the rows are rebuilt.
                instructsBean.element.op = op
                // Type 10000 handles ops 11 and 2 the same way as the scene branch, has no op 39
                // case and adds op 1.
                if (op == 11) {
                    tvState.text = text
                    tvState1.text = ""
                    tvChange.text = "渐变时间"
                    tvChange1.text = "0毫秒"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.GONE
                    layChange.visibility = View.GONE
                } else if (op == 2) {
                    tvState.text = "场景名称"
                    tvState1.text = "请选择"
                    tvChange.text = "渐变时间"
                    tvChange1.text = "0毫秒"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.VISIBLE
                    layChange.visibility = View.GONE
                } else if (op == 1) {
                    // Op 1 is the only case that shows the change row, relabelled as a repeat
                    // count that defaults to 无限重复, with the state row set to the 请选择 prompt.
                    tvState.text = "循环至"
                    tvState1.text = "请选择"
                    tvChange.text = "重复次数"
                    tvChange1.text = "无限重复"
                    tvDelay.text = "延时执行"
                    tvDelay1.text = "0毫秒"
                    layState.visibility = View.VISIBLE
                    layChange.visibility = View.VISIBLE
                }
            }
        }
    }
}
