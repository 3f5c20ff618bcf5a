/*
 * Opens the delay picker on click, handing it a callback that reads instructsBean and tvDelay from
 * this listener, which is why both are public.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

internal class AddDialogDelayClickListener(
    private val activity: AddWYOneKeyActivity,
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    val tvDelay: TextView
) :
    OnClickListener {
    override fun onClick(v: View?) {
        //设置延时
        activity.showdelay(AddDialogDelayCallback(this))
    }
}
