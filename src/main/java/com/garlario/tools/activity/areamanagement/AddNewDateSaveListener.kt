/*
 * Saves a schedule from the editing screen. It checks that a name, at least one time condition and
 * at least one action are present, then builds a single JSON body from the activity's lists and
 * posts it. Whether activity.updateData is set chooses the mode at every step. When it is set,
 * entries keep their ids, order numbers and extra properties, and the body goes to the update
 * endpoint with a ruleId. When it is null, a slimmer body goes to the add endpoint. The loading
 * dialog is shown only after the body is fully built, and the chosen callback receives this
 * listener as its host.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import android.widget.EditText
import com.garlario.tools.R
import com.garlario.tools.bean.ExecutorProperty
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.utils.Common
import com.lzy.okgo.OkGo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Click listener for the save button that also serves as AddNewDateSaveHost, so the request
 * callbacks can reach the same activity through this object.
 */
internal class AddNewDateSaveListener(override val activity: AddNewDateActivity) : View.OnClickListener, AddNewDateSaveHost {
    override fun onClick(v: View) {
        // The name field is looked up again on every click, so the checks below always see the
        // current text.
        val edt1 = activity.findViewById<View>(R.id.edt1) as EditText
        // The checks run in a fixed order (name, then conditions, then actions), and the first
        // failure shows a toast and returns before any JSON is built.
        if (edt1.text.toString().length == 0) {
            activity.showToast("请输入日程名称", false)
            return
        }
        if (activity.conditions.isEmpty()) {
            activity.showToast("请添加日程时间", false)
            return
        }
        // The emptiness check reads activity.actions, while the loop below builds the body from
        // activity.datas2.
        if (activity.actions.isEmpty()) {
            activity.showToast("请添加执行任务", false)
            return
        }
        try {
            // The value is read with the key departmentId and sent as storeId.
            val groupInfo = Common.getParam(activity, "departmentId")

            // Root request body. It gets name and storeId here, then actions, conditions and
            // preConditions, and in update mode ruleId just before sending.
            val languageInfo = JSONObject()
            languageInfo.put("name", edt1.text.toString())
            // departmentId must be numeric. Otherwise toLong throws before the loading dialog is
            // shown, and the outer catch ends the save with a toast.
            languageInfo.put("storeId", groupInfo.toLong())

            //actions
            val actionsObject = JSONArray()
            for (j in activity.datas2.indices) {
                // Each row's action must be non-null; a null one throws and ends the save in the
                // outer catch.
                val datas = activity.datas2[j]
                val action = datas.action!!
                // Only executor types 1, 3, 4 and 5 produce an entry. A row of any other type adds
                // nothing to the actions array.
                when (action.executorType) {
                    1 -> {
                        val actObject = JSONObject()
                        // Types 1, 3 and 4 always send an empty actionDisplay and an empty
                        // actionDisplayNew object. Type 5 sends neither.
                        actObject.put("actionDisplay", "")
                        actObject.put("actionDisplayNew", JSONObject())
                        actObject.put("actionExecutor", action.actionExecutor)
                        actObject.put("entityId", action.entityId)
                        actObject.put("entitySId", action.entitySId)
                        actObject.put("entityName", action.entityName)
                        actObject.put("executorType", action.executorType)
                        // orderNum, id and extraProperty are sent only when an existing schedule
                        // is being updated.
                        if (activity.updateData != null) {
                            actObject.put("orderNum", action.orderNum)
                            actObject.put("id", action.id)
                            if (action.extraProperty != null) {
                                val extraObject = JSONObject()
                                extraObject.put("executorType", action.extraProperty!!.executorType)
                                extraObject.put("ruleType", action.extraProperty!!.ruleType)
                                actObject.put("extraProperty", extraObject)
                            }
                        }
                        if (activity.updateData != null) {
                            val proObject = JSONArray()
                            try {
                                // a saved action keeps its device codes as a map
                                val map = action.executorProperty!! as Map<String, Any>
                                // Each map entry becomes one {code, value} pair in the act array.
                                // For example, a map of two entries gives two pairs.
                                if (map.size > 0) {
                                    for ((key, value) in map) {
                                        val proObj = JSONObject()
                                        proObj.put("code", key)
                                        proObj.put("value", value)
                                        proObject.put(proObj)
                                        actObject.put("act", proObject)
                                    }
                                    actionsObject.put(actObject)
                                }
                                continue
                            } catch (e: ClassCastException) {
                                // not a map: the codes are taken from the task list below
                            }
                            // In update mode, act is always set on this path, even as an empty
                            // array when there are no tasks.
                            if (!action.tasks.isEmpty()) {
                                for (m in action.tasks.indices) {
                                    val taskObj = JSONObject()
                                    // The code is the third "|"-separated segment of the task
                                    // code; for example "a|b|c" gives "c". A code with fewer than
                                    // three segments throws, and the outer catch ends the save.
                                    taskObj.put("code", action.tasks[m].code.split("|")[2])
                                    taskObj.put("value", action.tasks[m].value)
                                    proObject.put(taskObj)
                                }
                            }
                            actObject.put("act", proObject)
                            actionsObject.put(actObject)
                        } else {
                            // In create mode act is added only when the action has tasks;
                            // otherwise the entry is sent without act.
                            val proObject = JSONArray()
                            if (!action.tasks.isEmpty()) {
                                for (m in action.tasks.indices) {
                                    val taskObj = JSONObject()
                                    taskObj.put("code", action.tasks[m].code.split("|")[2])
                                    taskObj.put("value", action.tasks[m].value)
                                    proObject.put(taskObj)
                                }
                                actObject.put("act", proObject)
                            }
                            actionsObject.put(actObject)
                        }
                    }
                    3 -> {
                        val actionsObj = JSONObject()
                        actionsObj.put("actionDisplay", "")
                        actionsObj.put("actionDisplayNew", JSONObject())
                        actionsObj.put("actionExecutor", action.actionExecutor)
                        actionsObj.put("entityId", action.entityId)
                        actionsObj.put("entityName", action.entityName)
                        actionsObj.put("executorType", action.executorType)
                        if (activity.updateData != null) {
                            actionsObj.put("orderNum", action.orderNum)
                            actionsObj.put("id", action.id)
                            if (action.extraProperty != null) {
                                val extraObject = JSONObject()
                                extraObject.put("executorType", action.extraProperty!!.executorType)
                                extraObject.put("ruleType", action.extraProperty!!.ruleType)
                                actionsObj.put("extraProperty", extraObject)
                            }
                        }
                        if (action.executorProperty != null) {
                            // For type 3 the same executorProperty field is expected to hold an
                            // ExecutorProperty rather than a map. Any other type throws, and the
                            // outer catch ends the save.
                            val executorProperty = action.executorProperty as ExecutorProperty
                            val proObject = JSONArray()
                            // do_not_disturb and switch_led are left out when null. The three
                            // numeric fields below are left out when 0, so a real value of 0 is
                            // never sent.
                            if (executorProperty.do_not_disturb != null) {
                                val proObj1 = JSONObject()
                                proObj1.put("code", "do_not_disturb")
                                proObj1.put("value", executorProperty.do_not_disturb)
                                proObject.put(proObj1)
                            }
                            if (executorProperty.switch_led != null) {
                                val proObj2 = JSONObject()
                                proObj2.put("code", "switch_led")
                                proObj2.put("value", executorProperty.switch_led)
                                proObject.put(proObj2)
                            }
                            if (executorProperty.bright_value != 0L) {
                                val proObj3 = JSONObject()
                                proObj3.put("code", "bright_value")
                                proObj3.put("value", executorProperty.bright_value)
                                proObject.put(proObj3)
                            }
                            if (executorProperty.temp_value != 0L) {
                                val proObj4 = JSONObject()
                                proObj4.put("code", "temp_value")
                                proObj4.put("value", executorProperty.temp_value)
                                proObject.put(proObj4)
                            }
                            if (executorProperty.countdown != 0L) {
                                val proObj5 = JSONObject()
                                proObj5.put("code", "countdown")
                                proObj5.put("value", executorProperty.countdown)
                                proObject.put(proObj5)
                            }
                            // act is set only when executorProperty is non-null, and then it holds
                            // only the codes that passed their checks, so it may be an empty
                            // array.
                            actionsObj.put("act", proObject)
                        }
                        actionsObject.put(actionsObj)
                    }
                    4 -> {
                        // Type 4 sends only the shared fields and, in update mode, the ids and
                        // extra property. It never sends an act array.
                        val actionsObj1 = JSONObject()
                        actionsObj1.put("actionDisplay", "")
                        actionsObj1.put("actionDisplayNew", JSONObject())
                        actionsObj1.put("actionExecutor", action.actionExecutor)
                        actionsObj1.put("entityId", action.entityId)
                        actionsObj1.put("entityName", action.entityName)
                        actionsObj1.put("executorType", action.executorType)
                        if (activity.updateData != null) {
                            actionsObj1.put("orderNum", action.orderNum)
                            actionsObj1.put("id", action.id)
                            if (action.extraProperty != null) {
                                val extraObject = JSONObject()
                                extraObject.put("executorType", action.extraProperty!!.executorType)
                                extraObject.put("ruleType", action.extraProperty!!.ruleType)
                                actionsObj1.put("extraProperty", extraObject)
                            }
                        }
                        actionsObject.put(actionsObj1)
                    }
                    5 -> {
                        val actionsObj2 = JSONObject()
                        // Type 5 sends time and no entityName. In create mode it sends no
                        // executorProperty.
                        actionsObj2.put("actionExecutor", action.actionExecutor)
                        actionsObj2.put("entityId", action.entityId)
                        actionsObj2.put("executorType", action.executorType)
                        actionsObj2.put("time", action.time)
                        if (activity.updateData != null) {
                            actionsObj2.put("orderNum", action.orderNum)
                            actionsObj2.put("id", action.id)
                            if (action.extraProperty != null) {
                                val extraObject = JSONObject()
                                // For type 5 the extra property carries only executorType, without
                                // ruleType.
                                extraObject.put("executorType", action.extraProperty!!.executorType)
                                actionsObj2.put("extraProperty", extraObject)
                            }
                            if (action.executorProperty != null) {
                                // A stored ExecutorProperty is sent as-is, taking minutes and
                                // seconds from its fields.
                                val executorProperty = action.executorProperty as ExecutorProperty
                                if (executorProperty != null) {
                                    val proObject = JSONObject()
                                    proObject.put("minutes", executorProperty.minutes)
                                    proObject.put("seconds", executorProperty.seconds)
                                    actionsObj2.put("executorProperty", proObject)
                                }
                            } else {
                                // With no stored property, minutes and seconds come from the
                                // "H:M:S" time text. For example "01:30:15" gives minutes 1*60+30
                                // = "90" and seconds "15". An empty time sends no
                                // executorProperty.
                                if (!action.time.isEmpty()) {
                                    val proObject = JSONObject()
                                    val time = action.time.split(":")
                                    // The time needs at least three colon-separated numeric parts.
                                    // Fewer parts, or text that is not a number, throws, and the
                                    // outer catch ends the save.
                                    val minute = time[0].toLong() * 60
                                    val minutes = minute + time[1].toLong()
                                    proObject.put("minutes", minutes.toString())
                                    proObject.put(
                                        "seconds",
                                        action.time.split(":")[2]
                                    )
                                    actionsObj2.put("executorProperty", proObject)
                                }
                            }
                        }
                        actionsObject.put(actionsObj2)
                    }
                }
            }
            languageInfo.put("actions", actionsObject)
            //conditions
            if (activity.updateData != null) {
                val conditionsObject = JSONArray()
                for (k in activity.conditions.indices) {
                    val condition = activity.conditions[k]
                    val conditionObj = JSONObject()
                    val exprObject = JSONArray()
                    // A condition whose expr is null throws here, and the outer catch ends the
                    // save.
                    for (l in condition.expr!!.indices) {
                        val expr = JSONObject()
                        expr.put("time", condition.expr!![l].time)
                        expr.put("timeZoneId", condition.expr!![l].timeZoneId)
                        expr.put("loops", condition.expr!![l].loops)
                        exprObject.put(expr)
                    }
                    conditionObj.put("expr", exprObject)
                    conditionObj.put("id", condition.id)
                    conditionObj.put("entityId", condition.entityId)
                    conditionObj.put("entitySubIds", condition.entitySubIds)
                    conditionObj.put("entityType", condition.entityType)
                    conditionObj.put("iconUrl", condition.iconUrl)
                    conditionObj.put("orderNum", condition.orderNum)
                    conditionsObject.put(conditionObj)
                }
                languageInfo.put("conditions", conditionsObject)
            } else {
                val conditionsObject = JSONArray()
                for (k in activity.conditions.indices) {
                    val condition = activity.conditions[k]
                    val conditionObj = JSONObject()
                    val exprObject = JSONArray()
                    for (l in condition.expr!!.indices) {
                        val expr = JSONObject()
                        expr.put("time", condition.expr!![l].time)
                        val loops = JSONArray()
                        // Create mode copies the loopss list into its own array alongside the
                        // loops value.
                        for (m in condition.expr!![l].loopss.indices) {
                            loops.put(condition.expr!![l].loopss[m])
                        }
                        expr.put("loopss", loops)
                        expr.put("loops", condition.expr!![l].loops)
                        exprObject.put(expr)
                    }
                    conditionObj.put("expr", exprObject)
                    conditionsObject.put(conditionObj)
                }
                languageInfo.put("conditions", conditionsObject)
            }
            //preConditions
            val preConditionsObject = JSONArray()
            // This shared object is used only for the empty-list case, where a single entry with
            // an empty dateTriggers array is sent. Because of this, preConditions is never an
            // empty array.
            val preConditionsObj = JSONObject()
            if (activity.updateData != null) {
                // Update mode reads preConditionList; create mode reads exprsDate. Both give one
                // entry per list item.
                if (activity.preConditionList.isEmpty()) {
                    val exprObj = JSONObject()
                    exprObj.put("dateTriggers", JSONArray())
                    preConditionsObj.put("expr", exprObj)
                    preConditionsObject.put(preConditionsObj)
                } else {
                    for (i1 in activity.preConditionList.indices) {
                        val preConditionObj = JSONObject()
                        val exprObj = JSONObject()
                        val DateTriggers = JSONArray()
                        val expr = activity.preConditionList[i1]
                        // Each saved precondition keeps its dateTriggers, start, end, loops,
                        // timeInterval, timeZoneId, condType and id. A null expr throws and ends
                        // the save.
                        for (j in 0 until expr.expr!!.dateTriggers.size) {
                            val dateTriggerObj = JSONObject()
                            dateTriggerObj.put("date", expr.expr!!.dateTriggers[j].date)
                            DateTriggers.put(dateTriggerObj)
                        }
                        exprObj.put("dateTriggers", DateTriggers)
                        exprObj.put("end", expr.expr!!.end)
                        exprObj.put("loops", expr.expr!!.loops)
                        exprObj.put("start", expr.expr!!.start)
                        exprObj.put("timeInterval", expr.expr!!.timeInterval)
                        exprObj.put("timeZoneId", expr.expr!!.timeZoneId)
                        preConditionObj.put("expr", exprObj)
                        preConditionObj.put("condType", expr.condType)
                        preConditionObj.put("id", expr.id)
                        preConditionsObject.put(preConditionObj)
                    }
                }
            } else {
                if (activity.exprsDate.isEmpty()) {
                    val exprObj = JSONObject()
                    exprObj.put("dateTriggers", JSONArray())
                    preConditionsObj.put("expr", exprObj)
                    preConditionsObject.put(preConditionsObj)
                } else {
                    for (i1 in activity.exprsDate.indices) {
                        val preConditionObj = JSONObject()
                        val exprObj = JSONObject()
                        val DateTriggers = JSONArray()
                        val expr = activity.exprsDate[i1]
                        // New preconditions send only their trigger dates.
                        for (j in 0 until expr.dateTriggers.size) {
                            val dateTriggerObj = JSONObject()
                            dateTriggerObj.put("date", expr.dateTriggers[j].date)
                            DateTriggers.put(dateTriggerObj)
                        }
                        exprObj.put("dateTriggers", DateTriggers)
                        preConditionObj.put("expr", exprObj)
                        preConditionsObject.put(preConditionObj)
                    }
                }
            }
            languageInfo.put("preConditions", preConditionsObject)
            // The dialog is shown only after the whole body has been built without throwing, so a
            // build failure never leaves it open.
            activity.loadingDialog.show()
            if (activity.updateData != null) {
                // ruleId is added only for an update. Tagging the request with the activity lets
                // OkGo cancel it by that tag.
                languageInfo.put("ruleId", activity.updateData!!.ruleId)
                OkGo.post<ServerResponse<Any>>("https://www.lighting-schedule.example/api/lighting/schedule/updateSchedule")
                    .tag(activity)
                    .upJson(languageInfo)
                    .execute(ModifyDateCallback(this))
            } else {
                // A new schedule is posted without ruleId, and AddDateCallback receives this
                // listener as its host.
                OkGo.post<ServerResponse<Any>>("https://www.lighting-schedule.example/api/lighting/schedule/addSchedule")
                    .tag(activity)
                    .upJson(languageInfo)
                    .execute(AddDateCallback(this))
            }
        } catch (e: Exception) {
            // Any failure while building the body ends up here. It is printed and a toast is
            // shown, and no request is sent.
            e.printStackTrace()
            // The toast is the only feedback. Since the dialog is not yet shown, nothing needs to
            // be dismissed here.
            activity.showToast("保存失败", false)
        }
    }
}
