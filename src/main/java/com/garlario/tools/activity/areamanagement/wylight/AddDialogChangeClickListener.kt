/*
 * Opens a picker for an instruction's timing value and hands it a callback that writes the chosen
 * number back into the shared bean and into tvChange.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

internal class AddDialogChangeClickListener(
    private val activity: AddWYOneKeyActivity,
    private val type: Int,
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    val tvChange: TextView
) :
    OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Any other type does nothing on click.
            0, 2, 1, 10000 -> {
                // op 1 edits the repeat count; any other op edits the fade time.
                if (instructsBean.element.op == 1) {
                    activity.showcycnum(AddDialogRepeatTimesCallback(this))
                } else {
                    activity.showTime(AddDialogFadeTimeCallback(this))
                }
            }
        }
    }
}
