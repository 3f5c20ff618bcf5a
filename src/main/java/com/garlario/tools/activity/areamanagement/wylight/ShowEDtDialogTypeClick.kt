/*
 * Turns a click into the right value dialog for one scene instruction, chosen first by the device
 * type in type.element and then by the instruction's op. Each branch passes a GarlarioWYCallBack
 * to a show method on AddWYSceneActivity. When that method calls getText back, the callback writes
 * the result into the InstructsBean held by instructsBean and copies the label onto tv_state1.
 * Most branches store the label with setChange and the number with setChangeNum. The op 1 and op 2
 * branches store the number with setPosition instead. All state is shared through Ref holders, so
 * the listener and its callbacks act on whatever those holders contain when they run.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView

import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.bean.WYInstructsData.InstructsBean
import com.garlario.tools.utils.GarlarioWYCallBack

import kotlin.jvm.internal.Ref

/**
 * type, instructsBean and position are Ref holders read on each click, so the listener sees
 * changes the caller makes after construction. instructsBean.element must be an InstructsBean, or
 * each cast throws ClassCastException.
 */
internal class ShowEDtDialogTypeClick(
    private val activity: AddWYSceneActivity,
    private val type: Ref.IntRef,
    private val instructsBean: Ref.ObjectRef<Any>,
    private val tv_state1: TextView,
    private val position: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Types 0, 1 and 2 share one op table (4, 5, 6, 7, 1, 2). Any other op falls through every
        // branch and the click does nothing.
        if (type.element == 0 || type.element == 2 || type.element == 1) {
            // Op 4 ignores the text the callback receives and builds its label from op, so the
            // stored string and the stored number match.
            if ((instructsBean.element as InstructsBean).op == 4) {
                activity.showOpenDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        val onoff: String
                        // 0 gives the "(关)" label and any other number, such as 1, the "(开)"
                        // label; both the label and op are stored.
                        if (op == 0) {

                            onoff = "前闸(关)"

                        } else {
                            onoff = "前闸(开)"
                        }

                        (instructsBean.element as InstructsBean).setChange(onoff)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = onoff

                    }
                })

            } else if ((instructsBean.element as InstructsBean).op == 5) {
                // Ops 5, 6 and 7 follow one pattern: the returned text goes to setChange and
                // tv_state1, and op goes to setChangeNum. For example, text "80" with op 80 stores
                // both and shows "80".
                activity.showbright(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })

            } else if ((instructsBean.element as InstructsBean).op == 6) {
                activity.showTemp(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 7) {
                activity.showRGB(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 1) {
                // The op 1 branch opens only when the entry at position.element in activity.datas
                // has at least one instruction. position must be a valid index into datas and that
                // entry a WYInstructsData, or the lookup throws.
                if ((activity.datas[position.element] as WYInstructsData)
                        .getInstructs().size > 0
                ) {

                    // position.element is passed along with the callback, and the chosen op is
                    // saved with setPosition rather than setChangeNum.
                    activity.showcycDialog(object : GarlarioWYCallBack {
                        override fun getText(text: String, op: Int) {
                            (instructsBean.element as InstructsBean).setChange(text)
                            (instructsBean.element as InstructsBean).setPosition(op)
                            tv_state1.text = text

                        }

                    }, position.element)
                } else {
                    // With no instructions, activity.showToast gets a no-instructions message and
                    // the bean is left unchanged.
                    activity.showToast("无指令，无法循环！", false)
                }
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                // Every type branch ends with this same op 2 handler: it passes position.element
                // to showscenceDialog and saves the chosen op with setPosition.
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text

                    }

                }, position.element)
            }

        } else if (type.element == 103) {
            // Type 103 reacts only to op 8 and op 2.
            if ((instructsBean.element as InstructsBean).op == 8) {
                // Op 8 stores the returned text and op in the same way as ops 5 to 7 above.
                activity.showxingcheng(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })

            } else if ((instructsBean.element as InstructsBean).op == 2) {
                // The Ref values are read when getText fires, so a bean swapped into instructsBean
                // in the meantime receives the result.
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text
                    }

                }, position.element)
            }

        } else if (type.element == 111) {
            // Type 111 handles ops 17 to 20 plus op 2.
            if ((instructsBean.element as InstructsBean).op == 17) {
                // Op 17 reuses the on/off dialog with the same op-to-label rule as op 4.
                activity.showOpenDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        val onoff: String
                        if (op == 0) {

                            onoff = "前闸(关)"

                        } else {
                            onoff = "前闸(开)"
                        }

                        (instructsBean.element as InstructsBean).setChange(onoff)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = onoff

                    }

                })

            } else if ((instructsBean.element as InstructsBean).op == 18) {
                // Ops 18, 19 and 20 each pass the same store-text-and-number callback to a
                // different show method.
                activity.showairtemp(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 19) {
                activity.showmode(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 20) {
                // showSpeed is also the method op 36 uses under type 109.
                activity.showSpeed(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text
                    }

                }, position.element)
            }

        } else if (type.element == 109) {
            // Type 109 handles ops 35, 36, 37 and 2; op 35 is again the on/off dialog.
            if ((instructsBean.element as InstructsBean).op == 35) {
                activity.showOpenDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        val onoff: String
                        if (op == 0) {

                            onoff = "前闸(关)"

                        } else {
                            onoff = "前闸(开)"
                        }

                        (instructsBean.element as InstructsBean).setChange(onoff)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = onoff

                    }

                })

            } else if ((instructsBean.element as InstructsBean).op == 36) {
                activity.showSpeed(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 37) {
                // Op 37 goes to shonewwmode, not to showmode as op 19 does under type 111.
                activity.shonewwmode(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = text

                    }

                })
            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text
                    }

                }, position.element)
            }

        } else if (type.element == 3 || type.element == 120) {
            // Types 3 and 120 share one branch that handles only the on/off dialog (op 39) and op
            // 2.
            if ((instructsBean.element as InstructsBean).op == 39) {
                activity.showOpenDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        val onoff: String
                        if (op == 0) {

                            onoff = "前闸(关)"

                        } else {
                            onoff = "前闸(开)"
                        }

                        (instructsBean.element as InstructsBean).setChange(onoff)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        (instructsBean.element as InstructsBean).setChangeNum(op)
                        tv_state1.text = onoff

                    }

                })

            } else if ((instructsBean.element as InstructsBean).op == 2) {
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text
                    }

                }, position.element)
            }

        } else if (type.element == 10000) {
            // For type 10000 only op 2 reacts. A type not matched above falls through all branches
            // and the click has no effect.
            if ((instructsBean.element as InstructsBean).op == 2) {
                // For example, a choice of entry 3 labelled "X" sets change to "X" and position to
                // 3, and shows "X" on tv_state1.
                activity.showscenceDialog(object : GarlarioWYCallBack {
                    override fun getText(text: String, op: Int) {
                        (instructsBean.element as InstructsBean).setChange(text)
                        (instructsBean.element as InstructsBean).setPosition(op)
                        tv_state1.text = text

                    }

                }, position.element)
            }

        }
    }

}
