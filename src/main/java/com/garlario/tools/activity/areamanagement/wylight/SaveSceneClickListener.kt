/*
 * Saves the scene being edited when its button is tapped. It checks the name typed into edt1, then
 * copies the activity's executer list and the new name into the activity's wySenceData object. It
 * then builds a JSON body of roomId, name, storeId and an executers array, in which each instruct
 * object carries only the fields its op code selects. When activity.sceneItem is null it posts to
 * the add endpoint; otherwise it adds id and oname and posts to the update endpoint. Each request
 * is tagged with the activity and handled by SaveSceneAddCallback or SaveSceneUpdateCallback,
 * which both receive this listener.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import com.garlario.tools.R
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.WYInstructsData
import com.lzy.okgo.OkGo
import org.json.JSONArray
import org.json.JSONObject

//点击保存场景按钮监听事件
class SaveSceneClickListener(override val activity: AddWYSceneActivity): View.OnClickListener, AddWYSceneActivityInitView4{
    /**
     * The clicked view v is never read. An empty name shows a toast and returns before any data is
     * changed, the dialog is shown or a request is sent.
     */
    override fun onClick(v: View?) {
        val editText = activity.findViewById<EditText>(R.id.edt1)
        // The check is only for emptiness with no trim, so a name made only of spaces passes.
        if (editText.text.toString().isEmpty()){
            activity.showToast("请输入场景名称",false)
            return
        }

        //重新组装json数据并上传到服务器
        val instructSet = activity.wySenceData!!
        // A fresh list is assigned before addAll, so repeated taps do not stack entries. For
        // example, two saves with 3 items in datas leave 3 executers, not 6.
        instructSet.executers = mutableListOf<WYInstructsData>()

        instructSet.executers.addAll(activity.datas)

        // The name is stored on the bean and also read back from it into the JSON body below.
        instructSet.name = editText.text.toString()
        val objInstructSet = JSONObject()
        objInstructSet.put("roomId",instructSet.roomId)
        objInstructSet.put("name",instructSet.name)
        objInstructSet.put("storeId",instructSet.storeId)

        val arrayDatas = JSONArray()
        val size = activity.datas.size
        for (i in 0 until size){
            val objInstructs = JSONObject()
            // An executer whose op is 2 is sent with its subgroup; any other op sends sn instead.
            // The two are never sent together.
            if (activity.datas[i].op==2){
                objInstructs.put("subgroup", activity.datas[i].subgroup)
            }else{
                objInstructs.put("sn", activity.datas[i].sn)
            }
            objInstructs.put("devType", activity.datas[i].devType)
            objInstructs.put("name", activity.datas[i].name)
            objInstructs.put("op", activity.datas[i].op)


            //op参数不相同，相关实体参数也不相同
            val arrayInstructs = JSONArray()
            // LE is the instruct count of executer i. Each instruct yields exactly one entry in
            // arrayInstructs.
            val LE = activity.datas[i].instructs.size
            for (j in 0 until LE) {
                val objDatas = JSONObject()
                val instruct = activity.datas[i].instructs[j]
                // For op 1 the op value is written as the string "1", while every other branch
                // writes the op as the number taken from the instruct.
                if (instruct.op == 1) {
                    objDatas.put("op", "1")
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("loop", instruct.loop)
                    objDatas.put("times", instruct.times)
                } else if (instruct.op == 2) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("scene", instruct.scene)
                    objDatas.put("name", instruct.name)
                } else if (instruct.op == 3) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("button", instruct.button)
                    objDatas.put("state", instruct.state)
                } else if (instruct.op == 4) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("on", instruct.on)
                    objDatas.put("tTime", instruct.tTime)
                } else if (instruct.op == 5) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("level", instruct.level)
                    objDatas.put("tTime", instruct.tTime)
                } else if (instruct.op == 6) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("kelvin", instruct.kelvin)
                    objDatas.put("tTime", instruct.tTime)
                } else if (instruct.op == 7) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("rgb", instruct.rgb)
                    objDatas.put("tTime", instruct.tTime)
                } else if (instruct.op == 8) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("openedPercent", instruct.openedPercent)
                } else if (instruct.op == 9) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("power", instruct.power)
                } else if (instruct.op == 11) {
                    // Op 11 carries nothing beyond op and delay.
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                } else if (instruct.op == 17) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("v", instruct.v)
                } else if (instruct.op == 18) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("v", instruct.v)
                } else if (instruct.op == 19) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("v", instruct.v)
                } else if (instruct.op == 20) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    objDatas.put("v", instruct.v)
                } else if (instruct.op == 35) {
                    // Ops 35, 36, 37 and 39 nest one field inside a "p" object. For example, op 36
                    // yields {"op":36,"delay":…,"p":{"a116":…}}.
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    val objP = JSONObject()
                    objP.put("a115", instruct.p.a115)
                    objDatas.put("p",objP)

                } else if (instruct.op == 36) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    val objP = JSONObject()
                    objP.put("a116", instruct.p.a116)
                    objDatas.put("p",objP)
                } else if (instruct.op == 37) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    val objP = JSONObject()
                    objP.put("a117", instruct.p.a117)
                    objDatas.put("p",objP)
                } else if (instruct.op == 39) {
                    objDatas.put("op", instruct.op)
                    objDatas.put("delay", instruct.delay)
                    val objP = JSONObject()
                    objP.put("a41", instruct.p.a41)
                    objDatas.put("p",objP)
                }
                // An op that matches no branch still adds an empty object, so the array length
                // always equals LE.
                arrayInstructs.put(objDatas)

            }


            objInstructs.put("instructs",arrayInstructs)
            arrayDatas.put(objInstructs)

        }
        objInstructSet.put("executers",arrayDatas)
        // The loading dialog is shown only after the whole body is built, just before the request
        // is sent.
        activity.loadingDialog.show()
        val sceneItem = activity.sceneItem
        // A null sceneItem marks a new scene. A non-null one selects the update path, which sends
        // the same body plus identifying fields.
        if (sceneItem==null) {

            OkGo.post<ServerResponse<Any>>("https://www.scene-server.example/api/lighting/scene/addWYScene")
                .tag(activity)
                .upJson(objInstructSet.toString())
                .execute(SaveSceneAddCallback(this@SaveSceneClickListener))
        }else{
            // oname is taken from sceneItem, while "name" holds the text just typed, so the body
            // sends the scene's stored name and its edited name side by side.
            objInstructSet.put("id",sceneItem.id)
            objInstructSet.put("oname",sceneItem.name)
            OkGo.post<ServerResponse<Any>>("https://www.scene-server.example/api/lighting/scene/updateWYScene")
                .tag(activity)
                .upJson(objInstructSet.toString())
                .execute(SaveSceneUpdateCallback(this@SaveSceneClickListener))
        }
    }
}
