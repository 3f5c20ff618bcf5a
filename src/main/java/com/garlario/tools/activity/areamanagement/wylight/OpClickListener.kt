/*
 * Routes a click on an instruction row to one of the activity's editor dialogs, choosing first by
 * device type and then by the instruction's op value. The instruction sits in a shared
 * Ref.ObjectRef cell and is cast to InstructsBean at every test, so the cell must hold an
 * InstructsBean when the click arrives or the cast throws. Each branch hands its dialog a distinct
 * callback object built around this listener, which gives that callback the activity, the cell and
 * the row position. Any type and op pairing not listed here does nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.WYInstructsData.InstructsBean

import kotlin.jvm.internal.Ref

// Opens the editor dialog that matches the device type and the instruction's op code
internal class OpClickListener(val activity: AddWYSceneActivity,
                               val type: Int,
                               val instructsBean: Ref.ObjectRef<Any>,
                               val tv_state1: TextView, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0, 1 and 2 share one set of ops, while op 2 opens the scene dialog with the row
        // position in every type group.
        if (type == 0 || type == 2 || type == 1) {
            if ((instructsBean.element as InstructsBean).op == 4) {
                activity.showOpenDialog(addDialogCallback1(this))
            } else if ((instructsBean.element as InstructsBean).op == 5) {
                activity.showbright(addDialogCallback2(this))
            } else if ((instructsBean.element as InstructsBean).op == 6) {
                activity.showTemp(addDialogCallback3(this))
            } else if ((instructsBean.element as InstructsBean).op == 7) {
                activity.showRGB(addDialogCallback4(this))
            } else if ((instructsBean.element as InstructsBean).op == 1) {
                // The cycle dialog for op 1 opens only when the WYInstructsData at this position
                // already has at least one instruction; with an empty list a toast is shown
                // instead and no dialog opens.
                if ((activity.datas[position] as WYInstructsData).instructs.size > 0) {
                    activity.showcycDialog(addDialogCallback5(this), position)
                } else {
                    activity.showToast("无指令，无法循环！", false)
                }
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback6(this), position)
            }
        } else if (type == 103) {
            if ((instructsBean.element as InstructsBean).op == 8) {
                activity.showxingcheng(addDialogCallback7(this))
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback8(this), position)
            }
        } else if (type == 111) {
            if ((instructsBean.element as InstructsBean).op == 17) {
                // Ops 17, 35 and 39 reuse the same open dialog as op 4, each with its own
                // callback.
                activity.showOpenDialog(addDialogCallback9(this))
            } else if ((instructsBean.element as InstructsBean).op == 18) {
                activity.showairtemp(addDialogCallback10(this))
            } else if ((instructsBean.element as InstructsBean).op == 19) {
                activity.showmode(addDialogCallback11(this))
            } else if ((instructsBean.element as InstructsBean).op == 20) {
                activity.showSpeed(addDialogCallback12(this))
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback13(this), position)
            }
        } else if (type == 109) {
            if ((instructsBean.element as InstructsBean).op == 35) {
                activity.showOpenDialog(addDialogCallback14(this))
            } else if ((instructsBean.element as InstructsBean).op == 36) {
                // Types 109 and 111 both use showSpeed, with different ops and callbacks.
                activity.showSpeed(addDialogCallback15(this))
            } else if ((instructsBean.element as InstructsBean).op == 37) {
                activity.shonewwmode(addDialogCallback16(this))
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback17(this), position)
            }
        } else if (type == 3 || type == 120) {
            if ((instructsBean.element as InstructsBean).op == 39) {
                activity.showOpenDialog(addDialogCallback18(this))
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback19(this), position)
            }
        } else if (type == 10000) {
            if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(addDialogCallback20(this), position)
            }
        }
    }
}
