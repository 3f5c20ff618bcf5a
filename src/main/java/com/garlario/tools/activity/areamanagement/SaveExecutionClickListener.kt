/*
 * Handles the save tap on the add-execution screen by checking the name field and task list,
 * turning the activity's datas into a JSON schedule body and posting it. Whether
 * activity.updateData is null decides the mode. In edit mode each action also gets its id, order
 * number and extra property, the body gets the ruleId, and it goes to the update endpoint with
 * ModifyExecutionCallback. Otherwise it goes to the add endpoint with AddExecutionCallback. Both
 * callbacks get this listener, which exposes the activity through AddExecutionSaveHost.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText

import com.garlario.tools.R
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.tasks
import com.garlario.tools.utils.Common
import com.lzy.okgo.OkGo

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no state of its own and reads every input from the activity at click time, so the name
 * field and datas must be filled before the tap.
 */
class SaveExecutionClickListener(override val activity: AddExecutionActivity) : View.OnClickListener, AddExecutionSaveHost {

    /**
     * The checks run in order and the first one that fails shows a toast and returns, so an empty
     * name is reported even when no task was added. The clicked view is not used.
     */
    override fun onClick(v: View?) {
        // Only emptiness is checked, so a name made only of spaces passes. The same field is read
        // again when the body is built.
        if (activity.findViewById<EditText>(R.id.edt1).text.toString().isEmpty()) {

            activity.showToast("请输入日程名称", false)

            return
        }
        if (activity.datas.isEmpty()) {
            activity.showToast("请添加执行任务", false)
            return
        }

        // Any exception while building the body is printed and a message is shown. No request is
        // sent.
        try {
            // The stored department id becomes the storeId. If it does not parse as a number,
            // toLong throws and the outer catch reports the save as failed.
            val store = Common.getParam(activity, "departmentId")
            //请求json
            val json = JSONObject()
            json.put("name", activity.findViewById<EditText>(R.id.edt1).text.toString())
            json.put("storeId", store.toLong())
            val actions = JSONArray()
            // Actions are sent in the same order as activity.datas. Each entry must have a
            // non-null action, or the whole save stops.
            for (i in 0..activity.datas.size - 1) {
                // Any executorType other than 1, 3, 4 or 5 matches no branch and adds nothing to
                // actions, so such entries are dropped without a message.
                when (activity.datas[i].action!!.executorType) {
                    // Sends only the shared fields plus the edit-only extras, with no act list and
                    // no entitySId.
                    4 -> {
                        val action = JSONObject()
                        action.put("actionDisplay", "")
                        action.put("actionDisplayNew", JSONObject())
                        action.put("actionExecutor", activity.datas[i].action!!.actionExecutor)
                        action.put("entityId", activity.datas[i].action!!.entityId)
                        action.put("entityName", activity.datas[i].action!!.entityName)
                        action.put("executorType", activity.datas[i].action!!.executorType)
                        // These fields are sent only in edit mode. The extraProperty object
                        // carries just its executorType and ruleType.
                        if (activity.updateData != null) {
                            action.put("orderNum", activity.datas[i].action!!.orderNum)
                            action.put("id", activity.datas[i].action!!.id)
                            if (activity.datas[i].action!!.extraProperty != null) {
                                val ep = JSONObject()
                                ep.put("executorType", activity.datas[i].action!!.extraProperty!!.executorType)
                                ep.put("ruleType", activity.datas[i].action!!.extraProperty!!.ruleType)
                                action.put("extraProperty", ep)
                            }
                        }

                        actions.put(action)
                    }
                    3 -> {
                        val action = JSONObject()
                        action.put("actionDisplay", "")
                        action.put("actionDisplayNew", JSONObject())
                        action.put("actionExecutor", activity.datas[i].action!!.actionExecutor)
                        action.put("entityId", activity.datas[i].action!!.entityId)
                        action.put("entityName", activity.datas[i].action!!.entityName)
                        action.put("executorType", activity.datas[i].action!!.executorType)
                        if (activity.updateData != null) {
                            action.put("orderNum", activity.datas[i].action!!.orderNum)
                            action.put("id", activity.datas[i].action!!.id)
                            if (activity.datas[i].action!!.extraProperty != null) {
                                val ep = JSONObject()
                                ep.put("executorType", activity.datas[i].action!!.extraProperty!!.executorType)
                                ep.put("ruleType", activity.datas[i].action!!.extraProperty!!.ruleType)
                                action.put("extraProperty", ep)
                            }
                        }
                        // The cast requires executorProperty to be an ExecutorProperty. Any other
                        // runtime type throws ClassCastException, which the outer catch turns into
                        // the save-failed toast.
                        if (activity.datas[i].action!!.executorProperty != null) {
                            val atc = JSONArray()
                            val ep = activity.datas[i].action!!.executorProperty!! as ExecutorProperty
                            // Each setting becomes a code/value pair in a fixed order. A null flag
                            // or a zero number is left out, so a bright_value of 0 is not sent,
                            // while 50 becomes {"code":"bright_value","value":50}.
                            if (ep.do_not_disturb != null) {
                                val item = JSONObject()
                                item.put("code", "do_not_disturb")
                                item.put("value", ep.do_not_disturb)
                                atc.put(item)
                            }
                            if (ep.switch_led != null) {
                                val item = JSONObject()
                                item.put("code", "switch_led")
                                item.put("value", ep.switch_led)
                                atc.put(item)
                            }
                            if (ep.bright_value != 0L) {
                                val item = JSONObject()
                                item.put("code", "bright_value")
                                item.put("value", ep.bright_value)
                                atc.put(item)
                            }
                            if (ep.temp_value != 0L) {
                                val item = JSONObject()
                                item.put("code", "temp_value")
                                item.put("value", ep.temp_value)
                                atc.put(item)
                            }
                            if (ep.countdown != 0L) {
                                val item = JSONObject()
                                item.put("code", "countdown")
                                item.put("value", ep.countdown)
                                atc.put(item)
                            }
                            // act is attached whenever executorProperty exists, even if none of
                            // the settings passed and the array is empty.
                            action.put("act", atc)
                        }
                        actions.put(action)
                    }
                    1 -> {
                        val action = JSONObject()
                        action.put("actionDisplay", "")
                        action.put("actionDisplayNew", JSONObject())
                        action.put("actionExecutor", activity.datas[i].action!!.actionExecutor)
                        action.put("entityId", activity.datas[i].action!!.entityId)
                        // Type 1 is the only branch that also sends entitySId.
                        action.put("entitySId", activity.datas[i].action!!.entitySId)
                        action.put("entityName", activity.datas[i].action!!.entityName)
                        action.put("executorType", activity.datas[i].action!!.executorType)
                        if (activity.updateData != null) {
                            action.put("orderNum", activity.datas[i].action!!.orderNum)
                            action.put("id", activity.datas[i].action!!.id)
                            if (activity.datas[i].action!!.extraProperty != null) {
                                val ep = JSONObject()
                                ep.put("executorType", activity.datas[i].action!!.extraProperty!!.executorType)
                                ep.put("ruleType", activity.datas[i].action!!.extraProperty!!.ruleType)
                                action.put("extraProperty", ep)
                            }
                        }
                        // In edit mode act comes from the stored executorProperty map when there
                        // is one. In create mode it always comes from the task codes.
                        if (activity.updateData != null) {
                            val atc = JSONArray()
                            try {
                                // Editing only: the generic cast checks just that executorProperty
                                // is a HashMap. A null executorProperty is treated like a
                                // non-map and falls back to the task codes.
                                val hashMap = activity.datas[i].action!!.executorProperty as? Map<String, Any> ?: throw ClassCastException()
                                // Each map entry is copied as a code/value pair in the map's
                                // iteration order.
                                if (hashMap.size > 0) {
                                    for (entry in hashMap.entries) {
                                        val keyHd = entry.key
                                        val valueHd = entry.value
                                        val item = JSONObject()
                                        item.put("code", keyHd)
                                        item.put("value", valueHd)
                                        atc.put(item)
                                        action.put("act", atc)
                                    }
                                    actions.put(action)
                                }
                            } catch (e: ClassCastException) {
                                // executorProperty is not a map: build the act list from the task codes instead
                                if (activity.datas[i].action!!.tasks.isNotEmpty()) {
                                    for (j in 0..activity.datas[i].action!!.tasks.size - 1) {
                                        val item = JSONObject()
                                        // The code is the third part of the pipe-separated task
                                        // code, so "a|b|c" sends "c". A code with fewer than three
                                        // parts throws here and aborts the whole save through the
                                        // outer catch.
                                        item.put("code", activity.datas[i].action!!.tasks[j].code.split("|")!![2])
                                        item.put("value", activity.datas[i].action!!.tasks[j].value)
                                        atc.put(item)
                                    }
                                }
                                action.put("act", atc)
                                actions.put(action)
                            }
                        } else {
                            // When creating, act is attached only if there are tasks. An action
                            // with no tasks is still sent, just without act.
                            val atc = JSONArray()
                            if (activity.datas[i].action!!.tasks.isNotEmpty()) {
                                for (j in 0..activity.datas[i].action!!.tasks.size - 1) {
                                    val item = JSONObject()
                                    item.put("code", activity.datas[i].action!!.tasks[j].code.split("|")!![2])
                                    item.put("value", activity.datas[i].action!!.tasks[j].value)
                                    atc.put(item)
                                }
                                action.put("act", atc)
                            }
                            actions.put(action)
                        }
                    }
                    // Type 5 carries time instead of the display and entityName fields.
                    5 -> {
                        val action = JSONObject()
                        action.put("actionExecutor", activity.datas[i].action!!.actionExecutor)
                        action.put("entityId", activity.datas[i].action!!.entityId)
                        action.put("executorType", activity.datas[i].action!!.executorType)
                        action.put("time", activity.datas[i].action!!.time)
                        if (activity.updateData != null) {
                            action.put("orderNum", activity.datas[i].action!!.orderNum)
                            action.put("id", activity.datas[i].action!!.id)
                            // Unlike the other branches, only executorType is copied into
                            // extraProperty here.
                            if (activity.datas[i].action!!.extraProperty != null) {
                                val ep = JSONObject()
                                ep.put("executorType", activity.datas[i].action!!.extraProperty!!.executorType)
                                action.put("extraProperty", ep)
                            }
                            // An existing executorProperty supplies minutes and seconds directly.
                            // It must be an ExecutorProperty, or the cast throws and the outer
                            // catch ends the save.
                            if (activity.datas[i].action!!.executorProperty != null) {
                                val ep = activity.datas[i].action!!.executorProperty!! as ExecutorProperty
                                if (ep != null) {
                                    val epobj = JSONObject()
                                    epobj.put("minutes", ep.minutes)
                                    epobj.put("seconds", ep.seconds)
                                    action.put("executorProperty", epobj)
                                }
                            } else {
                                // time is "h:m:s"; hours are folded into minutes
                                if (activity.datas[i].action!!.time.length > 0) {
                                    val epobj = JSONObject()
                                    // For example, "1:30:15" gives minutes "90" and seconds "15",
                                    // both sent as strings. A time with fewer than three parts, or
                                    // a non-numeric hour or minute, throws and aborts the save.
                                    epobj.put("minutes", (activity.datas[i].action!!.time.split(":")!![0].toLong() * 60 + activity.datas[i].action!!.time.split(":")!![1].toLong()).toString())
                                    epobj.put("seconds", activity.datas[i].action!!.time.split(":")!![2])
                                    action.put("executorProperty", epobj)
                                }
                            }
                        }

                        actions.put(action)
                    }
                }
            }
            // The rest of the body is fixed: an empty conditions array and a single precondition
            // whose expr has an empty dateTriggers list.
            json.put("actions", actions)
            val conditions = JSONArray()
            json.put("conditions", conditions)
            val preConditions = JSONArray()
            val preCondition = JSONObject()
            val expr = JSONObject()
            expr.put("dateTriggers", JSONArray())
            preCondition.put("expr", expr)
            preConditions.put(preCondition)
            json.put("preConditions", preConditions)
            // The loading dialog is shown only after the body is fully built, so validation or
            // building failures never open it.
            activity.loadingDialog.show()
            // The ruleId is added only in edit mode.
            if (activity.updateData != null) {
                json.put("ruleId", activity.updateData!!.ruleId)
                // Both requests are tagged with the activity, so OkGo can cancel them by that tag.
                OkGo.post<ServerResponse<Any>>("https://www.schedule-service.example/api/lighting/schedule/updateYjSchedule")
                        .tag(activity)
                        .upJson(json)
                        .execute(ModifyExecutionCallback(this))
            } else {
                OkGo.post<ServerResponse<Any>>("https://www.schedule-service.example/api/lighting/schedule/addYjSchedule")
                        .tag(activity)
                        .upJson(json)
                        .execute(AddExecutionCallback(this))
            }
        } catch (e: Exception) {
            // Catches any exception thrown while building the body, such as a non-numeric storeId,
            // a null action, a failed cast or a short code or time string.
            e.printStackTrace()
            activity.showToast("保存失败", false)
        }
    }
}
