/*
 * Turns the scene editor's state into a JSON request and posts it to create or update a scene when
 * the save control is clicked. The name field is checked first. Then the activity's wySenceData
 * gets a fresh executer list and the new name. Each entry in activity.datas becomes an executer
 * object whose instructs are serialized by op code. The request goes to an add endpoint with
 * AddCallback when activity.sceneItem is null, or to an update endpoint with EditCallback
 * otherwise. The activity's loadingDialog is shown before either request.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import com.garlario.tools.R
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the activity and reads its views, wySenceData, datas, sceneItem and loadingDialog
 * directly, so that state must be set before a click arrives.
 */
internal class AddWYOneKeyActivityClickListener(val activity: AddWYOneKeyActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The !! throws if the layout has no edt1. An empty name stops the handler after a toast,
        // before any model change or network call.
        val edt1 = activity.findViewById<EditText>(R.id.edt1)!!
        if (edt1.text.toString().isEmpty()) {
            activity.showToast("请输入场景名称", false)
            return
        }
        // Replaces the executer list rather than appending to it, so saving twice does not
        // duplicate entries. The list copies the current contents of datas.
        activity.wySenceData!!.executers = ArrayList()
        activity.wySenceData!!.executers.addAll(activity.datas)
        // Looks edt1 up again instead of reusing the earlier reference. The result is the same
        // text that was just checked for emptiness.
        activity.wySenceData!!.name = (activity.findViewById<View>(R.id.edt1) as EditText).text.toString()

        // Top-level body. roomId, name and storeId come from wySenceData, so wySenceData must be
        // non-null or the !! throws here.
        val jsonObject = JSONObject()
        jsonObject.put("roomId", activity.wySenceData!!.roomId)
        jsonObject.put("name", activity.wySenceData!!.name)
        jsonObject.put("storeId", activity.wySenceData!!.storeId)


        val jsonarrary = JSONArray()
        // Index loop over datas. Each element becomes one executer object, in list order. An empty
        // datas list sends an empty executers array.
        run {
            var i = 0
            val length = activity.datas.size
            while (i < length) {
                val jsonObject1 = JSONObject()
                val executersData = activity.datas[i]
                // Executers with op 2 are identified by subgroup and get no sn. Every other op
                // sends sn instead.
                if (executersData.op == 2) {
                    jsonObject1.put("subgroup", executersData.subgroup)
                } else {
                    jsonObject1.put("sn", executersData.sn)
                }
                jsonObject1.put("devType", executersData.devType)
                jsonObject1.put("name", executersData.name)
                jsonObject1.put("op", executersData.op)

                val jsonarray1 = JSONArray()
                // Bounded by executersData.instructs, but each element is read back through
                // activity.datas[i], which is the same element.
                for (j in 0 until executersData.instructs.size) {
                    val scheduleData = activity.datas[i].instructs[j]
                    val jsonobject = JSONObject()
                    // Each instruction op carries its own set of fields; unknown ops are sent as an empty object
                    if (scheduleData.op == 1) {
                        jsonobject.put("op", "1")
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("loop", scheduleData.loop)
                        jsonobject.put("times", scheduleData.times)
                    } else if (scheduleData.op == 2) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("scene", scheduleData.scene)
                        jsonobject.put("name", scheduleData.name)
                    } else if (scheduleData.op == 3) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("button", scheduleData.button)
                        jsonobject.put("state", scheduleData.state)
                    } else if (scheduleData.op == 4) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("on", scheduleData.on)
                        jsonobject.put("tTime", scheduleData.tTime)
                    } else if (scheduleData.op == 5) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("level", scheduleData.level)
                        jsonobject.put("tTime", scheduleData.tTime)
                    } else if (scheduleData.op == 6) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("kelvin", scheduleData.kelvin)
                        jsonobject.put("tTime", scheduleData.tTime)
                    } else if (scheduleData.op == 7) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("rgb", scheduleData.rgb)
                        jsonobject.put("tTime", scheduleData.tTime)
                    } else if (scheduleData.op == 8) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("openedPercent", scheduleData.openedPercent)
                    } else if (scheduleData.op == 9) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("power", scheduleData.power)
                    } else if (scheduleData.op == 11) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                    } else if (scheduleData.op == 17) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("v", scheduleData.v)
                    } else if (scheduleData.op == 18) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("v", scheduleData.v)
                    } else if (scheduleData.op == 19) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("v", scheduleData.v)
                    } else if (scheduleData.op == 20) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        jsonobject.put("v", scheduleData.v)
                    } else if (scheduleData.op == 35) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        val jsonObject2 = JSONObject()
                        jsonObject2.put("a115", scheduleData.p.a115)
                        jsonobject.put("p", jsonObject2)
                    } else if (scheduleData.op == 36) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        val jsonObject2 = JSONObject()
                        jsonObject2.put("a116", scheduleData.p.a116)
                        jsonobject.put("p", jsonObject2)
                    } else if (scheduleData.op == 37) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        val jsonObject2 = JSONObject()
                        jsonObject2.put("a117", scheduleData.p.a117)
                        jsonobject.put("p", jsonObject2)
                    } else if (scheduleData.op == 39) {
                        jsonobject.put("op", scheduleData.op)
                        jsonobject.put("delay", scheduleData.delay)
                        val jsonObject2 = JSONObject()
                        jsonObject2.put("a41", scheduleData.p.a41)
                        jsonobject.put("p", jsonObject2)
                    }
                    // Appended whatever the op, so the instructs array keeps the same length and
                    // order as the source list.
                    jsonarray1.put(jsonobject)
                }
                jsonObject1.put("instructs", jsonarray1)
                jsonarrary.put(jsonObject1)
                ++i
            }
        }
        // Attached last, after every executer is built, so the body is complete before the request
        // branch reads it.
        jsonObject.put("executers", jsonarrary)

        // Shown before the request is sent, on both the add and the update path.
        activity.loadingDialog.show()
        // A null sceneItem means a new scene, and the body goes out without an id. The request is
        // tagged with the activity, so OkGo can cancel it by that tag.
        if (activity.sceneItem == null) {
            OkGo.post<String>("https://www.lighting-service.example/api/lighting/schedule/addWYYjSchedule")
                .tag(activity)
                .upJson(jsonObject.toString())
                .execute(AddCallback(activity) as Callback<String>)

        } else {
            // The update body adds the existing rule id and the scene's previous name as oname
            // next to the newly entered name.
            jsonObject.put("id", activity.sceneItem!!.ruleId)
            jsonObject.put("oname", activity.sceneItem!!.name)
            // The same body as the add request, plus id and oname, is posted to the update
            // endpoint and handled by EditCallback.
            OkGo.post<String>("https://www.lighting-service.example/api/lighting/schedule/updateWYYjSchedule")
                .tag(activity)
                .upJson(jsonObject.toString())
                .execute(EditCallback(activity) as Callback<String>)
        }
    }

}
