/*
 * Sends all four entry points down one shared path. That path finds the row's index in
 * activity.datas and replays a click on that row through ExecutionFunctionItemClickListener, so
 * each entry behaves like tapping the row.
 */
package com.garlario.tools.activity.areamanagement

import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.bean.smart
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Opens the bottom dialog that sets one function row of ExecutionFunctionActivity. */
object FunctionRowDialogOpener {
    fun toJudgeActivityFunc1(activity: ExecutionFunctionActivity, data: smart, devices: List<deviceItemNew>, groups: List<group>, max: Int, step: Int, type: Long?) =
        open(activity, data)

    fun toJudgeActivityFunc2(activity: ExecutionFunctionActivity, data: smart, devices: List<deviceItemNew>, groups: List<group>, max: Int, step: Int, type: Long?) =
        open(activity, data)

    fun toJudgeActivityFunc6(activity: ExecutionFunctionActivity, data: smart, devices: List<deviceItemNew>, groups: List<group>, max: Int, step: Int, type: Long?) =
        open(activity, data)

    fun toJudgeActivityFunc12(activity: ExecutionFunctionActivity, data: smart, devices: List<deviceItemNew>, groups: List<group>, type: Long?) =
        open(activity, data)

    /**
     * The unchecked cast lets the activity's adapter serve as the click source. The view argument
     * is null, and indexOf matches the row by equals, returning -1 when data is not in datas.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(activity: ExecutionFunctionActivity, data: smart) =
        ExecutionFunctionItemClickListener(activity).onItemClick(
            activity.adapter as BaseQuickAdapter<Any, BaseViewHolder>, null, activity.datas.indexOf(data)
        )
}
