/*
 * Shows an air-conditioner control screen and turns taps on its mode, temperature and wind-speed
 * buttons into network commands for the store's devices. When the view is created, it fetches the
 * device list into dataTuya, keeping only the "wk" and "kt" categories, and loads a slogan text.
 * Each control handler first updates its own icons or labels, then reads the "lightingType"
 * parameter. For "wangyue" it calls concrol once per listed device with numeric values; otherwise
 * it calls offonlin once with all device ids. Taps made before search has filled the list reach no
 * device, and the set temperature in temp stays between 16 and 32.
 */
package com.garlario.tools.activity.mate.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.garlario.tools.R
import com.garlario.tools.base.AppA
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getBrandLogo
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.SceneAnimation
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 * 空调
 */
class AirFragment : Fragment() {

    /**
     * Holds the devices fetched by search; every control handler reads it. It stays empty until a
     * successful response arrives, and only a successful response replaces its contents.
     */
    val dataTuya: MutableList<LightDevData.DataBean> = ArrayList()
    /**
     * Current set temperature in ℃, starting at 23; the minus and plus handlers keep it within 16
     * to 32.
     */
    var temp = 23


    companion object {
        @JvmStatic
        fun newInstance(): AirFragment {
            // The argument bundle stays empty, and none of the shown code reads the fragment's
            // arguments.
            val args = Bundle()
            val fragment = AirFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_concrolair, container, false)

        //添加activity到list 用于关闭
        ManagerActivity.instance.addActivity(activity)


        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SceneAnimation(requireView().findViewById(R.id.cen_air),CommonUtil.gettab(12),100)

        // The device query completes asynchronously, so the click handlers set up below can run
        // while dataTuya is still empty.
        search();//获取设备
        getslogen()
        //冷
        requireView().findViewById<ImageView>(R.id.img_cold).setOnClickListener {

            // reset first switches all four mode icons to their unselected images, then the tapped
            // one gets its selected image, so exactly one mode shows as chosen.
            reset()
             requireView().findViewById<ImageView>(R.id.img_cold).setImageResource(R.drawable.cold);
                    // The per-device path sends WorkMode "1" for cold ("2" wet, "3" wind and "4"
                    // hot in the handlers below). The batch path instead sends the mode name, such
                    // as "cold", under dpCode "mode".
                    if (Common.getParam(activity, "lightingType") == "wangyue") {
                        for (i in 0 until dataTuya.size) {
                            concrol("1", dataTuya[i].deviceId, "WorkMode", dataTuya[i].deviceName);
                        }
                    } else {
                        offonlin("cold", "mode")
                    }

                }
        //湿
        requireView().findViewById<ImageView>(R.id.img_wet).setOnClickListener {
            reset()
           requireView().findViewById<ImageView>(R.id.img_wet).setImageResource(R.drawable.wet)
                if(Common.getParam(activity, "lightingType") == "wangyue"){
                    for (i in 0 until dataTuya.size) {
                        concrol("2", dataTuya[i].deviceId, "WorkMode", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin("wet","mode");
                }

        }
        //风
        requireView().findViewById<ImageView>(R.id.img_wind).setOnClickListener {
            reset()
            requireView().findViewById<ImageView>(R.id.img_wind).setImageResource(R.drawable.wind);
               if (Common.getParam(activity, "lightingType") == "wangyue") {
                   for (i in 0 until dataTuya.size) {
                       concrol("3", dataTuya[i].deviceId, "WorkMode", dataTuya[i].deviceName);
                   }
               }else{
                   offonlin("wind","mode");
               }

        }

        //热
        requireView().findViewById<ImageView>(R.id.img_hot).setOnClickListener {
            reset()
            requireView().findViewById<ImageView>(R.id.img_hot).setImageResource(R.drawable.airhot);
                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        concrol("4", dataTuya[i].deviceId, "WorkMode", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin("hot","mode")
                }

        }
        //温度
        // The set temperature is shown in degrees.
        requireView().findViewById<TextView>(R.id.tx_value).setText(temp.toString()+"℃")
        // The temperature label is updated before the command goes out, whether or not the command
        // later succeeds.
        requireView().findViewById<ImageView>(R.id.iv_last).setOnClickListener {
                // Lower bound: at 17 a tap gives 16; at 16 temp stays 16, but 16 is still shown
                // and sent again.
                if(temp>16)temp--
                requireView().findViewById<TextView>(R.id.tx_value).setText(temp.toString()+"℃")
                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        // The per-device path sends the number as text under "TemperatureSetting",
                        // so 22 becomes "22"; the batch path uses dpCode "temp_set" instead.
                        concrol(temp.toString(), dataTuya[i].getDeviceId(), "TemperatureSetting", dataTuya[i].getDeviceName());
                    }
                }else{
                    offonlin(temp.toString(),"temp_set");
                }
        }
        requireView().findViewById<ImageView>(R.id.iv_next).setOnClickListener {
                // Upper bound of 32, mirroring the minus button: at 32 the tap leaves temp
                // unchanged and resends 32.
                if(temp<32)temp++
                requireView().findViewById<TextView>(R.id.tx_value).setText(temp.toString()+"℃")
                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        concrol(temp.toString(), dataTuya[i].deviceId, "TemperatureSetting", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin(temp.toString(),"temp_set");
                }
        }

        requireView().findViewById<ImageView>(R.id.iv_wind1).setOnClickListener {
            // The three speed buttons act as a radio group: the tapped icon gets wind_sed, the
            // other two get wind_s, and tx_value1 shows 30%, 50% or 100%.
            requireView().findViewById<ImageView>(R.id.iv_wind1).setImageResource(R.drawable.wind_sed)
            requireView().findViewById<ImageView>(R.id.iv_wind2).setImageResource(R.drawable.wind_s)
            requireView().findViewById<ImageView>(R.id.iv_wind3).setImageResource(R.drawable.wind_s)
            requireView().findViewById<TextView>(R.id.tx_value1).setText("30%")
                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        // The per-device WindSpeed values run 3, 2, 1 for the 30%, 50% and 100%
                        // buttons, while the batch path sends "1", "2", "3" for the same buttons.
                        concrol("3", dataTuya[i].deviceId, "WindSpeed", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin("1","windspeed");
                }
        }
        requireView().findViewById<ImageView>(R.id.iv_wind2).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_wind1).setImageResource(R.drawable.wind_s);
            requireView().findViewById<ImageView>(R.id.iv_wind2).setImageResource(R.drawable.wind_sed)
            requireView().findViewById<ImageView>(R.id.iv_wind3).setImageResource(R.drawable.wind_s)
            requireView().findViewById<TextView>(R.id.tx_value1).setText("50%");

                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        concrol("2", dataTuya[i].deviceId, "WindSpeed", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin("2","windspeed");
                }
        }

        requireView().findViewById<ImageView>(R.id.iv_wind3).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_wind1).setImageResource(R.drawable.wind_s)
            requireView().findViewById<ImageView>(R.id.iv_wind2).setImageResource(R.drawable.wind_s)
            requireView().findViewById<ImageView>(R.id.iv_wind3).setImageResource(R.drawable.wind_sed)
            requireView().findViewById<TextView>(R.id.tx_value1).setText("100%");

                if (Common.getParam(activity, "lightingType") == "wangyue") {
                    for (i in 0 until dataTuya.size) {
                        concrol("1", dataTuya[i].deviceId, "WindSpeed", dataTuya[i].deviceName);
                    }
                }else{
                    offonlin("3","windspeed");
                }
        }
    }
    //批量控制所有设备
    private fun offonlin(open:String,code:String){
        // Building the JSON can throw JSONException; the catch only prints it, and no request is
        // sent.
        try {
            val jsonObject = JSONObject()
            val arr = JSONArray()
            val arrname = JSONArray()
            // deviceIds and dnames are filled in one loop, so index i of each array refers to the
            // same device. With an empty dataTuya, both arrays are empty and are still posted.
            for (i in 0 until dataTuya.size) {
                arr.put(dataTuya[i].deviceId)
                arrname.put(dataTuya[i].deviceName)
            }
            // storeId comes from the stored "departmentId" parameter, the same value search uses
            // to scope the device list.
            val departId = Common.getParam(activity, "departmentId")
            jsonObject.put("deviceIds", arr)
            jsonObject.put("dpCode", code)
            jsonObject.put("dpValue", open)
            jsonObject.put("dnames", arrname)
            jsonObject.put("storeId", departId)
            // A single POST carries every device id, unlike concrol, which posts once per device.
            OkGo.post<ServerResponse<Any?>>("https://www.vendor-cloud.example/api/lighting/device/dpsMultidev")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                        if (response != null) {
                            // Drops the result once the fragment is detached, since its view and
                            // context may already be gone.
                            if (!isAdded) return
                            // A reply can arrive with returnSuccess false, in which case its
                            // returnErrMsg is shown as a toast; a successful reply shows nothing.
                            if (!response.body().returnSuccess) {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any?>>?) {
                        if (response != null) {
                            // Network or parse failures show the exception's message as a toast.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

//获取品牌标语
    fun getslogen(){
        // Sets tx_slogen from the sloan field of the response data; the empty onError means a
        // failure leaves the label unchanged.
        OkGo.get<ServerResponse<getBrandLogo>>("https://www.vendor-cloud.example/api/app/getBrandLogo").tag(context)
            .execute(object : JsonCallback<ServerResponse<getBrandLogo>>(){
                override fun onSuccess(response: Response<ServerResponse<getBrandLogo>>?) {
                    if (response!=null){
                        // requireView would throw if the fragment were detached, so the isAdded
                        // check must come before it.
                        if(!isAdded)return
                        val data=response.body().data
                        requireView().findViewById<TextView>(R.id.tx_slogen).text=data.sloan
                    }
                }
                override fun onError(response: Response<ServerResponse<getBrandLogo>>?) {
                }

            })
    }


    /**
     * Restores all four mode icons to their unselected images. The mode handlers call it before
     * highlighting the tapped mode.
     */
    fun reset(){
        requireView().findViewById<ImageView>(R.id.img_cold).setImageResource(R.drawable.colded)
        requireView().findViewById<ImageView>(R.id.img_wet).setImageResource(R.drawable.weted)
        requireView().findViewById<ImageView>(R.id.img_wind).setImageResource(R.drawable.winded)
        requireView().findViewById<ImageView>(R.id.img_hot).setImageResource(R.drawable.airhoted)
    }
    //查询可控

    private fun search() {
        // Requests page 0 with a page size of 2000 and empty name, onLine, roomId and type
        // filters, scoped by storeId.
        try {
            val departId =Common.getParam(activity, "departmentId")
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 2000)
            jsonObject.put("onLine", "")
            jsonObject.put("roomId", "")
            jsonObject.put("type", "")

            jsonObject.put("storeId", departId)
            OkGo.post<ServerResponse<MutableList<LightDevData.DataBean>>>("https://www.vendor-cloud.example/api/lighting/device/getKTList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<MutableList<LightDevData.DataBean>>>() {
                    override fun onSuccess(response: Response<ServerResponse<MutableList<LightDevData.DataBean>>>?) {
                        if (response != null) {
                            if (!isAdded) return
                            val returnSuccess = response.body().returnSuccess
                            if (returnSuccess) {
                                // The list is cleared only on success, so a failed refresh keeps
                                // the previous devices.
                                dataTuya.clear()
                                // 只保留温控(wk)和空调(kt)设备
                                for (i in 0 until response.body().data.size) {
                                    // Devices of any other category are skipped; for example,
                                    // categories kt, other, wk keep the first and third entries.
                                    if (response.body().data[i].getCategory() == "wk" || response.body().data[i].getCategory() == "kt") {
                                        dataTuya.add(response.body().data[i])
                                    }
                                }
                            } else {
                                // A reply with returnSuccess false leaves dataTuya untouched and
                                // shows returnErrMsg.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<MutableList<LightDevData.DataBean>>>?) {
                        if (response != null) {
                            // On error, dataTuya keeps whatever it held before, which is empty on
                            // first load.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /****
     *自定义样式的提示
     */
    fun showToast1(text: String?) {
        // Inflates toast_yuzhou through the application instance, so it does not depend on the
        // fragment being attached.
        try {
            val inflate = LayoutInflater.from(AppA.getInstances()).inflate(R.layout.toast_yuzhou, null)
            val tv = inflate.findViewById<TextView>(R.id.tv_toast)
            tv.text=text
            val toast = Toast(AppA.getInstances())
            //setGravity方法用于设置位置，此处为居中
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.duration = Toast.LENGTH_SHORT
            toast.setView(inflate)
            toast.show()
        } catch (e: Exception) {
            // If building the custom view throws, the same text is shown in a plain short toast
            // instead.
            Toast.makeText(AppA.getInstances(), text, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Sends one setting to one device, still wrapping dnames as a one-element array to match the
     * batch body. The empty callbacks below ignore replies and errors, so a failed command leaves
     * no trace on screen.
     */
    private fun concrol(dpValue: String, deviceId: String, dpCode: String, dnames: String) {
        try {
            val jsonObject = JSONObject()
            val arrname = JSONArray()
            arrname.put(dnames)
            val departId = Common.getParam(activity, "departmentId")
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("dpCode", dpCode)
            jsonObject.put("dpValue", dpValue)
            jsonObject.put("dnames", arrname)
            jsonObject.put("storeId", departId)
            OkGo.post<ServerResponse<Any?>>("https://www.vendor-cloud.example/api/lighting/device/dps")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any?>>() {

                    override fun onSuccess(response: Response<ServerResponse<Any?>>?) {}
                    override fun onError(response: Response<ServerResponse<Any?>>?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
