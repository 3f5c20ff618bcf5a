/*
 * Handles clicks on the value row of a scene instruction. It reads the current op of the bean in
 * instructsBean and opens the owner's selection dialog with a dialog code and a callback chosen
 * for that op. The callback receives this listener, and after a pick it writes the label into
 * tv_state1 and the value into a field of instructsBean.element, such as v, on, p.state, p.a115,
 * p.a116, or name and scene. The bean is read through the Ref on each use, so whatever element
 * holds at click time is the bean that gets edited.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack
import kotlin.jvm.internal.Ref

/*
* 弹框点击事件
* */
class EDtDialog2ClickListener(
    owner: AddWYSceneActivity,
    instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    tv_state1: TextView)
    : View.OnClickListener {
    private val owner: AddWYSceneActivity = owner
    /**
     * Public so the callbacks built here can write the chosen value; they and the lambdas below
     * reach element through this Ref only when a pick arrives.
     */
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean> = instructsBean
    /**
     * Public for the same reason: each shown callback sets this label after a pick.
     */
    val tv_state1: TextView = tv_state1
    override fun onClick(view: View) {
        // Only clicks on the view with id tv_state1 open a dialog; any other view id is ignored.
        when (view.id) {
            R.id.tv_state1 -> {
                // The op decides both the dialog code and how the pick is stored; an op with no
                // branch here, such as 2, opens nothing.
                when (instructsBean.element.op) {
                    // Op 10 stores on through EDtDialog2OnCallback, which derives it from the
                    // picked text rather than from op.
                    10 -> {
                        owner.showSelectDialog(1300, tv_state1.text.toString(), EDtDialog2OnCallback(this))
                    }
                   35 -> {
                        owner.showSelectDialog(10100, tv_state1.text.toString(), EDtDialog2Callback2(this))
                    }
                    // Ops 28, 11, 39 and 43 share the same inline callback, which ignores the text
                    // argument. Op 1 shows "开启" and any other op shows "关闭", while the raw op is
                    // stored in on, so a pick of 2 would show "关闭" but store 2.
                    28 -> {
                        owner.showSelectDialog(1394, tv_state1.text.toString(), GarlarioWYCallBack { _, op ->
                            tv_state1.text = if(op==1){
                                "开启"
                            }else{
                                "关闭"
                            }
                            instructsBean.element.on = op
                        })
                    }
                    11 -> {
                        owner.showSelectDialog(1394, tv_state1.text.toString(), GarlarioWYCallBack { _, op ->
                            tv_state1.text = if(op==1){
                                "开启"
                            }else{
                                "关闭"
                            }
                            instructsBean.element.on = op
                        })
                    }
                    39->{
                        owner.showSelectDialog(1394, tv_state1.text.toString(), GarlarioWYCallBack { _, op ->
                            tv_state1.text = if(op==1){
                                "开启"
                            }else{
                                "关闭"
                            }
                            instructsBean.element.on = op
                        })
                    }
                    43->{
                        owner.showSelectDialog(1394, tv_state1.text.toString(), GarlarioWYCallBack { _, op ->
                            tv_state1.text = if(op==1){
                                "开启"
                            }else{
                                "关闭"
                            }
                            instructsBean.element.on = op
                        })
                    }
                    // The dialog for op 41 depends on p.a41: values 1 and 2 pick their own code
                    // and callback, while 0 and any other value take the same path and choose by
                    // v. v must parse as an Int, or toInt throws NumberFormatException; for
                    // example v "255" opens code 10000 and v "100" opens code 1394, both with
                    // EDtDialog2Callback5.
                    41 -> {
                        if (instructsBean.element.p.a41 == 0) {
                            if (instructsBean.element.v.toInt() == 255) {
                                owner.showSelectDialog(10000, tv_state1.text.toString(), EDtDialog2Callback5(this))
                            } else {
                                owner.showSelectDialog(1394, tv_state1.text.toString(), EDtDialog2Callback5(this))
                            }
                        } else if (instructsBean.element.p.a41 == 1) {
                            owner.showSelectDialog(10000, tv_state1.text.toString(), EDtDialog2Callback7(this))
                        } else if (instructsBean.element.p.a41 == 2){
                            owner.showSelectDialog(35, tv_state1.text.toString(), EDtDialog2Callback8(this))
                        }else {
                            if (instructsBean.element.v.toInt() == 255) {
                                owner.showSelectDialog(10000, tv_state1.text.toString(), EDtDialog2Callback5(this))
                            } else {
                                owner.showSelectDialog(1394, tv_state1.text.toString(), EDtDialog2Callback5(this))
                            }
                        }
                    }
                    // Op 1 shows the picked number with a ℃ suffix and stores it in v.
                    1 -> {
                        owner.showSelectDialog(1395, tv_state1.text.toString(),EDtDialog2TempCallback(this))
                    }
                    // Ops 3 and 0 use two callbacks whose bodies are identical: the label is shown
                    // as picked, and op is stored in v as a string.
                    3 -> {
                        owner.showSelectDialog(1395, tv_state1.text.toString(),EDtDialog2Callback11(this))
                    }
                    0 -> {
                        owner.showSelectDialog(1395, tv_state1.text.toString(),EDtDialog2Callback12(this))
                    }
                    // Op 61 stores both the picked label, as name, and op, as scene.
                    61->{
                        owner.showSelectDialog(1396, tv_state1.text.toString(),EDtDialog2SceneCallback(this))
                    }
                    // Uses the same on/off label rule as the lambdas above, but stores op in
                    // p.state instead of on.
                    72->{
                        owner.showSelectDialog(1394, tv_state1.text.toString(), GarlarioWYCallBack { _, op ->
                            tv_state1.text = if(op==1){
                                "开启"
                            }else{
                                "关闭"
                            }
                            instructsBean.element.p.state = op
                        })
                    }
                    // Op 115 sets p.a115 from the picked text, the same way op 10 sets on.
                    115->{
                        owner.showSelectDialog(1394, tv_state1.text.toString(), EDtDialog2NewWindOnCallback(this))
                    }
                    // Op 116 stores the raw op in p.a116.
                    116->{
                        owner.showSelectDialog(1398, tv_state1.text.toString(), EDtDialog2NewWindSpeedCallback(this))
                    }
                    else->{}
                }
            }
            else->{}
        }
    }
}
