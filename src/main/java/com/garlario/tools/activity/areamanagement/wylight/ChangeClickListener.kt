/*
 * Handles a click on an instruction's change row: for type codes 0, 1, 2 and 10000 it opens either
 * the activity's count picker (op 1) or its time picker (any other op). It writes the picked value
 * back into the instruction held in the shared Ref and shows it in tv_change1.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class ChangeClickListener(private val activity: AddWYOneKeyActivity, private val type: Ref.IntRef, private val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>, private val tv_change1: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other type code makes the click do nothing.
        if (type.element == 0 || type.element == 2 || type.element == 1 || type.element == 10000) {
            if (instructsBean.element.op == 1) {
                activity.showcycnum(object : GarlarioWYCallBack {
                    override fun getText(text: String?, op: Int) {
                        // A picked 0 shows a fixed label instead of a count, but times is still
                        // set to 0. Picking 3 shows "3次" and sets times to 3.
                        if (op == 0) {
                            tv_change1.text = "无限重复"
                        } else {
                            tv_change1.text = "${op}次"
                        }
                        instructsBean.element.times = op
                    }
                })
            } else {
                activity.showTime(object : GarlarioWYCallBack {
                    override fun getText(text: String?, op: Int) {
                        instructsBean.element.tTime = op
                        tv_change1.text = "${op}毫秒"
                    }
                })
            }
        }
    }
}
