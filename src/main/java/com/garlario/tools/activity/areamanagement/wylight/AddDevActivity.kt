/*
 * Runs the device search screen for one gateway, identified by the "getawaySn" and "id" extras, in
 * two modes: a normal search started by add_wy and a long search toggled by add_wytime. Both modes
 * send addYWDevice requests with a chosen time value and poll getList every 3000 ms through
 * getDevices1, which counts devices installed after the search start in `time` and reveals one
 * icon per device category. The long mode's start stamp is kept per gateway in the list stored by
 * CommonUtil, so reopening the screen within 360000 ms of that stamp resumes polling. Timers are
 * cancelled in onDestroy, and the server mode is ended there only when long mode is off.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.Filed
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.login
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * Timer tasks run getDevices1 and getDevices off the main thread; both only enqueue OkGo requests,
 * and view updates happen in the response callbacks.
 */
class AddDevActivity : BaseActivity() {
    /**
     * True while long mode is active for this gateway. It blocks the normal search, flips the
     * add_wytime label, and decides whether onDestroy sends time 0.
     */
    var istime: Boolean = false
    /**
     * Count of devices from the latest getList response whose installTime is later than `time`; it
     * is reset on each successful response.
     */
    var num = 0
    var getawaySn: String = ""
    var id: String = ""
    /**
     * Drives the 3000 ms getList polling. A cancelled java.util.Timer rejects new schedules, so
     * every restart assigns a fresh Timer first.
     */
    var timer = Timer()
    /**
     * Drives the 10000 ms repeat of getDevices during a normal search. It is scheduled at most
     * once, because add_wy is disabled after its first click.
     */
    var timer1 = Timer()
    /**
     * Per-gateway entries loaded from CommonUtil: edtStr holds a gateway SN and type holds a
     * long-mode start stamp in milliseconds, or 0 when that mode is off.
     */
    var datas: MutableList<Filed> = mutableListOf<Filed>()
    /**
     * Start of the current search, used as the cut-off for installTime. It starts at activity
     * creation and is reset whenever either search starts.
     */
    var time:Long=System.currentTimeMillis()

    override fun getLayoutId(): Int {
        return R.layout.activity_addwydev1
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this,  ContextCompat.getColor(this,R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                this@AddDevActivity.finish()
            }
        })
        // Both extras are required; `!!` throws if either is missing.
        getawaySn=intent.getStringExtra("getawaySn")!!
        id=intent.getStringExtra("id")!!
        val tvtitle = findViewById<TextView>(R.id.title_centre)
        tvtitle.text="搜索设备"
        // The stored list must be loaded before the resume loop below and the toggle handler,
        // since both read and rewrite it.
        datas.addAll(CommonUtil.getGateWayList(this))
        findViewById<LinearLayout>(R.id.add_wy).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The normal search is refused during long mode so the two kinds of addYWDevice
                // requests don't overlap.
                if(istime){
                    showToast("长配网模式中，不能常规配网！",false)
                    return
                }
                // Disabling the button keeps timer1 from being scheduled a second time, which
                // would throw because the Timer already has a running task.
                findViewById<LinearLayout>(R.id.add_wy).isClickable = false
                findViewById<LinearLayout>(R.id.add_wy).isEnabled = false
                findViewById<ImageView>(R.id.img_seach1).visibility = View.GONE
                // Devices installed before this instant are not counted as found by this search.
                time=System.currentTimeMillis()
                timer1.schedule(object : TimerTask() {
                    override fun run() {
                        getDevices()
                    }
                }, 0, 10000)
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        getDevices1()
                    }
                }, 0, 3000)
            }
        })
        // Resumes long mode if this gateway's stored stamp is younger than 360000 ms. For example,
        // a stamp written 200000 ms ago resumes polling, while one written 400000 ms ago leaves
        // the screen idle. No new addYWDevice request is sent here, and `time` keeps its creation
        // value.
        for (i in 0 until datas.size) {
            if (datas[i].edtStr == getawaySn && System.currentTimeMillis() - datas[i].type < 360000) {
                findViewById<ImageView>(R.id.img_seach1).visibility = View.GONE
                val tv21111 = findViewById<TextView>(R.id.tv21111)
                tv21111.text = "结束长配网"
                istime=true
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        getDevices1()
                    }
                }, 0, 3000)
            }
        }
        findViewById<LinearLayout>(R.id.add_wytime).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Turning long mode off: restore the idle UI, clear this gateway's stamp, persist
                // the list, stop polling, and send time 0.
                if(istime){//发送结束长配网
                    findViewById<ImageView>(R.id.img_seach1).visibility = View.VISIBLE
                    val tv21111 = findViewById<TextView>(R.id.tv21111)
                    tv21111.text = "开启长配网"
                    istime=false
                    for (i in 0 until datas.size) {
                        if (datas[i].edtStr == getawaySn) {
                            datas[i].type = 0
                        }
                    }
                    // The stamp is persisted before the request is sent, so a later screen won't
                    // resume even if the request fails.
                    CommonUtil.setGateWey(this@AddDevActivity, datas)
                    if (timer!=null)
                        timer.cancel()
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("gatewayId", id)
                        jsonObject.put("time",0)
                        OkGo.post<ServerResponse<login>>("https://www.smartlight.example/api/lighting/device/addYWDevice")
                            .tag(this@AddDevActivity)
                            .upJson(jsonObject.toString())
                            .execute(object : JsonCallback<ServerResponse<login>>() {
                                override fun onSuccess(response: Response<ServerResponse<login>>?) {
                                    if (!response!!.body().returnSuccess)
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                                override fun onError(response: Response<ServerResponse<login>>) {}
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else{//发送开始长配
                    findViewById<ImageView>(R.id.img_seach1).visibility = View.GONE
                    time=System.currentTimeMillis()
                    val tv21111 = findViewById<TextView>(R.id.tv21111)
                    tv21111.text = "结束长配网"
                    var istrue=false
                    for (i in 0 until datas.size) {
                        if (datas[i].edtStr == getawaySn) {
                            datas[i].type = time
                            istrue=true
                        }else{
                            datas[i].type = 0
                        }
                    }
                    // The first long search for a gateway has no entry yet, so one is appended
                    // with the current stamp.
                    if (!istrue) {
                        var fied = Filed()
                        fied.edtStr = getawaySn
                        fied.type = time
                        datas.add(fied)
                    }
                    CommonUtil.setGateWey(this@AddDevActivity, datas)
                    // Sends time 3600. If that request fails, its onError rolls back istime, the
                    // label and the stored stamp.
                    getDevicestime()
                    istime=true
                    // Any polling already running, for example from a normal search, is stopped
                    // and replaced so only one 3000 ms task polls.
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            getDevices1()
                        }
                    }, 0, 3000)

                }
            }
        })
    }

    override fun initData() {}

    /**
     * Polls the gateway's device list and refreshes the counters and category icons. The body asks
     * for page 0 with up to 2000 entries and isAdd 1, filtered by getawaySn and the saved
     * departmentId, and leaves name, onLine and type empty.
     */
    fun getDevices1() {
        try {
            val departmentId = Common.getParam(this, "departmentId")
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 2000)
            jsonObject.put("onLine", "")
            jsonObject.put("getawaySn",getawaySn)
            jsonObject.put("type", "")
            jsonObject.put("isAdd", 1)
            jsonObject.put("storeId", departmentId)
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>(
                "https://www.smartlight.example/api/lighting/device/getList"
            )
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if (response != null) {
                            // num is reset before counting so repeated polls don't accumulate. For
                            // example, three devices newer than `time` give num 3 on every poll
                            // until another one appears.
                            if (response.body().returnSuccess) {
                                num=0

                                // tv1111 shows the total number of listed devices, whatever their
                                // install time. An empty list sets it to 0 and leaves tv11 at its
                                // last value.
                                if(response.body().data.size>0){
                                    findViewById<TextView>(R.id.tv1111).text="当前网关智能设备："+response.body().data.size.toString()+"个"
                                    for (i in 0 until response.body().data.size){
                                        // Only devices installed after the search started count.
                                        // With time = 1000, an installTime of 1500 is counted and
                                        // 900 is not.
                                        if(response.body().data[i].installTime>time){
                                            num++
                                            if(response.body().data[i].deviceTypeValue==0){
                                                if(findViewById<ImageView>(R.id.img_light).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_light).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_light)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==2){
                                                if(findViewById<ImageView>(R.id.img_light).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_light).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_light)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==3){
                                                if(findViewById<ImageView>(R.id.img_swich).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_swich).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_swich)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==119){
                                                if(findViewById<ImageView>(R.id.img_swich).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_swich).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_swich)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==118){
                                                if(findViewById<ImageView>(R.id.img_swich).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_swich).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_swich)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==110){//110是空调
                                                if(findViewById<ImageView>(R.id.img_air).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_air).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_air)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==10){
                                                if(findViewById<ImageView>(R.id.img_power).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_power).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==113){
                                                if(findViewById<ImageView>(R.id.img_power).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_power).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==112){
                                                if(findViewById<ImageView>(R.id.img_power).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_power).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==106){
                                                if(findViewById<ImageView>(R.id.img_power).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_power).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }else if(response.body().data[i].deviceTypeValue==109){
                                                if(findViewById<ImageView>(R.id.img_power).visibility==View.GONE){
                                                    findViewById<ImageView>(R.id.img_power).visibility=View.VISIBLE
                                                    ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1.0F).scaleY(
                                                            1.0F).setDuration(1000).translationZ(1.0F).start()
                                                }
                                            }
                                        }
                                    }
                                    findViewById<TextView>(R.id.tv11).text = "搜索到智能设备：" + num + "个"
                                }else{
                                    findViewById<TextView>(R.id.tv1111).text="当前网关智能设备：0个"
                                }
                            }else{
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }
                    // Reports transport failures as a toast; a null response is ignored.
                    override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sends addYWDevice with time 200 for the gateway id. It repeats every 10000 ms during a
     * normal search, and its failures are silent.
     */
    fun getDevices() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("gatewayId", id)
            jsonObject.put("time",200)
            OkGo.post<ServerResponse<login>>("https://www.smartlight.example/api/lighting/device/addYWDevice")
                    .tag(this)
                    .upJson(jsonObject.toString())
                    .execute(object : JsonCallback<ServerResponse<login>>() {
                        override fun onSuccess(response: Response<ServerResponse<login>>?) {
                            if (!response!!.body().returnSuccess) {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                        override fun onError(response: Response<ServerResponse<login>>) {}
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sends addYWDevice with time 3600 to start long mode on the server.
     */
    fun getDevicestime() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("gatewayId", id)
            jsonObject.put("time",3600)
            OkGo.post<ServerResponse<login>>("https://www.smartlight.example/api/lighting/device/addYWDevice")
                    .tag(this)
                    .upJson(jsonObject.toString())
                    .execute(object : JsonCallback<ServerResponse<login>>() {
                        override fun onSuccess(response: Response<ServerResponse<login>>?) {
                            if (!response!!.body().returnSuccess) {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // On failure the local long mode is undone the same way as turning it off
                        // by hand, except no time 0 request is sent.
                        override fun onError(response: Response<ServerResponse<login>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                            if (istime) {
                                istime = false
                                timer.cancel()
                                findViewById<ImageView>(R.id.img_seach1).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv21111).text = "开启长配网"
                                for (i in 0 until datas.size) {
                                    if (datas[i].edtStr == getawaySn) {
                                        datas[i].type = 0
                                    }
                                }
                                CommonUtil.setGateWey(this@AddDevActivity, datas)
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Outside long mode the server is sent time 0 when the screen closes. In long mode nothing is
     * sent, so the server mode and the stored stamp stay in place for the resume check in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!istime){
            try {
                val jsonObject = JSONObject()
                jsonObject.put("gatewayId", id)
                jsonObject.put("time",0)
                OkGo.post<ServerResponse<login>>("https://www.smartlight.example/api/lighting/device/addYWDevice")
                        .tag(this)
                        .upJson(jsonObject.toString())
                        .execute(object : JsonCallback<ServerResponse<login>>() {
                            override fun onSuccess(response: Response<ServerResponse<login>>?) {
                                if (!response!!.body().returnSuccess) {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                            override fun onError(response: Response<ServerResponse<login>>) {}
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Both timers are cancelled so no polling request is started after the activity is gone.
        // Requests already in flight are not cancelled here.
        if (timer!=null)
        timer.cancel()
        if (timer1!=null)
            timer1.cancel()
    }
}
