/*
 * Shows the air-conditioning devices of the selected store in a grid, loaded by one server list
 * request. The user can filter them by name and online status, switch a unit on or off, open its
 * control panel, remove it, or change store. search() fills two lists: dataTuya1 keeps the full
 * result and dataTuya is the copy the AirConditionAdapter renders. The text watcher and the status
 * popup rebuild dataTuya from dataTuya1 using isonline and the name box. Choosing a store writes
 * its ids as user params through Common.setUserParam, and search() reads departmentId back, so
 * those params must be written before each search.
 */
package com.garlario.tools.activity.aircondition

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.wylight.WYAirActivity
import com.garlario.tools.adapter.AirConditionAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup2
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

import java.net.URLEncoder
import java.util.stream.Collectors

import kotlinx.android.synthetic.main.activity_aircondition.*

import org.json.JSONArray
import org.json.JSONObject

class AirconditionListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the status popup built on each tap of view11, so a new instance replaces the previous
     * one every time.
     */
    var selectPopup : SelectPopup?  = null
    var selectPopup1 : SelectPopup2?  = null
    /**
     * Rows the adapter shows. Every filter clears this list and refills it from dataTuya1.
     */
    val dataTuya: MutableList<LightDevData.DataBean> = mutableListOf()
    /**
     * Full device list from the last successful search. Filters read from it and never change it;
     * search() replaces its contents and a removal takes the device out.
     */
    val dataTuya1: MutableList<LightDevData.DataBean> = mutableListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_aircondition
    }

    /**
     * Substring matched against deviceType when istype is non-zero; only the empty-name branch of
     * the text watcher reads it.
     */
    var istype1 : String = ""
    override fun initData() {


    }



    /**
     * Stores offered by the title popup, loaded by storePage(); checkFlag marks the store
     * currently chosen.
     */
    var storePageList: MutableList<storePage> = mutableListOf()
    /**
     * Status filter: 0 shows every device, 1 keeps deviceStatus "normal", 2 keeps "offline". The
     * status popup sets it, and choosing a store resets it to 0.
     */
    var isonline = 0
    /**
     * Type filter flag; when non-zero, the empty-name branch of the text watcher also requires
     * deviceType to contain istype1.
     */
    var istype = 0
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * True from the start of search() until one of its callbacks finishes; while true, a tap on
     * the title does nothing, so the store cannot change mid-request.
     */
    var isloading = false
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        title_left.setOnClickListener { finish() }
        // Placeholder title; storePage() below replaces it with a store's name when one matches
        // the saved hkGroupId.
        title_centre.text = "空调"
        sanjiao.visibility = View.VISIBLE
        title_centre.setOnClickListener(View.OnClickListener {
            if(isloading == true){
                return@OnClickListener
            }
            // A second tap on the title closes an open popup instead of building a new one.
            if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                topMiddlePopup!!.dismiss()
                return@OnClickListener
            }
            // With no stores loaded, the tap does nothing.
            if (storePageList.size > 0) {
                topMiddlePopup = TopMiddlePopup(this, BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    Common.setUserParam(this, "departmentId", storePageList[position].id.toString())
                    Common.setUserParam(this, "departmentName", storePageList[position].name)
                    Common.setUserParam(this, "hkGroupId", storePageList[position].hkGroupId)
                    Common.setUserParam(this, "projectId", storePageList[position].homeId)
                    Common.setUserParam(this, "lightingType", storePageList[position]!!.lightingType)
                    // Only the chosen row keeps checkFlag true.
                    for (i in storePageList.indices) {
                        storePageList[i].checkFlag = false
                    }
                    storePageList[position].checkFlag = true
                    title_centre.text = storePageList[position].name
                    // The status filter resets to all, but the name box keeps its text; search()
                    // then shows the whole list of the new store whatever that text is.
                    view11.text = "全部"
                    isonline = 0
                    view11.setTextColor(ContextCompat.getColor(this, R.color.black))
                    search()

                    topMiddlePopup!!.dismiss()
                }, storePageList)
                topMiddlePopup!!.show(title_centre)
            }
        })

        recyclerView.setItemAnimator(DefaultItemAnimator())
        // Pads get four columns and phones two, and SpaceItemDecoration receives the same count.
        if (CommonUtil.isPad(this)) {
            recyclerView.layoutManager = GridLayoutManager(this, 4)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 4))
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        }

        // dataTuya is handed to the adapter once; it is a val, so every filter clears and refills
        // it in place and then calls notifyDataSetChanged.
        adapter = AirConditionAdapter(dataTuya)
        recyclerView.adapter = adapter
        // Pull-to-refresh reaches search() through onRefresh().
        refreshLayout.setOnRefreshListener(this)

        adapter.setOnItemChildClickListener { adapter,view,position ->
            // The row's switch reports as switch_ (AirConditionAdapter); the check named gz, so a
            // tap on the switch opened the panel instead of switching the unit.
            if (view.id == R.id.switch_) {
                // Only an explicit true or false status sends a command. The local flag flips
                // before the request is sent and is redrawn at once, and a failure result from the
                // server sets it back.
                if (dataTuya[position].isSwitchStatus == true) {
                    dataTuya[position].isSwitchStatus = false
                    // offonlin gets the new state, so a unit that was on is sent false.
                    offonlin(false,dataTuya[position].deviceId,dataTuya[position].switchDpCode,dataTuya[position].deviceName)

                } else if (dataTuya[position].isSwitchStatus == false) {
                    dataTuya[position].isSwitchStatus = true
                    offonlin(true,dataTuya[position].deviceId,dataTuya[position].switchDpCode,dataTuya[position].deviceName)
                }
                adapter.notifyDataSetChanged()
            } else {
                // Any other child view opens a panel: stores whose lightingType is "wangyue" open
                // WYAirActivity with deviceSaasId passed as getawaySn, and all others go through
                // catchdev with the device id.
                if (Common.getParam(this, "lightingType").equals("wangyue")) {
                    var intent = Intent(this, WYAirActivity::class.java)
                    intent.putExtra("getawaySn", dataTuya[position].deviceSaasId)
                    intent.putExtra("name", dataTuya[position].deviceName)
                    intent.putExtra("id", dataTuya[position].deviceId)
                    startActivity(intent)
                }else{

                    var devid = dataTuya[position].deviceId

                    catchdev(devid)
                }
                }
            }

        // A long press on a row's child view asks whether to remove that device; returning true
        // consumes the event.
        adapter.setOnItemChildLongClickListener(BaseQuickAdapter.OnItemChildLongClickListener { adapter,view,position ->
            val bean = dataTuya[position]
            showDialog(bean,2,position)
            true
        })
        edt_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text rebuilds the list from dataTuya1 with the status filter, plus the
                // deviceType filter when istype is non-zero.
                if (s.toString().equals("")) {
                    dataTuya.clear()
                    if (isonline != 0) {
                        if (istype != 0) {
                            // isonline 1 maps to "normal" and 2 to "offline"; for example,
                            // isonline 2 with istype 0 keeps every offline device.
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceStatus == (if (isonline == 1) "normal" else "offline") }
                                    .filter{t-> t.deviceType.contains(istype1)}
                                    .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceStatus == (if (isonline == 1) "normal" else "offline") }
                                    .collect(Collectors.toList()))
                        }

                    } else {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter{t-> t.deviceType.contains(istype1)}
                                    .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    noData()
                } else {
                    // Non-empty text keeps rows whose deviceName contains the text,
                    // case-sensitively, plus the status filter when one is set; for example, "2F"
                    // with isonline 1 keeps online devices whose names contain "2F".
                    dataTuya.clear()
                    if (isonline != 0) {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceStatus == (if (isonline == 1) "normal" else "offline") }
                                    .filter { t -> t.deviceName.contains(s.toString()) }
                                    .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceStatus == (if (isonline == 1) "normal" else "offline") }
                                    .filter { t -> t.deviceName.contains(s.toString()) }
                                    .collect(Collectors.toList()))
                        }
                    } else {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceName.contains(s.toString()) }
                                    .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                    .filter { t -> t.deviceName.contains(s.toString()) }
                                    .collect(Collectors.toList()))
                        }
                    }
                    adapter.notifyDataSetChanged()
                    noData()

                }

            }
        })
        // Status popup: position 0 is all, 1 is online and any other position is offline. Each
        // choice applies the current name-box text as a filter and recolours the label.
        view11.setOnClickListener(View.OnClickListener {

            selectPopup = SelectPopup(this, BaseQuickAdapter.OnItemClickListener { _, view, position ->
                if (position == 0) {
                    dataTuya.clear()
                    isonline = 0
                    if (istype != 0) {
                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    } else {
                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    }
                    view11.text = "全部"
                    view11.setTextColor(ContextCompat.getColor(this, R.color.black))
                    // noData() only reads dataTuya's size, so calling it before the adapter
                    // refresh still shows the right view.
                    noData()
                    adapter.notifyDataSetChanged()
                } else if (position == 1) {
                    dataTuya.clear()
                    isonline = 1
                    if (istype != 0) {
                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceStatus == "normal" }.filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    } else {
                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceStatus == "normal" }.filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    }
                    view11.text = "在线"
                    view11.setTextColor(ContextCompat.getColor(this, R.color.green))
                    noData()
                    adapter.notifyDataSetChanged()
                } else {
                    dataTuya.clear()
                    if (istype != 0) {

                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceStatus == "offline" }.filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    } else {
                        dataTuya.addAll(dataTuya1.stream().filter { t -> t.deviceStatus == "offline" }.filter { t -> t.deviceName.contains(edt_name.text.toString()) }.collect(Collectors.toList()))
                    }
                    // Set after the list is filtered, but the filter above does not read isonline,
                    // so the order does not matter here.
                    isonline = 2
                    view11.text = "离线"
                    view11.setTextColor(ContextCompat.getColor(this, R.color.red))
                    noData()
                    adapter.notifyDataSetChanged()
                }
            })
            selectPopup!!.show(view11)
        })
        // storePage() runs first, so departmentId matches the saved hkGroupId before search()
        // reads it.
        storePage()
        search()

    }

    /**
     * Shows the empty view when dataTuya has no rows and the grid otherwise; the null checks skip
     * the swap when either view lookup gives null.
     */
    fun noData(){
        if (lay_nodata != null && recyclerView != null) {
            if (dataTuya.size == 0) {
                lay_nodata.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                lay_nodata.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
            }
        }
    }
    override fun onRefresh() {
        search()
    }

    /**
     * Assigned in initView before any listener or callback can use it.
     */
    lateinit var adapter: AirConditionAdapter

    @SuppressLint("NotifyDataSetChanged")
    fun search(){
        try {
            isloading = true
            var comunid = Common.getParam(this, "departmentId")
            // The spinner is turned on for every search, not only for pull-to-refresh, and both
            // callbacks turn it off.
            refreshLayout.isRefreshing = true
            val paramMap = JSONObject()
            paramMap.put("curPage", 0)
                .put("name","")
                .put("pageSize", 2000)
                .put("onLine","")
                .put("roomId", "")
                .put("type", "")
                .put("storeId",comunid)

            // Tagged with the activity, so OkGo can cancel it by that tag.
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>("https://www.store-devices.example/api/lighting/device/getKTListApp")
                .tag(this).upJson(paramMap)
                .execute(object :JsonCallback<ServerResponse<List<LightDevData.DataBean>>>(){
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if(response != null){
                            // A result with returnSuccess false leaves both lists as they were and
                            // shows the server's message.
                            if(response.body().returnSuccess){
                                dataTuya.clear()
                                dataTuya1.clear()
                                // Both lists receive the same element instances, so a later change
                                // to an item in dataTuya1 is also seen in the shown row.
                                dataTuya.addAll(response.body().data)
                                dataTuya1.addAll(response.body().data)
                                adapter.notifyDataSetChanged()
                            }else{
                                PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                            }
                        }
                        if(refreshLayout != null && refreshLayout.isRefreshing){
                            refreshLayout.isRefreshing = false
                        }
                        // Both callbacks end by recomputing the empty view and clearing isloading,
                        // so the title popup works again after either outcome.
                        noData()
                        isloading = false
                    }

                    override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if(response != null){
                            // With a null response, no message is shown, but the cleanup below
                            // still runs.
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                        noData()
                        isloading = false
                        if(refreshLayout != null && refreshLayout.isRefreshing){
                            refreshLayout.isRefreshing = false
                        }
                    }
                })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sends a data-point command for one device: dpCode names the point, dpValue is the requested
     * boolean, and the device name goes as a one-element JSON array dnames with the store id. For
     * example, open true for device "d1" posts deviceId "d1", dpValue true and dnames holding its
     * name.
     */
    private fun offonlin(open : Boolean ,s: String,code : String,dnames : String) {
        try {

            var paramMap = JSONObject()
            var array = JSONArray()
            array.put(dnames)
            var comunid = Common.getParam(this, "departmentId")
            paramMap.put("deviceId",s)
            paramMap.put("dpCode",code)
            paramMap.put("dpValue", open)
            paramMap.put("dnames", array)
            paramMap.put("storeId",comunid)

            OkGo.post<ServerResponse<Any>>("https://www.store-devices.example/api/lighting/device/dps")
                .tag(this).upJson(paramMap)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        // On a failure result, each dataTuya1 entry with this deviceId is set back
                        // to !open. Because both lists share instances, the shown row reverts too,
                        // and the redraw makes it visible.
                        if (response != null && !response.body().returnSuccess) {
                            for (item in dataTuya1) {
                                if (item.deviceId == s) item.isSwitchStatus = !open
                            }
                            adapter.notifyDataSetChanged()
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                    // A network error only shows the message; the local switch flag keeps the
                    // value set before the request.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if(response != null ){
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                    }

                })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Looks up the device through the Tuya device plugin and, when the query succeeds, asks the
     * panel caller service to open the panel for the same id. If the plugin service is missing,
     * nothing happens.
     */
    fun catchdev(id : String) {
        var iTuyaDevicePlugin  = PluginManager.service(ITuyaDevicePlugin::class.java)
        if (iTuyaDevicePlugin == null) return
        iTuyaDevicePlugin!!.syteNoDeviceInstance.queryDev(
            id,object : ITuyaDataCallback<DeviceBean>{
                override fun onSuccess(result: DeviceBean?) {
                    // The returned DeviceBean is not read; only the id is passed to the panel
                    // service.
                    MicroContext.getServiceManager()
                        .findServiceByInterface<AbsPanelCallerService>(
                            AbsPanelCallerService::class.java.name
                        )
                        .goPanelWithCheckAndTip(this@AirconditionListActivity, id)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // An error is reported to the user and the panel is not opened.
                    PhoneInfoUtils.showToast(errorMessage, false)
                }

            }
        )
    }

    /**
     * Loads the store list from CommonUtil and marks the store whose hkGroupId equals the saved
     * one as chosen. It rewrites departmentId, departmentName and hkGroupId for that store and
     * shows its name as the title. The loop checks every store, so if several match, the last one
     * wins; if none match, the saved params and title stay unchanged. Unlike the title popup, it
     * does not write projectId or lightingType.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            var hkGroupId = Common.getParam(this, "hkGroupId")
            for (i in storePageList.indices) {
                if (hkGroupId.equals(storePageList[i].hkGroupId)) {
                    Common.setUserParam(this,"departmentId", storePageList.get(i).id.toString())
                    Common.setUserParam(this,"departmentName", storePageList.get(i).name)
                    Common.setUserParam(this,"hkGroupId", storePageList.get(i).hkGroupId)

                    for (j in storePageList.indices) {
                        storePageList[j].checkFlag = false
                    }
                    storePageList[i].checkFlag = true
                    title_centre.text = storePageList[i].name
                }
            }

        } else {
            // With no stores, only a toast appears; search() still runs with whatever departmentId
            // is saved.
            showToast("暂无店铺", false)
        }
    }
    /**
     * Builds the remove-device confirmation dialog. The right button calls the delete endpoint
     * with the store id and device id. On success, it removes the row at positon from dataTuya and
     * the same object from dataTuya1. flag chooses the body view: 1 shows the edit box, and 0 and
     * 2 show the text line; the only call in this class passes 2.
     */
    private fun showDialog(data : LightDevData.DataBean, flag: Int, positon: Int) {
        val dialog = AlertDialog.Builder(this).create()
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        //设置外部点击可取消
        dialog.setView(view,0,0,0,0)
        dialog.setCancelable(true)
        // The dialog is not shown while the activity is finishing, but the window setup below
        // still runs.
        if (!this.isFinishing) dialog.show()
        //获取屏幕的宽
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val w = display.width
        val window = dialog.window!!
        val lp = window.attributes
        //是否自适应，不需要可以删除，可以写成固定的宽高
        if(CommonUtil.isPad(this)){
            // The width is a fixed 900 px on pads; otherwise it is five sixths of the screen
            // width, so a 1080 px screen gives 1080 - 180 = 900.
            lp.width = 900
        }else{
            lp.width = w - w / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER //居中显示，可不写
        val dialogWindow = dialog.window!!
        dialogWindow.attributes = lp

        //获得控件
        val content = view.findViewById<View>(R.id.tv_message) as TextView
        val te = view.findViewById<View>(R.id.tv) as TextView
        val silderPrice = view.findViewById<View>(R.id.edt_content) as EditText
        content.text = "移除设备"
        silderPrice.visibility = View.GONE
        te.visibility = View.VISIBLE
        te.text = "是否移除此设备？"
        val splashLeft = view.findViewById<View>(R.id.splash_dialog_left) as TextView
        val splashRight = view.findViewById<View>(R.id.splash_dialog_right) as TextView
        splashRight.setOnClickListener { v: View? ->

            try {
                // dnames is the device name wrapped in brackets, URL-encoded as a query parameter.
                OkGo.get<ServerResponse<Any>>("https://www.store-devices.example/api/lighting/device/DelDevice?sid=" + Common.getParam(this,"departmentId") + "&did=" + data.deviceId + "&dnames=" +  URLEncoder.encode("[" + data.deviceName + "]", "UTF-8"))
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            // Any other result leaves the dialog open and both lists unchanged.
                            if(response!= null && response.body().returnSuccess){
                                showToast("设备移除成功",false)
                                dialog.dismiss()
                                // The row leaves both the shown list and the full list, so a later
                                // filter change does not bring it back.
                                dataTuya.removeAt(positon)
                                dataTuya1.remove(data)
                                adapter.notifyDataSetChanged()
                            }
                        }

                        // A request error closes the dialog and shows the exception message.
                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            dialog.dismiss()
                            PhoneInfoUtils.showToast(response!!.exception.message,false)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        splashLeft.setOnClickListener { v: View? -> dialog.dismiss() }
        // Runs after the dialog is shown and overrides the visibility set above for flag 1.
        when (flag) {
            0 -> {
                te.visibility = View.VISIBLE
                silderPrice.visibility = View.GONE
            }
            1 -> {
                te.visibility = View.GONE
                silderPrice.visibility = View.VISIBLE
            }
            2 -> {
                te.visibility = View.VISIBLE
                silderPrice.visibility = View.GONE
            }
        }
        // Clears the window's default background, so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
}
