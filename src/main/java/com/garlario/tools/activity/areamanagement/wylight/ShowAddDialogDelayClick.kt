/*
 * Opens the delay dialog for any device type, then stores the reported value as the instruction's
 * delay and shows it in milliseconds on the label, so 250 becomes "250毫秒".
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData.InstructsBean
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class ShowAddDialogDelayClick(private val activity: AddWYSceneActivity, private val instructsBean: Ref.ObjectRef<Any>, private val tv_delay1: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showdelay(object : GarlarioWYCallBack {
            override fun getText(text: String, op: Int) {
                (instructsBean.element as InstructsBean).delay = op
                tv_delay1.text = op.toString() + "毫秒"
            }
        })
    }
}
