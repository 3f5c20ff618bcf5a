/*
 * Reconfigures an instruction form after an instruction type is picked. The picked label goes into
 * tv_type1, op is stored on the shared InstructsBean, and each known op resets the state, change
 * and delay texts to defaults and shows or hides lay_state and lay_change. instructsBean.element
 * must already hold a WYInstructsData.InstructsBean, since the cast on the op assignment runs for
 * every call. Ops 4 to 7 also reset the matching bean field (on, level, kelvin or rgb). Any other
 * op leaves everything but tv_type1 and the bean's op as it was.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlario.tools.bean.WYInstructsData
import com.garlario.tools.utils.GarlarioWYCallBack
import kotlin.jvm.internal.Ref

class StateTextCallback(
    private val tv_type1: TextView,
    private val tv_state: TextView,
    private val tv_state1: TextView,
    private val tv_change: TextView,
    private val tv_change1: TextView,
    private val tv_delay: TextView,
    private val tv_delay1: TextView,
    private val lay_state: LinearLayout,
    private val lay_change: LinearLayout,
    private val instructsBean: Ref.ObjectRef<Any?>
) : GarlarioWYCallBack {
    override fun getText(text: String?, op: Int) {
        tv_type1.text = text
        (instructsBean.element as WYInstructsData.InstructsBean).op = op
        // Op 4 shows 关闭 as the initial state and sets on to 0, so the bean agrees with the label.
        if (op == 4) {
            tv_state.text = text
            tv_state1.text = "关闭"
            (instructsBean.element as WYInstructsData.InstructsBean).on = 0
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (op == 5) {
            tv_state.text = text
            tv_state1.text = "0"
            (instructsBean.element as WYInstructsData.InstructsBean).level = 0
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (op == 6) {
            tv_state.text = text
            tv_state1.text = "2700k"
            (instructsBean.element as WYInstructsData.InstructsBean).kelvin = 2700
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (op == 7) {
            tv_state.text = text
            (instructsBean.element as WYInstructsData.InstructsBean).rgb = 0
            tv_state1.text = "#000000"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (op == 1) {
            tv_state.text = "循环至"
            tv_state1.text = "请选择"
            tv_change.text = "重复次数"
            tv_change1.text = "无限重复"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.VISIBLE
        } else if (op == 2) {
            tv_state.text = "场景名称"
            tv_state1.text = "请选择"
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.VISIBLE
            lay_change.visibility = View.GONE
        } else if (op == 11) {
            tv_state.text = text
            tv_state1.text = ""
            tv_change.text = "渐变时间"
            tv_change1.text = "0毫秒"
            tv_delay.text = "延时执行"
            tv_delay1.text = "0毫秒"
            lay_state.visibility = View.GONE
            lay_change.visibility = View.GONE
        }
    }

}
