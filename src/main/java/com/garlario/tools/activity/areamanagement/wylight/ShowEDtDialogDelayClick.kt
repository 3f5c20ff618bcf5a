/*
 * On a click, passes a callback to activity.showdelay; its getText stores the returned op with
 * setDelay and shows it on tv_delay1.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData.InstructsBean
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class ShowEDtDialogDelayClick(
    private val activity: AddWYSceneActivity,
    private val instructsBean: Ref.ObjectRef<Any>,
    private val tv_delay1: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showdelay(object : GarlarioWYCallBack {
            // The bean is read from the Ref when getText fires, not at click time; 200 shows as
            // "200毫秒".
            override fun getText(text: String, op: Int) {
                (instructsBean.element as InstructsBean).setDelay(op)
                tv_delay1.text = "" + op + "毫秒"

            }

        })

    }
}
