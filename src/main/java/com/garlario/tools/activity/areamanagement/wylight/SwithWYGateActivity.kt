/*
 * Runs a device search for a gateway: once the gateway's detail lookup succeeds, tapping the add
 * button starts two repeating timers. One timer asks the server to add devices under the gateway
 * every 10 seconds; the other polls the device list every 3 seconds and counts devices installed
 * after the tap. Results show as type icons plus a count label. The `time` field is shared by the
 * tap handler and `getDevices1`, and it is the baseline that decides which devices count as new.
 * Both timers are cancelled when the activity is destroyed.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.login
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

class SwithWYGateActivity : BaseActivity() {
    /**
     * Drives the 3-second `getDevices1` refresh. Each tap on `add_wy` replaces it with a new
     * Timer, and `onDestroy` cancels it.
     */
    var timer = Timer()
    /**
     * Drives the 10-second `getDevices` add request. It is replaced and cancelled the same way as
     * `timer`.
     */
    var timer1 = Timer()
    var getawaySn = ""
    var id = ""
    var istype = ""
    var name = ""
    var roomId = ""
    /**
     * Baseline timestamp in milliseconds, reset on each tap. A device counts as new only if its
     * `installTime` is greater: with `time` = 1000, an `installTime` of 1500 counts and 900 does
     * not.
     */
    var time = System.currentTimeMillis()
    /**
     * Number of new devices found by the latest successful `getDevices1` response, shown in
     * `tv11`.
     */
    var num = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_addwydev
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Each of the five extras is unwrapped with `!!`, so starting this activity without any
        // one of them throws a NullPointerException here.
        getawaySn = intent.getStringExtra("getawaySn")!!
        id = intent.getStringExtra("id")!!
        istype = intent.getStringExtra("istype")!!
        roomId = intent.getStringExtra("roomId")!!
        name = intent.getStringExtra("name")!!

        val tv_title = findViewById<TextView>(R.id.title_centre)
        tv_title.text = "搜索设备"

        val tv_save = findViewById<ImageView>(R.id.iv_map_nearby)
        tv_save.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)
        // Passes the same five gateway extras on to `WYOtherDevInfoActivity`.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@SwithWYGateActivity,WYOtherDevInfoActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("istype", istype)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        })

        // The detail request is asynchronous; its success callback is the only place that makes
        // `add_wy` clickable.
        getdetail()
        findViewById<LinearLayout>(R.id.add_wy).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.img_seach1).visibility = View.GONE
                time = System.currentTimeMillis()
                // 每10秒请求添加设备，每3秒刷新搜索结果
                timer1.cancel()
                timer1 = Timer()
                timer.cancel()
                timer = Timer()
                timer1.schedule(object : TimerTask() {
                    override fun run() {
                        getDevices()
                    }
                }, 0, 10 * 1000)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        getDevices1()
                    }
                }, 0, 3 * 1000)
            }
        })
        // `setOnClickListener` marks the view clickable, so it is disabled again here. The button
        // stays inert until `getdetail` succeeds.
        findViewById<LinearLayout>(R.id.add_wy).isClickable = false
    }

    //统计新安装的设备
    fun getDevices1() {
        // Requests page 0 with up to 200 devices for the stored `departmentId`. It counts devices
        // whose `installTime` is after `time` and reveals an icon for each matching type;
        // exceptions while building the request are only printed.
        try {
            val storeId = Common.getParam(this, "departmentId")
            val Params = JSONObject()
            Params.put("curPage", 0)
            Params.put("name","")
            Params.put("pageSize", 200)
            Params.put("roomId", "3")
            Params.put("onLine","")
            Params.put("type","")
            Params.put("storeId", storeId)
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>("https://www.service-host.example/api/lighting/device/getList")
                    .tag(this)
                    .upJson(Params)
                    .execute(object : JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // The count is reset on every successful response and rebuilt
                                    // from the full list rather than accumulated. If two polls
                                    // each return the same 3 new devices, the label shows 3, not
                                    // 6.
                                    num = 0
                                    if (response.body().data.size > 0) {
                                        for (i in 0 until response.body().data.size) {
                                            // Every device newer than `time` is counted, whatever
                                            // its type. The type value only chooses which icon to
                                            // reveal.
                                            if (response.body().data[i].installTime > time) {
                                                num++
                                                if(response.body().data[i].deviceTypeValue == 0) {
                                                    // Types 0 and 2 map to `img_light`, 3 and 113 to
                                                    // `img_swich`, 110 to `img_air` and 10 to
                                                    // `img_power`. The GONE check makes each icon appear
                                                    // and animate only once; later matches skip it.
                                                    if (findViewById<ImageView>(R.id.img_light).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_light).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_light)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }

                                                } else if(response.body().data[i].deviceTypeValue == 2) {
                                                    if (findViewById<ImageView>(R.id.img_light).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_light).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_light)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }
                                                }else if(response.body().data[i].deviceTypeValue == 3) {
                                                    if (findViewById<ImageView>(R.id.img_swich).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_swich).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_swich)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }
                                                }else if(response.body().data[i].deviceTypeValue == 113) {
                                                    if (findViewById<ImageView>(R.id.img_swich).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_swich).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_swich)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }
                                                }else if(response.body().data[i].deviceTypeValue == 110) {
                                                    if (findViewById<ImageView>(R.id.img_air).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_air).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_air)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }
                                                }else if(response.body().data[i].deviceTypeValue == 10){
                                                    if (findViewById<ImageView>(R.id.img_power).visibility == View.GONE) {
                                                        findViewById<ImageView>(R.id.img_power).visibility = View.VISIBLE
                                                        ViewCompat.animate(findViewById<ImageView>(R.id.img_power)).scaleX(1f)
                                                                .scaleY(1f).setDuration(1000)
                                                                .translationZ(1f).start()
                                                    }
                                                }



                                            }

                                        }
                                        // The label is written only when the list is non-empty, so
                                        // an empty list leaves the previous text in place.
                                        findViewById<TextView>(R.id.tv11).text ="搜索到智能设备：" +num + "个"

                                    }
                                } else {
                                    // A response with `returnSuccess` false shows the server's
                                    // error message and leaves the count and icons unchanged.
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                            if (response != null) {
                                // Shows the transport exception's message; the polling timer keeps
                                // running.
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        }
                    })

        } catch (e: Exception) {
            // Failures while building the request are only printed and do not stop the timer.
            e.printStackTrace()
        }

    }

    //添加网元设备
    fun getDevices() {

        // Posts the gateway `id` with type 4 to the add endpoint. The response is checked only for
        // `returnSuccess`, whose failure shows a toast, while transport errors are ignored. This
        // runs every 10 seconds after a tap.
        try {
            val Params = JSONObject()

            Params.put("gatewayId", id)
            Params.put("type", 4)
            OkGo.post<ServerResponse<login>>("https://www.service-host.example/api/lighting/device/addYWDevice")
                .tag(this)
                .upJson(Params.toString())
                .execute(object : JsonCallback<ServerResponse<login>>() {
                    override fun onSuccess(response: Response<ServerResponse<login>>) {
                        if (!response.body().returnSuccess) {
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<login>>) {
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancelling both timers stops further add requests and list polls once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer.cancel()
        }
        if (timer1 != null) {
            timer1.cancel()
        }
    }

    /**
     * Looks up the gateway by `getawaySn` and the stored `departmentId`. Only a successful
     * response enables `add_wy`; `returnSuccess` false keeps it disabled, and a transport error
     * closes the screen.
     */
    fun getdetail() {
        findViewById<LinearLayout>(R.id.add_wy).isClickable = false
        val storeId = Common.getParam(this, "departmentId")
        OkGo.get<ServerResponse<deviceItemNew>>("https://www.service-host.example/api/lighting/device/getDetail?sid=$getawaySn&storeId=$storeId")
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<deviceItemNew>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNew>>?) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            findViewById<LinearLayout>(R.id.add_wy).isClickable = true
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<deviceItemNew>>) {
                    // Closing the screen on error keeps the search from being started for a
                    // gateway whose detail could not be loaded.
                    finish()
                }
            })
    }

    override fun initData() {}
}
