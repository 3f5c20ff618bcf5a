/*
 * Opens the second editor for an instruction row, but only for device types 0, 1 and 2. It writes
 * the chosen value into the shared InstructsBean cell and onto the label, and clicks for other
 * types do nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData.InstructsBean
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class ShowAddDialogChangeClick(private val activity: AddWYSceneActivity, private val type: Int, private val instructsBean: Ref.ObjectRef<Any>, private val tv_change1: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 0 || type == 2 || type == 1) {
            if ((instructsBean.element as InstructsBean).op == 1) {
                activity.showcycnum(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        // Here op is the chosen repeat count, not an instruction op: 0 is shown as
                        // unlimited, 3 is shown as "3次", and the raw value is stored in times
                        // either way.
                        if (op == 0) {
                            tv_change1.text = "无限重复"
                        } else {
                            tv_change1.text = op.toString() + "次"
                        }
                        (instructsBean.element as InstructsBean).times = op
                    }
                })
            } else {
                // Every op other than 1 edits tTime, which is shown in milliseconds.
                activity.showTime(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).tTime = op
                        tv_change1.text = op.toString() + "毫秒"
                    }
                })
            }
        }
    }
}
