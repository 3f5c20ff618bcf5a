/*
 * Sends control commands for one curtain device whose name and id come from the launching intent.
 * Each of the three image buttons calls getDevices with one literal used as both dpCode and
 * dpValue. getDevices builds a JSON body from the device id, a one-element name array and the
 * stored departmentId, and posts it. Nothing is loaded on start. Only errors give feedback, as a
 * toast.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 *  窗帘控制
 */
class WYCurtainActivity :BaseActivity() {
    var getawaySn:String ="" //网关sn
    /**
     * Shown as the title and sent as the only entry of dnames.
     */
    var name:String =""//设备名称
    /**
     * Sent as deviceId in every command.
     */
    var id:String =""//设备id

    override fun getLayoutId(): Int {
        return R.layout.activity_wycurtain
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // All three extras are required; a missing one throws at the !! operator.
        getawaySn=intent.getStringExtra("getawaySn")!!
        name=intent.getStringExtra("name")!!
        id=intent.getStringExtra("id")!!

        findViewById<TextView>(R.id.title_centre).text= name
        // open sends "1", modo sends "0" and wind sends "2", each as both code and value.
        findViewById<ImageView>(R.id.open).setOnClickListener {
            getDevices("1","1")
        }
        findViewById<ImageView>(R.id.modo).setOnClickListener {
            getDevices("0","0")
        }
        findViewById<ImageView>(R.id.wind).setOnClickListener {
            getDevices("2","2")
        }
    }

    /**
     * Nothing is fetched on start; this screen only sends commands.
     */
    override fun initData() {
    }
    // 下发窗帘控制指令
    fun getDevices(dpCode:String,dpValue:String) {
        try {
            // Body fields: dpCode, deviceId, dpValue, dnames and storeId.
            val jsonObject = JSONObject()
            val departmentIdS=Common.getParam(this,"departmentId")
            val jsonArray = JSONArray()
            jsonObject.put("dpCode", dpCode)
            // dnames holds just this device's name.
            jsonArray.put(name)
            jsonObject.put("deviceId", id)
            jsonObject.put("dpValue", dpValue)
            jsonObject.put("dnames", jsonArray)
            // storeId comes from the stored departmentId parameter.
            jsonObject.put("storeId", departmentIdS)
            OkGo.post<ServerResponse<Any>>("https://www.lighting-vendor.example/api/lighting/device/dps")//供下发设备
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        // The toast is shown only when a response object is present.
                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response!!.exception.message, false)
                            }
                        }
                        // A successful reply is ignored, so no confirmation is shown.
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {

                        }
                    })
        } catch (e: Exception) {
            // Catches exceptions thrown while building the body or the request; request failures
            // arrive in onError instead.
            e.printStackTrace()
        }

    }
    override fun onDestroy() {
        super.onDestroy()

    }
}
