/*
 * Turns the picker's state into a schedule entry when submit is pressed. It refreshes the
 * selection and builds an Expr from the weekday checkboxes and the chosen time. The Expr is then
 * appended to the activity's exprs list and, wrapped in a new Condition, to its conditions list.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.CheckBox
import com.garlario.tools.bean.Condition
import com.garlario.tools.bean.Expr

class ConfirmClickListener(
    private val listener: AddNewDateCustomLayoutListener,
    private val cb1: CheckBox,
    private val cb2: CheckBox,
    private val cb3: CheckBox,
    private val cb4: CheckBox,
    private val cb5: CheckBox,
    private val cb6: CheckBox,
    private val cb7: CheckBox
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // returnData makes the picker pass its current wheel positions to its select listener, so
        // the Ref holders read below are up to date.
        listener.activity.pvOptions!!.returnData();

        // At least one day must be checked; otherwise nothing is added and the picker stays open.
        if (!cb1.isChecked && !cb2.isChecked && !cb3.isChecked && !cb4.isChecked && !cb5.isChecked
            && !cb6.isChecked && !cb7.isChecked
        ) {
            listener.activity.showToast("请选择日期", false)
            return
        }
        // The loop string has seven characters, with cb7 first and then cb1 to cb6. For example,
        // checking only cb7 and cb1 gives "1100000".
        var loops: String = (if (cb7.isChecked) "1" else "0") +
                (if (cb1.isChecked) "1" else "0") +
                (if (cb2.isChecked) "1" else "0") +
                (if (cb3.isChecked) "1" else "0") +
                (if (cb4.isChecked) "1" else "0") +
                (if (cb5.isChecked) "1" else "0") +
                (if (cb6.isChecked) "1" else "0")
        val expr = Expr()
        expr.loops = loops
        val zxcarr: MutableList<String> = ArrayList()
        zxcarr.add("8")
        expr.loopss = zxcarr
        var time = ""
        if (listener.str1ds.element.name == "上午") //上午
        {
            time = listener.str2ds.element.name + ":" + listener.str3ds.element.name
        } else { //下午
            // Afternoon hours are shifted by 12. Hour "3" with minute "05" gives "15:05", while
            // "12" reaches 24 and is written as "00:05".
            val hour: Long = listener.str2ds.element.name.toLong() + 12
            if (hour == 24L) {
                time = "00:" + listener.str3ds.element.name
            } else {
                time = hour.toString() + ":" + listener.str3ds.element.name
            }
        }
        expr.time = time
        val exprs: MutableList<Expr> = ArrayList()
        // The same Expr object goes into the activity's exprs list and into the one-element list
        // held by the new Condition.
        listener.activity.exprs.add(expr)
        exprs.add(expr)
        listener.activity.adapter1.notifyDataSetChanged()
        listener.activity.pvOptions!!.dismiss()
        listener.activity.visbileBottomUIMenu()
        val condition = Condition()
        condition.expr = exprs
        listener.activity.conditions.add(condition)
    }

}
