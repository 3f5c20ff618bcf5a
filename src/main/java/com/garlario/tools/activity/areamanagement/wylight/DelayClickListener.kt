/*
 * Opens the activity's delay picker on click; the value returned through the callback becomes the
 * instruction's delay and is shown in tv_delay1 with a millisecond suffix.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

internal class DelayClickListener(private val activity: AddWYOneKeyActivity, private val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>, private val tv_delay1: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showdelay(object : GarlarioWYCallBack {
            override fun getText(text: String?, op: Int) {
                instructsBean.element.delay = op
                tv_delay1.text = "${op}毫秒"
            }
        })
    }
}
