/*
 * Routes a click on an instruction's state row to one of the activity's picker dialogs, chosen
 * first by the type code and then by the instruction's op. The listener hands itself, as
 * AddDialogFields, to each callback, either directly or wrapped in EditDialogStateRow, so the
 * callback can later write into instructsBean and tvState1. A type and op pair that matches no
 * branch leaves the click without effect.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData

import kotlin.jvm.internal.Ref

/**
 * Reads type, instructsBean and position through Ref holders at click time, so later changes to
 * those holders are seen here.
 */
internal class DialogActionClickListener(private val activity: AddWYOneKeyActivity, private val type: Ref.IntRef, override val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>, override val tvState1: TextView, private val position: Ref.IntRef) : View.OnClickListener, AddDialogFields {
    override fun onClick(view: View?) {
        // Types 0, 1 and 2 share this branch. Type 10000 is handled separately at the end and
        // offers only the scene and loop ops.
        if (type.element == 0 || type.element == 2 || type.element == 1) {
            if (instructsBean.element.op == 4) {
                activity.showOpenDialog(AddDialogFieldLightOnCallback(this))
            } else if (instructsBean.element.op == 5) {
                activity.showbright(EditDialogStateLightLevelCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 6) {
                activity.showTemp(EditDialogStateLightKelvinCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 7) {
                activity.showRGB(EditDialogStateLightRgbCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 1) {
                // Looping needs at least one instruction in the row at position, so
                // position.element must be a valid index into activity.datas. With an empty list a
                // toast is shown and no dialog opens.
                if ((activity.datas.get(position.element)!!.instructs.size) > 0) {
                    activity.showcycDialog(EditDialogStateLightLoopCallback(EditDialogStateRow(this)), position.element)
                } else {
                    activity.showToast("无指令，无法循环！", false)
                }
            } else if (instructsBean.element.op == 2) {
                // The scene dialog, like the loop dialog, also receives the current position so it
                // works on the row at that index.
                activity.showscenceDialog(EditDialogStateLightSceneCallback(EditDialogStateRow(this)), position.element)
            }
        } else if (type.element == 103) {
            if (instructsBean.element.op == 8) {
                activity.showxingcheng(EditDialogStateCurtainOpenedPercentCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 2) {
                activity.showscenceDialog(EditDialogStateCurtainSceneCallback(EditDialogStateRow(this)), position.element)
            }
        } else if (type.element == 111) {
            if (instructsBean.element.op == 17) {
                activity.showOpenDialog(EditDialogStateAirOnCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 18) {
                activity.showairtemp(AddDialogFieldAirTempCallback(this))
            } else if (instructsBean.element.op == 19) {
                activity.showmode(AddDialogFieldAirModeCallback(this))
            } else if (instructsBean.element.op == 20) {
                activity.showSpeed(AddDialogFieldAirSpeedCallback(this))
            } else if (instructsBean.element.op == 2) {
                activity.showscenceDialog(AddDialogFieldAirSceneCallback(this), position.element)
            }
        } else if (type.element == 109) {
            if (instructsBean.element.op == 35) {
                activity.showOpenDialog(AddDialogFieldNewWindOnCallback(this))
            } else if (instructsBean.element.op == 36) {
                activity.showSpeed(EditDialogStateNewWindSpeedCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 37) {
                activity.shonewwmode(EditDialogStateNewWindModeCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 2) {
                activity.showscenceDialog(EditDialogStateNewWindSceneCallback(EditDialogStateRow(this)), position.element)
            }
        } else if (type.element == 3 || type.element == 120) {
            if (instructsBean.element.op == 39) {
                activity.showOpenDialog(EditDialogStateSwitchOnCallback(EditDialogStateRow(this)))
            } else if (instructsBean.element.op == 2) {
                activity.showscenceDialog(EditDialogStateSwitchSceneCallback(EditDialogStateRow(this)), position.element)
            }
        } else if (type.element == 10000) {
            if (instructsBean.element.op == 2) {
                activity.showscenceDialog(EditDialogStateExecutorSceneCallback(EditDialogStateRow(this)), position.element)
            } else if (instructsBean.element.op == 1) {
                // Same empty check as the op 1 branch for types 0 to 2.
                if (activity.datas.get(position.element).instructs.size > 0) {
                    activity.showcycDialog(EditDialogStateExecutorLoopCallback(EditDialogStateRow(this)), position.element)
                } else {
                    activity.showToast("无指令，无法循环！", false)
                }
            }
        }
    }
}
