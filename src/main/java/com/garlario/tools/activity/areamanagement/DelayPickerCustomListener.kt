/*
 * Builds the delay picker's custom layout for AddNewDateActivity and turns a confirmed pick into a
 * "delay" ActionSchedule. customLayout labels the header and shows a millisecond wheel only when
 * the stored lightingType parameter is "wangyue", then wires the cancel and submit buttons. Submit
 * makes the picker report its selection, reads the activity's timeStr, and rejects delays over six
 * hours. A valid delay goes into activity.actions, and a schedule_group_delay wrapper goes into
 * datas2 before adapter2 refreshes.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.TextView

import com.garlario.tools.R
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.listener.CustomListener
import com.contrarywind.view.WheelView

import kotlin.jvm.internal.Ref

class DelayPickerCustomListener(val activity: AddNewDateActivity) : CustomListener {
    override fun customLayout(v: View) {
        val submitTextView = v.findViewById<TextView>(R.id.submitTextView)
        submitTextView.setText("延时")
        val cancle = v.findViewById<TextView>(R.id.cancle)
        val submit = v.findViewById<TextView>(R.id.submit)
        val msecond = v.findViewById<WheelView>(R.id.msecond)
        // Shared with the wheel listener, which updates the selected milliseconds
        val ms = Ref.ObjectRef<String>()
        ms.element = ""

        // Read once when the layout is built; the wheel setup and the submit handler both branch
        // on this same value.
        val lightingType = Common.getParam(activity, "lightingType")

        if (lightingType == "wangyue") {
            var list = mutableListOf<String>()
            for (i in 0..9) {
                // Gives ten entries from 0 to 900 in steps of 100, each followed by a unit suffix.
                list.add((i * 100).toString() + "毫秒")
            }
            msecond.setAdapter(ArrayWheelAdapter<String>(list))
            msecond.setCyclic(false)
            msecond.setCurrentItem(0)//初始化时显示的数据
            msecond.setItemsVisibleCount(9)
            msecond.setTextSize(18f)
            msecond.setLineSpacingMultiplier(2.toFloat());
            msecond.setTextXOffset(40);
            msecond.setOnItemSelectedListener(HundredsItemSelectedListener(ms))
        } else {
            // With the wheel hidden, ms never changes and submit uses timeStr alone.
            msecond.setVisibility(View.GONE)
        }

        cancle.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Cancel only closes the picker and restores the bottom menu, adding nothing.
                activity.timePickerView2.dismiss()
                activity.visbileBottomUIMenu()
            }
        })

        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Runs first so the picker passes its current selection to its select listener
                // before timeStr is read.
                activity.timePickerView2.returnData()
                // A delay over six hours is refused, and the picker stays open.
                if (activity.timeStr > "06:00:00") {
                    // This is a plain string comparison: with zero-padded HH:mm:ss text,
                    // "06:00:01" sorts after "06:00:00" and is refused, while "05:59:59" passes.
                    PhoneInfoUtils.showToast("延时时间不能大于6小时", false)
                    return
                }
                activity.timePickerView2.dismiss()
                activity.visbileBottomUIMenu()
                var action = ActionSchedule()
                action.actionExecutor = "delay"
                action.entityId = "delay"
                action.executorType = 5
                if (lightingType == "wangyue") {
                    // While ms still holds its initial value, no fraction is appended.
                    if (ms.element == "") {
                        action.time = activity.timeStr
                    } else {
                        // The fraction follows a dot, so "00:10:00" and "300" give "00:10:00.300".
                        action.time = activity.timeStr + "." + ms.element
                    }

                } else {
                    action.time = activity.timeStr
                }
                action.select = true
                // Nothing here removes earlier entries, so each submit adds one more delay step to
                // both lists.
                activity.actions.add(action)
                var sch2 = schedule_group_delay()
                sch2.action = action
                activity.datas2.add(sch2)
                activity.adapter2.notifyDataSetChanged()
            }
        })
    }
}
