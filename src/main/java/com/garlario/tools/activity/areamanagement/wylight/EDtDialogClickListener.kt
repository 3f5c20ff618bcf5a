/*
 * Opens the type selection for a scene instruction. On each click it reads type.element and passes
 * that same number as the dialog code to the owner's showSelectDialog, along with the current type
 * label and a callback chosen by type. The callback receives this listener, and after a pick it
 * rewrites the labels and row visibility held here and sets the bean's op. Because type and
 * instructsBean are Refs read at click time, changing their element later changes which dialog
 * opens and which bean gets edited.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import kotlin.jvm.internal.Ref

/*
* 类型点击事件：按 type 弹出对应的选择框
* */
class EDtDialogClickListener(
    owner: AddWYSceneActivity,
    type: Ref.IntRef,
    tv_type: TextView,
    instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean>,
    tv_state: TextView,
    tv_state1: TextView,
    tv_change: TextView,
    tv_change1: TextView,
    tv_delay: TextView,
    tv_delay1: TextView,
    lay_state: LinearLayout,
    lay_change: LinearLayout)
    : View.OnClickListener {
    private val owner: AddWYSceneActivity = owner
    private val type: Ref.IntRef = type
    /**
     * Stored under the name tv_type1, and the callbacks write it by that name.
     */
    val tv_type1: TextView = tv_type
    val instructsBean: Ref.ObjectRef<WYInstructsData.InstructsBean> = instructsBean
    val tv_state: TextView = tv_state
    val tv_state1: TextView = tv_state1
    val tv_change: TextView = tv_change
    val tv_change1: TextView = tv_change1
    val tv_delay: TextView = tv_delay
    val tv_delay1: TextView = tv_delay1
    val lay_state: LinearLayout = lay_state
    val lay_change: LinearLayout = lay_change
    override fun onClick(view: View) {
        // A type that matches no branch, such as 5, opens no dialog.
        if (type.element == 0 || type.element == 2 || type.element == 1) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(),EDtDialogCallback1(this))
        } else if (type.element == 103) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(), EDtDialogCallback2(this))
        } else if (type.element == 111) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(),EDtDialogCallback3(this))
        } else if (type.element == 109) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(),EDtDialogCallback4(this))
        } else if (type.element == 3 || type.element == 120) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(),EDtDialogSwitchTypeCallback(this))
        } else if (type.element == 10000) {
            owner.showSelectDialog(type.element, tv_type1.text.toString(),EDtDialogExecutorTypeCallback(this))
        }
    }

}
