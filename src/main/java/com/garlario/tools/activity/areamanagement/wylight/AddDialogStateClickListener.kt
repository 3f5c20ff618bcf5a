/*
 * Routes a click on an instruction's state field to a picker dialog on the activity, chosen first
 * by type and then by the bean's op. Each picker gets a callback built around this listener, and
 * the callbacks shown here write the chosen value back through its tvState and instructsBean; the
 * same two values are also exposed through AddDialogFields. instructsBean is a Ref.ObjectRef, so
 * op is read from whatever bean the holder points to at click time. Any type and op pairing not
 * listed does nothing.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

/**
 * position must be a valid index into activity.datas whenever a loop branch runs, since it is used
 * there to index the list; it is also passed to the scene dialogs.
 */
internal class AddDialogStateClickListener(
    private val activity: AddWYOneKeyActivity,
    private val type: Int,
    override val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    val tvState: TextView,
    private val position: Int
) :
    OnClickListener, AddDialogFields {
    /**
     * Exposes tvState under the AddDialogFields name tvState1.
     */
    override val tvState1 get() = tvState
    override fun onClick(v: View?) {
        when (type) {
            0, 2, 1 -> {
                if (instructsBean.element.op == 4) {
                    activity.showOpenDialog(AddDialogFieldLightOnCallback(this))
                } else if (instructsBean.element.op == 5) {
                    activity.showbright(AddDialogFieldLightLevelCallback(this))
                } else if (instructsBean.element.op == 6) {
                    activity.showTemp(AddDialogFieldLightKelvinCallback(this))
                } else if (instructsBean.element.op == 7) {
                    activity.showRGB(AddDialogFieldLightRgbCallback(this))
                } else if (instructsBean.element.op == 1) {
                    // A loop needs at least one instruction in this entry; with an empty list a
                    // toast is shown instead of the dialog.
                    if (activity.datas[position].instructs.size > 0) {
                        activity.showcycDialog(AddDialogFieldLightLoopCallback(this), position)
                    } else {
                        activity.showToast("无指令，无法循环！", false)
                    }
                } else if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogStateLightSceneCallback(this), position)
                }
            }

            // For type 103 only op 8, which sets the opened percent, and op 2, the scene, react.
            103 -> {
                if (instructsBean.element.op == 8) {
                    activity.showxingcheng(AddDialogStateCurtainOpenedPercentCallback(this))
                } else if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogStateCurtainSceneCallback(this), position)
                }
            }

            // Type 111 sends ops 17 to 20 and op 2 to separate pickers; showSpeed is also used by
            // type 109, but with a different callback.
            111 -> {
                //设置空调
                if (instructsBean.element.op == 17) {
                    activity.showOpenDialog(AddDialogStateAirOnCallback(this))
                } else if (instructsBean.element.op == 18) {
                    activity.showairtemp(AddDialogFieldAirTempCallback(this))
                } else if (instructsBean.element.op == 19) {
                    activity.showmode(AddDialogFieldAirModeCallback(this))
                } else if (instructsBean.element.op == 20) {
                    activity.showSpeed(AddDialogFieldAirSpeedCallback(this))
                } else if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogFieldAirSceneCallback(this), position)
                }
            }

            109 -> {
                if (instructsBean.element.op == 35) {
                    activity.showOpenDialog(AddDialogFieldNewWindOnCallback(this))
                } else if (instructsBean.element.op == 36) {
                    activity.showSpeed(AddDialogFieldNewWindSpeedCallback(this))
                } else if (instructsBean.element.op == 37) {
                    activity.shonewwmode(AddDialogFieldNewWindModeCallback(this))
                } else if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogFieldNewWindSceneCallback(this), position)
                }
            }

            // Types 3 and 120 share the same two branches.
            3, 120 -> {
                if (instructsBean.element.op == 39) {
                    activity.showOpenDialog(AddDialogFieldSwitchOnCallback(this))
                } else if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogFieldSwitchSceneCallback(this), position)
                }
            }

            // Type 10000 offers only scene and loop, with the same empty-list guard on the loop as
            // the light types.
            10000 -> {
                if (instructsBean.element.op == 2) {
                    activity.showscenceDialog(AddDialogFieldExecutorSceneCallback(this), position)
                } else if (instructsBean.element.op == 1) {
                    if (activity.datas[position].instructs.size > 0) {
                        activity.showcycDialog(AddDialogFieldExecutorLoopCallback(this), position)
                    } else {
                        activity.showToast("无指令，无法循环！", false)
                    }
                }
            }
        }
    }
}
