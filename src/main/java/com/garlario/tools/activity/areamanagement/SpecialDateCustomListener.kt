/*
 * Builds the special-date picker's custom layout and, on confirm, records the picked date in three
 * places on AddNewDateActivity. The date is read from the shared dateStr Ref only after
 * returnData(), so a select listener holding the same Ref can write it first. Submit appends an
 * ExprDate to dateTriggers for the shown list and adds an Expr carrying that list to exprsDate. It
 * also adds a PreCondition whose expression holds a separate ExprDate for this date.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.TextView

import com.garlario.tools.R
import com.garlario.tools.bean.Expr
import com.garlario.tools.bean.ExprDate
import com.garlario.tools.bean.ExprX
import com.garlario.tools.bean.PreCondition
import com.bigkoo.pickerview.listener.CustomListener

import kotlin.jvm.internal.Ref

class SpecialDateCustomListener(
    val activity: AddNewDateActivity,
    val dateStr: Ref.ObjectRef<String>
) : CustomListener {
    override fun customLayout(v: View) {
        val submitTextView = v.findViewById<TextView>(R.id.submitTextView)
        submitTextView.setText("特殊日期")
        val cancle = v.findViewById<TextView>(R.id.cancle)
        val submit = v.findViewById<TextView>(R.id.submit)

        cancle.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Cancel closes the picker without touching any list.
                activity.timePickerView3.dismiss()
                activity.visbileBottomUIMenu()
            }
        })

        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.timePickerView3.returnData()
                activity.dateTriggers.add(ExprDate(dateStr.element))
                activity.adapter3.notifyDataSetChanged()
                activity.timePickerView3.dismiss()
                activity.visbileBottomUIMenu()
                var expr = Expr()
                expr.dateTriggers = activity.dateTriggers
                activity.exprsDate.add(expr)

                var precon = PreCondition()
                var dateExpr = ExprX()
                var exprDate = ExprDate()
                exprDate.date = dateStr.element
                dateExpr.dateTriggers += exprDate
                precon.expr = dateExpr
                activity.preConditionList.add(precon)
            }
        })
    }
}
