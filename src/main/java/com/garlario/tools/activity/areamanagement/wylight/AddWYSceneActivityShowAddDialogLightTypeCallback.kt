/*
 * When a type is picked in the add-instruction sheet, this callback rewrites the sheet's rows for
 * that opcode and writes a matching default into the instruction held in outer.instructsBean. It
 * keeps no state of its own: every write goes through outer, changing the shared bean element in
 * place. Opcodes 4 to 7 and 1 keep the change row visible, while 2 and 11 hide it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import com.garlario.tools.utils.GarlarioWYCallBack

class AddWYSceneActivityShowAddDialogLightTypeCallback( private val outer: AddWYSceneActivityShowAddDialog1) : GarlarioWYCallBack {

    /**
     * opcode is the instruction type and is stored on the bean. Each branch relabels the state,
     * change and delay rows and resets their shown values. Any other opcode updates only tvType1
     * and op.
     */
    override fun getText(text: String?, opcode: Int) {
        outer.tvType1.text = text
        outer.instructsBean.element.op = opcode
        // The on/off type starts closed, so on is reset to 0 to match the label.
        if (opcode == 4) {
            outer.tvState.text = text
            outer.tvState1.text = "关闭"
            outer.instructsBean.element.on = 0
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            // Opcodes 4 to 7 and 1 keep the change row open so its value can be set.
            outer.layChange.visibility = View.VISIBLE
        } else if (opcode == 5) {
            outer.tvState.text = text
            outer.tvState1.text = "0"
            // The level starts at 0 to match the "0" label.
            outer.instructsBean.element.level = 0
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (opcode == 6) {
            outer.tvState.text = text
            outer.tvState1.text = "2700k"
            // The label reads "2700k", but kelvin stores the plain number 2700.
            outer.instructsBean.element.kelvin = 2700
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (opcode == 7) {
            outer.tvState.text = text
            // An rgb of 0 is black, the colour "#000000" shows. AddDialogFieldLightRgbCallback
            // later parses a picked hex string into this field.
            outer.instructsBean.element.rgb = 0
            outer.tvState1.text = "#000000"
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (opcode == 1) {
            outer.tvState.text = "循环至"
            outer.tvState1.text = "请选择"
            outer.tvChange.text = "重复次数"
            // This matches what AddDialogRepeatTimesCallback shows for times 0, but opcode 1 does
            // not reset times or any other bean field.
            outer.tvChange1.text = "无限重复"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            outer.layChange.visibility = View.VISIBLE
        } else if (opcode == 2) {
            outer.tvState.text = "场景名称"
            outer.tvState1.text = "请选择"
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            outer.layState.visibility = View.VISIBLE
            // Scene writes no bean field; name and scene are set only when a scene is picked.
            outer.layChange.visibility = View.GONE
        } else if (opcode == 11) {
            outer.tvState.text = text
            outer.tvState1.text = ""
            outer.tvChange.text = "渐变时间"
            outer.tvChange1.text = "0毫秒"
            outer.tvDelay.text = "延时执行"
            outer.tvDelay1.text = "0毫秒"
            // With both rows hidden, only the type and state titles stay visible.
            outer.layState.visibility = View.GONE
            outer.layChange.visibility = View.GONE
        }
    }
}
