/*
 * On a click, and only when type.element is 0, 1 or 2, picks by the instruction's op. Op 1 passes
 * a callback to activity.showcycnum and any other op passes one to activity.showTime. That
 * callback stores the returned op in the InstructsBean held by instructsBean and shows it on
 * tv_change1.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData.InstructsBean
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class ShowEDtDialogChangeClick(
    private val activity: AddWYSceneActivity,
    private val type: Ref.IntRef,
    private val instructsBean: Ref.ObjectRef<Any>,
    private val tv_change1: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any other type leaves the click without effect.
        if (type.element == 0 || type.element == 2 || type.element == 1) {
            if ((instructsBean.element as InstructsBean).op == 1) {
                //循环
                activity.showcycnum(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        // An op of 0 gets the endless-repeat label; any other count, such as 3,
                        // shows as "3次".
                        if (op == 0) {
                            tv_change1.text = "无限重复"
                        } else {
                            tv_change1.text = "" + op + "次"
                        }
                        (instructsBean.element as InstructsBean).setTimes(op)

                    }

                })

            } else {
                // The op is stored with setTTime and shown in milliseconds, so 500 becomes
                // "500毫秒".
                activity.showTime(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setTTime(op)
                        tv_change1.text = "" + op + "毫秒"
                    }
                })
            }

        }
    }

}
