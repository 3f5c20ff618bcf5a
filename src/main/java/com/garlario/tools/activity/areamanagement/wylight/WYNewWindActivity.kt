/*
 * Shows and controls one fresh-air device. On start it fetches the device's current state and
 * mirrors it into three icons and the fields isopen, airmode and airwind. Each icon tap then sends
 * one data-point change through getDevices. Power (a115) flips locally before the request and is
 * rolled back on error. Mode (a117) and wind (a116) are picked from dialogs that return a string,
 * and their icons change as soon as the choice is made. The five intent extras identify the device
 * in the requests and are passed on unchanged to the details screen.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNewCurtain
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.AoodingtextCallBack
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DialogUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject

//新风
class WYNewWindActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_newwind
    }
    override fun initData() {
    }
    /**
     * Power state mirrored from a115. getdetail sets it, the power icon flips it, and
     * getDevices.onError restores it.
     */
    var isopen=false
    var num=0
    var getawaySn = ""
    var name = ""
    var id = ""
    var roomId = ""
    var istype=""
    var temperatureSetting=16
    /**
     * Mode as sent under a117, either 1 or 2. getdetail maps any a117 other than 1 to 2.
     */
    var airmode=1
    /**
     * Wind level as sent under a116: 0 (auto icon), 1, 3 or 5.
     */
    var airwind=1
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status));
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }

        })
        // All five string extras are required, because !! throws if any is missing. getawaySn keys
        // the detail request, while id and name go into each control request.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        istype = intent.getStringExtra("istype")!!
        findViewById<TextView>(R.id.title_centre).setText(name)
        findViewById<ImageView>(R.id.iv_map_nearby).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)
        // The top-right icon opens the device info screen with the same five extras. No mode extra
        // is passed, so that screen keeps its default of 0.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var intent = Intent(this@WYNewWindActivity, WYOtherDevInfoActivity::class.java)
                intent.putExtra("getawaySn", getawaySn)
                intent.putExtra("id", id)
                intent.putExtra("roomId", roomId)
                intent.putExtra("istype", istype)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        })
        findViewById<ImageView>(R.id.open).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The flag and icon flip before the request is sent, from local state only. A
                // failed request sets them back.
                if (isopen) {
                    isopen=false
                    findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_off)
                    getDevices("a115","false")
                } else {
                    isopen=true
                    findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                    getDevices("a115","true")
                }
            }
        })
        findViewById<ImageView>(R.id.modo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The dialog returns its choice as a string. Only 1 and 2 change the icon and send
                // a request. Any other number only overwrites airmode.
                DialogUtil().newindmodeDialog(this@WYNewWindActivity, object : AoodingtextCallBack {
                    override fun getText(str: String) {
                        airmode=str.toInt()
                        if (airmode==1){
                            airmode=1
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_wind)
                            getDevices("a117","1")
                        }else if (airmode==2){
                            airmode=2
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_winds)
                            getDevices("a117","2")
                        }

                    }
                })
            }
        })
        findViewById<ImageView>(R.id.wind).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Any parsed value other than 1, 3 or 5 falls to the else branch. For example, "0"
                // and "7" both show the auto icon and send a116 = "0".
                DialogUtil().airnewwindDialog(this@WYNewWindActivity, object : AoodingtextCallBack {
                    override fun getText(str: String) {
                        airwind=str.toInt()
                        if (airwind==1){
                            airwind=1
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind1)
                            getDevices("a116","1")
                        }else if (airwind==3){
                            airwind=3
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind2)
                            getDevices("a116","3")
                        }else if (airwind==5){
                            airwind=5
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind3)
                            getDevices("a116","5")
                        }else{
                            airwind=0
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.auto)
                            getDevices("a116","0")
                        }
                    }
                })
            }
        })
        // Loads the current state once, after the listeners are set. A tap before the reply
        // arrives acts on the default field values, e.g. isopen false, so the first power tap
        // sends "true".
        getdetail()
    }
    /**
     * Sends one data-point change with body {dpCode, deviceId=id, dpValue, dnames=[name],
     * storeId=departmentId}. dpValue is always a string, e.g. ("a116","3") for wind level 3. The
     * request is tagged with this activity, and a success reply is not read.
     */
    fun getDevices(
        dpCode:String,
        dpValue:String,
    ) {
        try {
            var requestJson = JSONObject()
            var  departmentId= Common.getParam(this@WYNewWindActivity,"departmentId")
            val jsonArray = JSONArray()
            requestJson.put("dpCode",dpCode)
            jsonArray.put(name)
            requestJson.put("deviceId",id)
            requestJson.put("dpValue",dpValue)
            requestJson.put("dnames",jsonArray)
            requestJson.put("storeId",departmentId)
            OkGo.post<ServerResponse<Any>>("https://www.lighting-api.example/api/lighting/device/dps").tag(this)
                .upJson(requestJson).execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        // Shows the failure as a toast. For a115 the flag and icon go back to the
                        // state they had before the call.
                        if (dpCode == "a115") {
                            // Sets isopen to the opposite of the value just sent. A failed "true"
                            // leaves isopen false with the off icon, and a failed "false" leaves
                            // it true with the on icon.
                            isopen = dpValue != "true"
                            findViewById<ImageView>(R.id.open).setImageResource(if (isopen) R.drawable.wy_on else R.drawable.wy_off)
                        }
                        // The toast text is the message of the exception carried on the response.
                        if (response != null) {
                            PhoneInfoUtils.showToast( response.exception.message,false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Reads the device state by gateway serial and store. On a successful reply it syncs each icon
     * and its field, and a failed reply leaves the screen unchanged.
     */
    fun getdetail() {
        var  departmentId= Common.getParam(this,"departmentId")
        OkGo.get<ServerResponse<deviceItemNewCurtain>>(
            "https://www.lighting-api.example/api/lighting/device/getDetail?sid=" +  getawaySn + "&storeId=" + departmentId
        ).tag(this).execute(object : JsonCallback<ServerResponse<deviceItemNewCurtain>>() {
            override fun onSuccess(response: Response<ServerResponse<deviceItemNewCurtain>>?) {
                if (response != null) {
                    if (response.body().returnSuccess){
                        // Returns before touching any view once the activity is finishing.
                        if (isFinishing()) {
                        return
                        }
                        // deviceData must be non-null here. The same !! is applied to it for each
                        // data point read below.
                        if (response.body().data.deviceData!!.a115){
                            findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                            isopen=true
                        }else{
                            findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_off)
                            isopen=false
                        }
                        // Any a117 other than 1 shows the second mode icon and sets airmode to 2.
                        if (response.body().data.deviceData!!.a117==1){
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_wind)
                            airmode=1
                        }else{
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_winds)
                            airmode=2
                        }
                        if (response.body().data.deviceData!!.a116==0){
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.auto)
                            airwind=0
                        }else if  (response.body().data.deviceData!!.a116==1){
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind1)
                            airwind=1
                        }else if  (response.body().data.deviceData!!.a116==3){
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind2)
                            airwind=3
                        }else{
                            // Any a116 other than 0, 1 or 3 shows the third wind icon and is
                            // stored as 5. For example, a116 = 4 gives airwind 5.
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind3)
                            airwind=5
                        }

                    }
                }
            }

            override fun onError(response: Response<ServerResponse<deviceItemNewCurtain>>?) {
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
