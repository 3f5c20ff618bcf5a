/*
 * Builds the custom layout for the activity's delay picker, timePickerView2, and turns a confirmed
 * choice into a new delay action. For the wangyue lighting type, an extra wheel offers 0 to 900
 * milliseconds in steps of 100; for any other type that wheel is hidden. On confirmation, it reads
 * activity.timeStr after calling returnData(), and returns early if that value is empty. Otherwise
 * it builds an ActionSchedule with executor and entityId "delay" and executorType 5. It adds this
 * action to activity.actions, wraps it in a schedule_group_delay, adds that to activity.datas, and
 * refreshes the adapter.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.utils.Common
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.listener.CustomListener
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView

class ExecutionPickerCustomLayout(private val activity: AddExecutionActivity) : CustomListener {

    override fun customLayout(v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.submitTextView)
        tvTitle.text = "延时"
        val tvCancel = v.findViewById<TextView>(R.id.cancle)
        val tvSure = v.findViewById<TextView>(R.id.submit)
        val msecond = v.findViewById<WheelView>(R.id.msecond)
        // Stays empty until a selection event fires, so leaving the wheel on its first item adds
        // no millisecond part.
        var ms = ""
        val lightingType = Common.getParam(activity, "lightingType")
        if (lightingType.equals("wangyue")) {
            val list = ArrayList<String>()
            // i runs from 0 to 9, giving ten items from 0 to 900.
            for (i in 0..9) {
                list.add((i * 100).toString() + "毫秒")
            }
            msecond.setAdapter(ArrayWheelAdapter(list))
            //是否循环滚动
            msecond.setCyclic(false)
            //设置初始位置
            msecond.setCurrentItem(0)
            //设置条目数量
            msecond.setItemsVisibleCount(9)
            //设置条目大小
            msecond.setTextSize(18f)
            //设置条目间距
            msecond.setLineSpacingMultiplier(2f)
            //设置在中心位置的条目位置偏移
            msecond.setTextXOffset(40)
            msecond.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Holds only the number without a unit; for example, index 3 gives "300".
                    ms = (index * 100).toString()
                }
            })
        } else {
            msecond.visibility = View.GONE
        }
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity.timePickerView2?.dismiss()
            }
        })
        tvSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // returnData() runs before activity.timeStr is read below. A delay over six hours
                // leaves it empty, and the picker stays open.
                activity.timePickerView2?.returnData()
                if (activity.timeStr.isEmpty()) return
                activity.timePickerView2?.dismiss()
                val actionSchedule = ActionSchedule()
                actionSchedule.actionExecutor = "delay"
                actionSchedule.entityId = "delay"
                actionSchedule.executorType = 5
                if (lightingType.equals("wangyue")) {
                    // If the wheel was moved to index 3, the stored time is timeStr followed by
                    // ".300". A wheel moved back to index 0 gives ".0".
                    if (ms == "")
                        actionSchedule.time = activity.timeStr
                    else
                        actionSchedule.time = activity.timeStr + "." + ms
                } else {
                    actionSchedule.time = activity.timeStr
                }
                // The new action is marked selected and appended to the end of both
                // activity.actions and activity.datas.
                actionSchedule.select = true
                activity.actions.add(actionSchedule)
                val val_zdy = schedule_group_delay()
                val_zdy.action = actionSchedule
                activity.datas!!.add(val_zdy)
                activity.adapter!!.notifyDataSetChanged()
            }
        })
    }
}
