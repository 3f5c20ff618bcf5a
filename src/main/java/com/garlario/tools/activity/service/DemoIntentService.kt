/*
 * Receives callbacks from the push SDK and routes them into the app. Notification arrivals and
 * pass-through payloads go to a live MainActivity found through ManagerActivity. If no
 * MainActivity is live, a payload launches MainActivity with the payload as an extra. A newly
 * assigned client id is stored and uploaded to the server. The upload happens at once when an
 * auto-login flag is present; otherwise one check runs 2000 ms later on the lazily created timer.
 */
package com.garlario.tools.activity.service

import android.content.Context
import android.content.Intent
import android.os.Message
import android.util.Log
import com.garlario.tools.MainActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * 接收个推推送消息的服务
 * onReceiveMessageData 方法处理透传消息
 */
class DemoIntentService : GTIntentService() {
    /**
     * Started only when the cid upload has to wait for a login. Once the deferred check cancels
     * this timer, it cannot schedule tasks again.
     */
    val timer: Timer by lazy { Timer() }

    private var cnt: Int = 0

    /**
     * 通知到达时通知主页面
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        // If ManagerActivity does not report MainActivity, the notification is ignored.
        if (ManagerActivity.instance.findActivity("MainActivity")) {
            val activity = ManagerActivity.instance.findrealActivity("MainActivity")
            // If the lookup still returns null, requireNonNull throws a NullPointerException with
            // this message.
            Objects.requireNonNull(activity, "null cannot be cast to non-null type com.garlario.tools.MainActivity")
            (activity as MainActivity).msg1()
        }
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val appid: String = msg.appid
        val taskid: String = msg.taskId
        val messageid: String = msg.messageId
        val payload: ByteArray? = msg.payload
        val pkg: String = msg.pkgName
        val cid: String = msg.clientId
        // Acknowledges the task and message to the push SDK. The returned boolean is only logged.
        val result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001)
        Log.d(TAG, "call sendFeedbackMessage = " + if (result) "success" else "failed")
        Log.d(TAG, """
     onReceiveMessageData -> appid = $appid
     taskid = $taskid
     messageid = $messageid
     pkg = $pkg
     cid = $cid
     """.trimIndent())
        // A null payload is only logged, and nothing is forwarded.
        if (payload == null) {
            Log.e("DemoIntentService  ", "receiver payload = null")
        } else {
            // Kotlin's String(ByteArray) decodes the payload as UTF-8.
            val data = String(payload)
            Log.d("DemoIntentService   ", "receiver payload = $data")
            // A running MainActivity receives the payload directly through msg(data). If none is
            // running, the activity is started instead.
            if (ManagerActivity.instance.findActivity("MainActivity")) {
                val activity = ManagerActivity.instance.findrealActivity("MainActivity")
                Objects.requireNonNull(activity, "null cannot be cast to non-null type com.garlario.tools.MainActivity")
                (activity as MainActivity).msg(data)
            } else {
                // The payload travels as the "urlAddress" extra. NEW_TASK is required when an
                // activity is started from a Service context, and CLEAR_TOP removes any activities
                // above an existing MainActivity.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("urlAddress", data)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                // The "msg" account parameter is written before the launch.
                Common.setUserAcountParam(this, "msg", "111")
                startActivity(intent)
            }
        }
    }

    private fun sendMessage(data: String, what: Int) {
        val msg = Message.obtain()
        msg.what = what
        msg.obj = data
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        gtNotificationMessage: GTNotificationMessage?
    ) {
    }

    /**
     * 只涉及到状态回调可以不用做处理
     * @param context
     * @param gtCmdMessage
     */
    override fun onReceiveCommandResult(context: Context?, gtCmdMessage: GTCmdMessage?) {}

    /**
     * cid 信息
     * @param context
     * @param clientId
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        // The id is saved even when it is null, before the null check below.
        Common.setUserAcountParam(context, "cid", clientId)
        if (null != clientId) {
            val user = Common.getUserAcountParam(this, "Auto_login_flag")
            // An empty flag defers the upload to a single check 2000 ms later, and any other value
            // uploads at once.
            if (user == "") {
                // 尚未登录时延迟后再上传 cid
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The flag is re-read once. If it is still empty, no upload is made and
                        // the timer is cancelled, so there is no further retry.
                        val user = Common.getUserAcountParam(this@DemoIntentService, "Auto_login_flag")
                        if (user != "") {
                            try {
                                // The cid is appended to the query string as it is.
                                OkGo.get<ServerResponse<Any>>("https://www.publish-portal.example/api/app/addCid?cid=" + clientId)
                                    .tag(this)
                                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                                        // Neither callback changes state or shows anything, so the
                                        // upload runs fire-and-forget.
                                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                            if(response != null){
                                                val returnSuccess = response.body().returnSuccess

                                            }
                                        }

                                        override fun onError(response: Response<ServerResponse<Any>>?) {

                                        }
                                    })
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                        // Stops the timer thread once the check has run, with or without a login.
                        timer.cancel()
                    }
                }, 2000)
            } else {
                try {
                    // Immediate upload path when the auto-login flag is already set.
                    OkGo.get<ServerResponse<Any>>("https://www.publish-portal.example/api/app/addCid?cid=" + clientId)
                        .tag(this)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                if(response != null){
                                    val returnSuccess = response.body().returnSuccess

                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {

                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 只涉及到状态回调可以不用做处理
     * @param context
     * @param online
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {}

    override fun onReceiveServicePid(context: Context, pid: Int) {}

    companion object {
        /**
         * Used by the log lines for sendFeedbackMessage and message details. The payload logs use
         * their own literal tags.
         */
        private val TAG = "DemoIntentService "
    }
}
