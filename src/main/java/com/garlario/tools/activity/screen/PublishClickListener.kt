/*
 * Handles the confirm click of a publish dialog by posting the activity's program data and its
 * checked devices to the publish endpoint, then reporting the outcome with toasts. If publishing
 * succeeds and the user has the "uniset" parameter set to "1" or passes the admin check, a second
 * request approves the program at once. Only when that approval succeeds does the activity finish.
 * Other users see a message that the program is under review. The dialog passed in is dismissed
 * once a response or error arrives.
 */
package com.garlario.tools.activity.screen

import android.app.AlertDialog
import android.view.View
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject

class PublishClickListener(private val activity: TerminalScreenActivity, private val alertDialog: AlertDialog):View.OnClickListener{

    override fun onClick(v: View?) {

        // Catches only failures while the JSON is built, such as a `!!` on a null playStrategy;
        // then nothing is posted and the dialog stays open. The callbacks run later and are
        // outside this try.
        try {
            val publishJson = JSONObject()
            val strategyJson = JSONObject()
            // When activity.data is null, publishJson stays empty and an empty object is still
            // posted.
            if (activity.data != null) {
                //获取发布策略的开始日期
                strategyJson.put("startDate", activity.data!!.playStrategy!!.startDate)
                //获取发布策略的结束日期
                strategyJson.put("endDate", activity.data!!.playStrategy!!.endDate)
                //获取发布策略的开始时间
                strategyJson.put("startTime", activity.data!!.playStrategy!!.startTime)
                //获取发布策略的结束时间
                strategyJson.put("endTime", activity.data!!.playStrategy!!.endTime)
                //获取发布策略的周期
                strategyJson.put("week", activity.data!!.playStrategy!!.week)
                // The strategy is stored as a string, not a nested object, so the body carries
                // "playStrategy":"{\"startDate\":...}".
                publishJson.put("playStrategy", strategyJson.toString())
                //节目ProgramId
                publishJson.put("programId", activity.data!!.programId)
                //节目发布人
                publishJson.put("publishBy", activity.data!!.publishBy)
                //节目类型
                publishJson.put("type", activity.data!!.type)
                //获取选择的设备
                val terminalIdList = JSONArray()
                // Only rows with checkFlag set are sent. For example, a checked row with
                // productType 7 contributes its nwid, and any other checked row contributes its
                // id.
                for (i in activity.datas.indices) {
                    if (activity.datas[i].checkFlag) {
                        if (activity.datas[i].productType == 7)
                            terminalIdList.put(activity.datas[i].nwid)
                        else
                            terminalIdList.put(activity.datas[i].id)
                    }
                }
                publishJson.put("terminalIds", terminalIdList)
            }
            OkGo.post<ServerResponse<Any>>("https://www.publish-portal.example/api/program/publish")
                .tag(activity)
                .upJson(publishJson)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if(response != null){
                            if (response.body().returnSuccess) {
                                // This branch decides between auto-approval and leaving the
                                // program for review. It approves when "uniset" equals "1" or
                                // ishasadminpresicess returns true.
                                if (Common.getParam(activity, "uniset") == "1" || StringUtils.ishasadminpresicess(activity)) {
                                    PhoneInfoUtils.showToast("发布成功！", false)
                                    val publishId = response.body().publishId
                                    //创建审核请求参数
                                    val responseModel = JSONObject()
                                    // The publishId returned by the first call links the approval
                                    // to the program that was just published.
                                    responseModel.put("publishId", publishId)
                                    responseModel.put("status", true)
                                    // The approver is the stored "userid", and the note is left
                                    // empty.
                                    responseModel.put("verifyBy", Common.getParam(activity, "userid"))
                                    responseModel.put("verifyNote", "")
                                    //发布成功后再次发送一个请求，让节目直接通过审核
                                    OkGo.post<ServerResponse<Any>>("https://www.publish-portal.example/api/programCheck/check")
                                        .tag(this)
                                        .upJson(responseModel)
                                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                                if(response != null){
                                                    if (response.body().returnSuccess) {
                                                        activity.showToast("发布成功", false)
                                                        // The activity closes only after both publish and
                                                        // approval have succeeded.
                                                        activity.finish()
                                                    } else {
                                                        // If approval fails, the activity stays open and the
                                                        // server's error text is shown.
                                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                                    }
                                                }
                                                alertDialog.dismiss()
                                            }

                                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                                if(response != null){
                                                    PhoneInfoUtils.showToast(response.exception.message,false)
                                                }
                                                alertDialog.dismiss()
                                            }
                                        })

                                } else {
                                    PhoneInfoUtils.showToast("节目已进入审核！", false)
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // This runs right after the approval request is started, so the dialog
                        // closes before the approval reply arrives. The later dismiss calls find
                        // the dialog already closed.
                        alertDialog.dismiss()
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if(response != null){
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                        alertDialog.dismiss()
                    }
                })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
