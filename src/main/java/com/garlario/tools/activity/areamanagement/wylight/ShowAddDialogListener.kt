/*
 * Opens a selection dialog that depends on the row's type when the row is clicked. When the user
 * picks an option, it writes the chosen text and operation code back into the row's views and into
 * the shared instruction bean. onClick switches on the fixed type. Types 0, 1, 2, 103 and 111 hand
 * off to separate callback classes, while 109, 3/120 and 10000 use inline callbacks. Each inline
 * callback stores op in the bean and rewrites the state, change and delay labels. It also shows or
 * hides layState and layChange. Because the bean is held through a Ref.ObjectRef, the inline
 * callbacks read whatever element it holds at the moment they fire.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack
import kotlin.jvm.internal.Ref

/**
 * type is fixed at construction and decides which dialog and callback a click opens. Each tvX/tvX1
 * pair is a label view and a value view for one setting row.
 */
internal class ShowAddDialogListener(
    val activity: AddWYSceneActivity,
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
    /**
     * v is not used. A type matching none of the branches opens no dialog and changes nothing.
     */
    override fun onClick(v: View?) {
        when (type) {
            0, 2, 1 -> {
                // The current text of tvType1 is passed as the dialog's second argument alongside
                // type.
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    StateTextCallback(tvType1, tvState, tvState1, tvChange, tvChange1, tvDelay, tvDelay1, layState, layChange, instructsBean as Ref.ObjectRef<Any?>)
                )
            }
            103 -> {
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    EditDialogCurtainTypeCallback(EditDialogRows(tvType1, instructsBean.element, tvState, tvState1, tvChange, tvChange1, tvDelay, tvDelay1, layState, layChange))
                )
            }
            111 -> {
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    ShowEDtDialogAirTypeCallback(tvType1, { instructsBean.element }, tvState, tvState1, tvChange, tvChange1, tvDelay, tvDelay1, layState, layChange)
                )
            }
            109 -> {
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    object : GarlarioWYCallBack {
                        // Runs when the user picks an option: text goes to tvType1 and op into the
                        // bean, and then op chooses how the rest of the row is laid out. An op not
                        // listed below updates only tvType1 and op, leaving the other labels as
                        // they were.
                        override fun getText(text: String, op: Int) {
                            tvType1.text = text
                            // The !! throws NullPointerException if the Ref's element is still
                            // null when a pick arrives.
                            instructsBean.element!!.op = op
                            // Example: picking an option with op 35 copies the picked text into
                            // tvState, sets p.a115 to 0, shows layState and hides layChange.
                            if (op == 35) {
                                tvState.text = text
                                tvState1.text = "关闭"

                                val pBean = instructsBean.element!!.p
                                pBean.a115 = 0
                                // Every branch resets the change and delay values to the same
                                // zero-millisecond labels, so any earlier values shown there are
                                // discarded on a new pick.
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
                                layChange.visibility = View.GONE
                            } else if (op == 36) {
                                // op 36 writes 1 into p.a116 and shows layState with layChange
                                // hidden, the same layout as op 35.
                                tvState.text = "新风风速"
                                tvState1.text = "低风"

                                val pBean = instructsBean.element!!.p
                                pBean.a116 = 1
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
                                layChange.visibility = View.GONE
                            } else if (op == 37) {
                                // op 37 follows the same pattern with p.a117 set to 1.
                                tvState.text = "新风模式"
                                tvState1.text = "送风"

                                val pBean = instructsBean.element!!.p
                                pBean.a117 = 1
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
                                layChange.visibility = View.GONE
                            } else if (op == 2) {
                                // op 2 leaves p untouched, and tvState1 keeps its fixed
                                // placeholder until a value is chosen through some other path.
                                tvState.text = "场景名称"
                                tvState1.text = "请选择"
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
                                layChange.visibility = View.GONE
                            } else if (op == 11) {
                                // op 11 clears tvState1 and hides both layState and layChange, so
                                // only the type and delay rows stay visible.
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
                    }
                )
            }
            // Types 3 and 120 share one callback.
            3, 120 -> {
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    object : GarlarioWYCallBack {
                        override fun getText(text: String, op: Int) {
                            tvType1.text = text
                            instructsBean.element!!.op = op
                            // op 39 is the only case in this branch that writes into p, setting
                            // a41 to 0. ops 2 and 11 lay out the row exactly as in the type 109
                            // branch.
                            if (op == 39) {
                                tvState.text = text
                                tvState1.text = "关闭"

                                val pBean = instructsBean.element!!.p
                                pBean.a41 = 0
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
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
                            } else if (op == 11) {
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
                    }
                )
            }
            // Type 10000 handles only op 2 and op 11. Any other op just updates tvType1 and the
            // bean's op.
            10000 -> {
                activity.showSelectDialog(
                    type,
                    tvType1.text.toString(),
                    object : GarlarioWYCallBack {
                        override fun getText(text: String, op: Int) {
                            tvType1.text = text
                            instructsBean.element!!.op = op
                            // Same scene-name layout as the op 2 branches above: p is not modified
                            // and layState is shown.
                            if (op == 2) {
                                tvState.text = "场景名称"
                                tvState1.text = "请选择"
                                tvChange.text = "渐变时间"
                                tvChange1.text = "0毫秒"
                                tvDelay.text = "延时执行"
                                tvDelay1.text = "0毫秒"
                                layState.visibility = View.VISIBLE
                                layChange.visibility = View.GONE
                            } else if (op == 11) {
                                // As in the other op 11 branches, the picked text goes into
                                // tvState while both layouts are hidden.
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
                    }
                )
            }
        }
    }
}
