/*
 * Shows and controls one air-conditioning device through HTTP calls to a lighting/device API.
 * initView reads the gateway serial, display name and device id from the launching intent, wires
 * the power, temperature, mode and wind buttons, and finally calls getdetail to load the device's
 * current state. Each button first updates the shared fields isopen, temperatureSetting, airmode
 * and airwind and their icons, then getDevices posts one data point code and value for this
 * device. getdetail writes the same fields and icons from the server reply, so a tap made before
 * that reply arrives can be overwritten on screen.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlario.tools.R
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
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

class WYAirActivity : BaseActivity() {
    /**
     * Local view of the power state: the power button flips it, any mode choice and wind choices 1
     * to 3 set it to true, and getdetail copies it from switchStatus.
     */
    var isopen = false
    var num = 0
    /**
     * Gateway serial from the intent extra "getawaySn"; getdetail sends it as the sid query value
     * and getDevices1 sends it as a list filter.
     */
    var getawaySn = ""
    var name = ""
    var id = ""
    /**
     * The plus and minus buttons keep this between 16 and 30, but getdetail stores the server
     * value without that check.
     */
    var temperatureSetting = 16
    /**
     * Mode codes 0 to 4 are sent unchanged as WorkMode and pick the icon: 0 auto, 1 wy_cold, 2
     * wy_nowate, 3 wy_wind, 4 wy_hot.
     */
    var airmode = 1//制冷
    /**
     * Local wind codes 1, 2 and 3 are sent as WindSpeed "1", "3" and "4", and getdetail maps those
     * values back.
     */
    var airwind = 1//低速

    override fun getLayoutId(): Int = R.layout.activity_wyair

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // All three extras are forced non-null, so a launch without any one of them throws before
        // the buttons are wired or the detail load starts.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        val title = findViewById<TextView>(R.id.title_centre)
        title.text=name
        findViewById<ImageView>(R.id.temp_add).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // At 30 a tap does nothing and sends nothing; at 29 it shows 30 on both labels and
                // sends "30".
                if (temperatureSetting < 30) {
                    temperatureSetting += 1
                    findViewById<TextView>(R.id.temp_now).text = "当前温度:" + temperatureSetting.toString() + "度"
                    findViewById<TextView>(R.id.temp_now1).text = temperatureSetting.toString()
                    getDevices("TemperatureSetting", temperatureSetting.toString())
                }
            }
        })
        findViewById<ImageView>(R.id.temp_cut).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // Lower bound of 16: at 17 a tap shows 16 and sends "16", and at 16 it does
                // nothing.
                if (temperatureSetting > 16) {
                    temperatureSetting -= 1
                    findViewById<TextView>(R.id.temp_now).text = "当前温度:" + temperatureSetting.toString() + "度"
                    findViewById<TextView>(R.id.temp_now1).text = temperatureSetting.toString()
                    getDevices("TemperatureSetting", temperatureSetting.toString())
                }
            }
        })
        findViewById<ImageView>(R.id.open).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // Flag and icon change before the request; getDevices puts them back only if the
                // request fails.
                if (isopen) {
                    isopen = false
                    findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_off)
                    getDevices("on", "false")
                } else {
                    isopen = true
                    findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                    getDevices("on", "true")
                }
            }
        })
        findViewById<ImageView>(R.id.modo).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // The dialog returns the chosen mode as text; a null or non-numeric text throws at
                // the parse below.
                DialogUtil().airmodeDialog(this@WYAirActivity, object : AoodingtextCallBack {
                    override fun getText(text: String?) {
                        // Any value other than 0 to 3 falls through to heating, stored as 4. Every
                        // choice sets isopen to true and shows the power icon as on, so the next
                        // power tap sends "on" as "false".
                        airmode = Integer.parseInt(text!!)
                        if (airmode == 1) {
                            isopen = true
                            airmode = 1
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_cold)
                            getDevices("WorkMode", "1")
                        } else if (airmode == 2) {
                            isopen = true
                            airmode = 2
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_nowate)
                            getDevices("WorkMode", "2")
                        } else if (airmode == 0) {
                            isopen = true
                            airmode = 0
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.auto)
                            getDevices("WorkMode", "0")
                        } else if (airmode == 3) {
                            isopen = true
                            airmode = 3
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_wind)
                            getDevices("WorkMode", "3")
                        } else {
                            isopen = true
                            airmode = 4
                            findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_hot)
                            getDevices("WorkMode", "4")
                        }
                        findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                    }
                })
            }
        })
        findViewById<ImageView>(R.id.wind).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                DialogUtil().airwindDialog(this@WYAirActivity, object : AoodingtextCallBack {
                    override fun getText(text: String?) {
                        // A null or non-numeric choice throws here; a number other than 1 to 3 is
                        // stored in airwind but changes no icon and sends nothing.
                        airwind = Integer.parseInt(text!!)
                        if (airwind == 1) {
                            isopen = true
                            airwind = 1
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind1)
                            getDevices("WindSpeed", "1")
                        } else if (airwind == 2) {
                            isopen = true
                            airwind = 2
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind2)
                            // Local choice 2 goes out as "3", and choice 3 below goes out as "4".
                            getDevices("WindSpeed", "3")
                        } else if (airwind == 3) {
                            isopen = true
                            airwind = 3
                            findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind3)
                            getDevices("WindSpeed", "4")
                        }
                        // After choices 1 to 3 isopen is always true here; for any other number
                        // the icon follows whatever isopen already was.
                        if (isopen) {
                            findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                        }
                    }
                })
            }
        })
        // Called last, so the state it loads replaces the defaults shown by the layout and the
        // fields.
        getdetail()
    }

    /**
     * Posts a list query for devices under this gateway and the saved departmentId, asking for
     * page 0 with up to 2000 rows.
     */
    fun getDevices1() {
        try {
            val departmentId = Common.getParam(this@WYAirActivity, "departmentId")
            val obj = JSONObject()

            obj.put("curPage", 0)
            obj.put("name", "")
            obj.put("pageSize", 2000)
            obj.put("onLine", "")
            obj.put("getawaySn", getawaySn)
            obj.put("type", "")
            obj.put("isAdd", 1)

            obj.put("storeId", departmentId)

            val url = "https://www.devices.example/api/lighting/device/getList"
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>(url)
                .tag(this@WYAirActivity)
                .upJson(obj)
                .execute(object : JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if (response != null) {
                            // A reply with returnSuccess false shows its returnErrMsg; on success
                            // an empty list leaves the tv11 label unchanged.
                            if (response.body().returnSuccess) {
                                num = 0
                                if (response.body().data.size > 0) {
                                    findViewById<TextView>(R.id.tv11).text = "搜索到智能设备：" + num +"个"
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // Network or parse failures show the exception message when a response object
                    // is given.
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
     * Each call sends one data point for this device. dnames is a one-element array holding the
     * device name, and storeId comes from the saved departmentId. Success is ignored and only
     * failures show a toast, so controls already changed on screen stay as they are, but for a
     * failed power command.
     */
    fun getDevices(dpCode: String, dpValue: String) {
        try {
            val obj = JSONObject()

            val departmentId = Common.getParam(this@WYAirActivity, "departmentId")
            val array = JSONArray()


            obj.put("dpCode", dpCode)
            array.put(name)
            obj.put("deviceId", id)
            obj.put("dpValue", dpValue)
            obj.put("dnames", array)
            obj.put("storeId", departmentId)

            val url = "https://www.devices.example/api/lighting/device/dps"
            OkGo.post<ServerResponse<Any>>(url)
                .tag(this@WYAirActivity)
                .upJson(obj)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        // A failed power command puts the flag and icon back.
                        if (dpCode == "on") {
                            // A failed "true" command leaves isopen false and the off icon; a
                            // failed "false" command gives the reverse.
                            isopen = dpValue != "true"
                            findViewById<ImageView>(R.id.open).setImageResource(if (isopen) R.drawable.wy_on else R.drawable.wy_off)
                        }
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            // Errors thrown while building the JSON body are printed only, so the on-screen change
            // made by the caller is kept.
            e.printStackTrace()
        }

    }

    /**
     * Loads the current device state with a GET whose sid and storeId values are joined straight
     * into the query string.
     */
    fun getdetail() {
        val departmentId = Common.getParam(this@WYAirActivity, "departmentId")
        val url = "https://www.devices.example/api/lighting/device/getDetail?sid=" + getawaySn +"&storeId=" + departmentId
        OkGo.get<ServerResponse<deviceItemNew>>(url)
            .tag(this@WYAirActivity)
            .execute(object : JsonCallback<ServerResponse<deviceItemNew>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNew>>?) {
                    // A reply with returnSuccess false is ignored silently, and the fields keep
                    // their current values.
                    if (response != null && response.body().returnSuccess) {

                        // Stops view updates once the activity is finishing, as the reply can
                        // arrive after the user has left.
                        if (this@WYAirActivity.isFinishing) {
                            return
                        }
                        response.body().data.switchStatus

                        // switchStatus sets both the power icon and isopen, so the next power tap
                        // sends the opposite value.
                        if (response.body().data.switchStatus) {
                            findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_on)
                            isopen = true

                        } else {
                            findViewById<ImageView>(R.id.open).setImageResource(R.drawable.wy_off)
                            isopen = false

                        }

                        // A null workMode keeps the current mode and icon; any string other than
                        // "0" to "3" becomes mode 4 with the wy_hot icon, as the dialog's fallback
                        // does.
                        if (response.body().data.workMode != null) {
                            if (response.body().data.workMode.equals("1", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_cold)
                                airmode = 1
                            } else if (response.body().data.workMode.equals("2", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_nowate)
                                airmode = 2
                            } else if (response.body().data.workMode.equals("0", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.auto)
                                airmode = 0
                            } else if (response.body().data.workMode.equals("3", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_wind)
                                airmode = 3
                            } else {
                                findViewById<ImageView>(R.id.modo).setImageResource(R.drawable.wy_hot)
                                airmode = 4
                            }
                        }
                        // A null value means 16. A non-numeric string throws inside the callback.
                        // A value outside the range is kept: at 32 the plus button does nothing
                        // and the minus button sends 31.
                        if (response.body().data.temperatureSetting == null) {
                            temperatureSetting = 16
                        } else {
                            temperatureSetting = Integer.parseInt(response.body().data.temperatureSetting!!)

                        }

                        findViewById<TextView>(R.id.temp_now).text = "当前温度:" + temperatureSetting.toString() + "度"
                        findViewById<TextView>(R.id.temp_now1).text = temperatureSetting.toString()

                        // "1" maps to local 1 and "3" to local 2; any other non-null value,
                        // including "4", maps to local 3, and a null windSpeed keeps the current
                        // wind and icon.
                        if (response.body().data.windSpeed != null) {
                            if (response.body().data.windSpeed.equals("1", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind1)
                                airwind = 1
                            } else if (response.body().data.windSpeed.equals("3", ignoreCase = false)) {
                                findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind2)
                                airwind = 2
                            } else {
                                findViewById<ImageView>(R.id.wind).setImageResource(R.drawable.wy_wind3)
                                airwind = 3
                            }
                        }
                    }
                }

                // A failed detail request shows the error message, and the fields keep their
                // defaults: off, mode 1, wind 1 and 16 degrees.
                override fun onError(response: Response<ServerResponse<deviceItemNew>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
