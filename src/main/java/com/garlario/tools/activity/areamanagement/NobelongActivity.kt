/*
 * Shows the store's devices that belong to no area, loaded page by page from the lighting server
 * and filtered by a typed name, a category and an online state. Every filter handler stores its
 * value in a field, resets page to 0 and calls getDevices1. That call clears dataTuya on page 0,
 * appends each page through transformData and lets noData choose between the list and the empty
 * view. dataTuya backs the adapter, and its isRnFind flags are the one selection that the batch
 * rename, remove and move actions read. Tapping a row opens a control page picked by device type,
 * or the Tuya panel outside area 1, and the row switch sends a command that is undone on the row
 * if it fails.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.wylight.LightWYDeviceControlActivity
import com.garlario.tools.activity.areamanagement.wylight.PowerSwithSetActivity
import com.garlario.tools.activity.areamanagement.wylight.SwithWYDeviceControlActivity
import com.garlario.tools.activity.areamanagement.wylight.SwithWYGateActivity
import com.garlario.tools.activity.areamanagement.wylight.WYAirActivity
import com.garlario.tools.activity.areamanagement.wylight.WYAirGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainActivity
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYMcbActivity
import com.garlario.tools.activity.areamanagement.wylight.WYMcbGateWayActivity
import com.garlario.tools.activity.areamanagement.wylight.WYNewWindActivity
import com.garlario.tools.activity.areamanagement.wylight.WYgatewayActivity
import com.garlario.tools.adapter.LightingDevicesAdapter1
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.LightDevData.DataBean
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.TypeItemData
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.utils.UtilS
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup1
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

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own pull-to-refresh and load-more listener, so onRefresh and onLoadMoreRequested
 * both lead into getDevices1 and share the one page counter.
 */
class NobelongActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built in initView over dataTuya itself, so any change to that list shows only after a
     * notifyDataSetChanged call.
     */
    lateinit var adapter: LightingDevicesAdapter1
    /**
     * Not cancelable; relation shows it first and closes it when nothing qualifies, when the
     * server answers, or when the request errors.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Zero-based page index sent as curPage. Every filter, refresh and resume resets it to 0, and
     * it grows by one only after a response leaves dataTuya with 20 or more rows.
     */
    var page = 0
    /**
     * Read from the launching intent. The value 1 decides the row-click routing, which id a rename
     * sends and which data point the switch writes, so it must be set before any of those run.
     */
    var areaId:Long = 0
    var name = ""
    var projectId:Long = 0
    /**
     * Popup for choosing the area that selected devices move to; a new one is built on each tap
     * unless it is already showing.
     */
    var selectPopup1: SelectPopup1? =null
    /**
     * One popup field shared by the category and the status filters, so neither opens while the
     * other is still showing.
     */
    var selectPopup:SelectPopup? =null
    /**
     * The adapter's own list. Rows are replaced, appended and removed in place, and each row's
     * isRnFind flag is its selection state.
     */
    val dataTuya: MutableList<DataBean> = java.util.ArrayList<DataBean>()
    /**
     * Kept in step with the search box on every edit, but only sent when a reload runs, for
     * example after the search icon is tapped.
     */
    var searchname = ""
    /**
     * Empty, "true" or "false", sent as onLine; the first status entry sets it empty.
     */
    var isonline = "" //是否在线
    /**
     * Sent as type; choosing the all-categories entry sets it empty.
     */
    var istype = ""
    var istype1 = ""
    /**
     * Time in milliseconds of the last removal toast. It starts at 0, so the first successful
     * removal always shows the toast.
     */
    var time =0L
    /**
     * Top-level areas copied from the cached area tree by buildDatanew; data1, data2 and data3
     * below hold the rooms one, two and three levels under them.
     */
    var datall: MutableList<AreaTree> = mutableListOf()
    var data3: MutableList<AreaTree> = mutableListOf()
    var data2: MutableList<AreaTree> = mutableListOf()
    var data1: MutableList<AreaTree> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.activity_nobelong
    }

    override fun initData() {

    }


    /**
     * Only wires views and listeners; the first list request comes from onResume, which runs after
     * this.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Shown only by relation while a move is in progress.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("正在请求...")
            .setCancelable(false)
            .create()
        projectId=intent.getLongExtra("projectId",0)
        areaId=intent.getLongExtra("areaId",0)
        // The "name" extra must be present, because !! throws when getStringExtra returns null.
        name=intent.getStringExtra("name")!!
        findViewById<TextView>(R.id.title_centre).text="默认未分区"
        // Rows from the server arrive unselected, so the select-all icon and label start in their
        // cleared state.
        findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_false)
        findViewById<ImageView>(R.id.iv_message_lishi).setColorFilter(ContextCompat.getColor(this,R.color.white))
        findViewById<TextView>(R.id.title_right_2).text="全选"

        // When this check is true, the batch control bar and both select-all toggles are hidden,
        // so none of the batch actions can be reached.
        if (StringUtils.ishaslightpresicess(this)){
            findViewById<LinearLayout>(R.id.lay_concrol).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_message_lishi).visibility= View.GONE
            findViewById<TextView>(R.id.title_right_2).visibility= View.GONE
        }else{
            findViewById<LinearLayout>(R.id.lay_concrol).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_message_lishi).visibility= View.VISIBLE
            findViewById<TextView>(R.id.title_right_2).visibility= View.VISIBLE
        }
        findViewById<EditText>(R.id.edt_name)!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only copies the text; no request is sent until the search icon is tapped or another
            // reload runs.
            override fun afterTextChanged(s: Editable?) {
                searchname = s.toString()
            }
        })
        findViewById<ImageView>(R.id.search).setOnClickListener{
            // Searching restarts from page 0, so getDevices1 replaces the shown rows instead of
            // appending to them.
            page = 0
            getDevices1()

        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter gets dataTuya itself, not a copy, which is why the handlers below change the
        // list and then only redraw.
        adapter = LightingDevicesAdapter1(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Registers this activity for load-more; getDevices1 registers it again each time a
        // response leaves 20 or more rows.
        adapter!!.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.recyclerView))

        // Fills datall and data1 to data3 from the cached area tree before the first list request
        // is made.
        buildDatanew()

        // One listener serves every tap target in a row and tells them apart by view id: the edit
        // icon, the check box, the switch, and any other child, which opens the device.
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

                if (view.id == R.id.icon_edit) {
                    var data= dataTuya!![position]
                    // For types 0 and 2 under the "wangyue" lighting type, UtilS().findlight is
                    // called with the row's deviceSaasId before the rename dialog opens.
                    if (data!!.deviceTypeValue==0||data!!.deviceTypeValue==2){
                        if (Common.getParam(this@NobelongActivity,"lightingType")=="wangyue"){
                            UtilS().findlight(this@NobelongActivity,dataTuya!![position]!!.deviceSaasId)
                        }
                    }
                    // Flag 1 opens the dialog in rename mode for this row and position.
                    showDialog(data,1,position)
                } else if (view.id == com.tuya.smart.alarm.R.id.iv_check) { //选中
                    // Flips only this row's selection and redraws; the header select-all icon and
                    // label are left as they were.
                    dataTuya!![position]!!.isRnFind=!dataTuya!![position]!!.isRnFind
                    adapter.notifyDataSetChanged()

                    var size11 = 0
                    val size = dataTuya!!.size
                    for (i in 0 until size) {
                        if (dataTuya!![i]!!.isRnFind) size11++
                    }

                } else if (view.id == com.tuya.ota.R.id.iv) { //开关
                    // The row's switch flag is flipped and redrawn as soon as it is tapped. It is
                    // flipped back if the request fails.
                    if (dataTuya!![position]!!.isSwitchStatus){
                        dataTuya!![position]!!.switchStatus=false
                        offonlin(false, dataTuya!![position]!!.deviceId, dataTuya!![position]!!.deviceName)
                    }else{
                        dataTuya!![position]!!.switchStatus=true
                        offonlin(true, dataTuya!![position]!!.deviceId,  dataTuya!![position]!!.deviceName)
                    }

                    // Redraws at once with the new state, before the server has answered.
                    adapter.notifyDataSetChanged()
                } else {
                    // Area 1 rows open one of the app's own control pages, chosen by
                    // deviceTypeValue; rows in any other area go through catchdev to the Tuya
                    // panel.
                    if (areaId==1L){
                        if (dataTuya!![position]!!.deviceTypeValue == 0 || dataTuya!![position]!!.deviceTypeValue == 2) {

                            // Every typed page gets the same five extras: id, getawaySn taken from
                            // deviceSaasId, name, istype as the type number in text, and roomId
                            // fixed at "3". For example, a type 113 row sends istype "113".
                            val intent = Intent(this@NobelongActivity, LightWYDeviceControlActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        }  else if (dataTuya!![position]!!.deviceTypeValue == 3) {

                            val intent = Intent(this@NobelongActivity, SwithWYDeviceControlActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 113) {

                            val intent = Intent(this@NobelongActivity, PowerSwithSetActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 111) {

                            val intent = Intent(this@NobelongActivity, WYAirActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 106) {
                            // type 106 opens no control page
                        } else if (dataTuya!![position]!!.deviceTypeValue == 103) {

                            val intent = Intent(this@NobelongActivity, WYCurtainActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 110) {

                            val intent = Intent(this@NobelongActivity, WYAirGateWayActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 118) {

                            val intent = Intent(this@NobelongActivity, WYCurtainGateWayActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 119) {

                            val intent = Intent(this@NobelongActivity, WYMcbGateWayActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 109) {

                            val intent = Intent(this@NobelongActivity, WYNewWindActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 120) {

                            val intent = Intent(this@NobelongActivity, WYMcbActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        } else if (dataTuya!![position]!!.deviceTypeValue == 112) {

                            val intent = Intent(this@NobelongActivity, SwithWYGateActivity::class.java)

                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("istype", dataTuya!![position]!!.deviceTypeValue.toString())
                            intent.putExtra("roomId", "3")


                            startActivity(intent)
                        }    else {

                            // Any type not matched above, for example 1, opens the gateway page,
                            // which gets mode from the row's main field instead of istype.
                            val intent = Intent(this@NobelongActivity, WYgatewayActivity::class.java)

                            intent.putExtra("getawaySn", dataTuya!![position]!!.deviceSaasId)
                            intent.putExtra("name", dataTuya!![position]!!.deviceName)
                            intent.putExtra("roomId", "3")
                            intent.putExtra("id", dataTuya!![position]!!.deviceId)
                            intent.putExtra("mode", dataTuya!![position]!!.main)

                            startActivity(intent)
                        }
                    }else{
                        // Outside area 1 the device id is handed to the Tuya SDK, which opens the
                        // panel only after the device lookup succeeds.
                        catchdev(dataTuya!![position]!!.deviceId)
                    }



                }
            }


        // Counts the selected rows. If every row is selected, all are cleared; otherwise all are
        // selected. Example: with 5 rows and 3 selected, all 5 become selected. With an empty list
        // 0 equals 0, so the clear branch runs and the label goes back to "全选".
        findViewById<TextView>(R.id.title_right_2).setOnClickListener {
            var size11 = 0
            val size = dataTuya!!.size
            for (i in 0 until size) {
                if (dataTuya!![i]!!.isRnFind) size11++
            }
            if (size11==dataTuya!!.size)
            {
                val size1 = dataTuya.size
                for (i in 0 until size1) {
                    dataTuya!![i]!!.isRnFind = false;
                }
                findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_false)
                findViewById<TextView>(R.id.title_right_2).text="全选"
            }else{
                val size1 = dataTuya.size
                for (i in 0 until size1) {
                    dataTuya!![i]!!.isRnFind = true;
                }
                findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_true)
                findViewById<TextView>(R.id.title_right_2).text="取消全选"
            }

            adapter.notifyDataSetChanged()
        }

        // Repeats the label's toggle, so tapping either the icon or the label leaves both in the
        // same state.
        findViewById<ImageView>(R.id.iv_message_lishi).setOnClickListener {
            var size11 = 0
            val size = dataTuya!!.size
            for (i in 0 until size) {
                if (dataTuya!![i]!!.isRnFind) size11++
            }
            if (size11==dataTuya!!.size)
            {
                val size1 = dataTuya.size
                for (i in 0 until size1) {
                    dataTuya!![i]!!.isRnFind = false;
                }
                findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_false)
                findViewById<TextView>(R.id.title_right_2).text="全选"
            }else{
                val size1 = dataTuya.size
                for (i in 0 until size1) {
                    dataTuya!![i]!!.isRnFind = true;
                }
                findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_true)
                findViewById<TextView>(R.id.title_right_2).text="取消全选"
            }

            adapter.notifyDataSetChanged()

        }

        // Opens the remove confirmation; with flag 2 the placeholder row and the position 1 are
        // not read.
        findViewById<LinearLayout>(R.id.lay_move).setOnClickListener {
            val dataBean: DataBean = DataBean()
            showDialog(dataBean,2,1)
        }
        // Opens the batch rename dialog, which returns early with a toast when no row is selected.
        findViewById<LinearLayout>(R.id.lay_tianjia).setOnClickListener {
            showDialog()
        }
        findViewById<LinearLayout>(R.id.lay_relation).setOnClickListener {

            // A move needs at least one loaded row and a popup that is not already showing.
            if (dataTuya!=null&&dataTuya.size>0){
                if (selectPopup1 == null||!selectPopup1!!.isShowing) {
                    // only areas of model 0 can receive devices
                    val areas: MutableList<AreaTree?> = mutableListOf()
                    // Common.getAreaData must return a non-null list here, because !! throws
                    // otherwise.
                    for (area in Common.getAreaData(this)!!) {
                        if (area!!.model == 0) {
                            areas.add(area)
                        }
                    }
                    if(areas.size>0){
                        selectPopup1 = SelectPopup1(this)
                        // A chosen area is used only when it has no child rooms. Choosing a parent
                        // area does nothing, and a null choice asks the user to pick an area.
                        selectPopup1!!.setSelectDataChooseListener {
                            if (it != null) {
                                if (!(it!!.rooms != null && it.rooms!!.size > 0)) {
                                relation(it!!.roomId, it!!.name)
                                }
                            } else {
                                showToast("请选择区域!", false)
                            }
                        }
                        selectPopup1!!.setData(areas)
                        // Anchored under the category view, like the other two popups.
                        selectPopup1!!.showAsDropDown(findViewById(R.id.view11))
                    }else{
                        showToast("暂无分类!", false)
                    }

                }
            }else{
                showToast("暂无设备可支持转移操作!", false)
            }
        }

        // Builds a new popup on each tap from Common.getTypeData. Outside "wangyue" mode an "全部分类"
        // entry with id "-1" is put first.
        findViewById<TextView>(R.id.view11)!!.setOnClickListener {//分类
            if (selectPopup == null||!selectPopup!!.isShowing) {
                var list: MutableList<TypeItemData> = mutableListOf()
                list.addAll(Common.getTypeData()!!)
                // Stops before a popup is built if the activity is already finishing.
                if (isFinishing) return@setOnClickListener;
                selectPopup = SelectPopup(this@NobelongActivity,findViewById<TextView>(R.id.view11).width,9,findViewById<TextView>(R.id.view11).width)
                selectPopup!!.setSelectDataChooseListener {
                    if (it != null) {
                        // Outside "wangyue" mode, choosing the first entry clears both type fields
                        // and reloads from page 0. In "wangyue" mode no entry is put first, so
                        // every choice goes to the else branch.
                        if (it == list[0] && Common.getParam(this@NobelongActivity, "lightingType") != "wangyue") {
                            findViewById<TextView>(R.id.view11).text="全部分类"
                            istype=""
                            istype1=""
                            if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue"){

                            }else{
                                selectPopup!!.show("全部设备","3","1,2,3,5,10")
                            }
                            page = 0
                            getDevices1()

                        } else {
                            findViewById<TextView>(R.id.view11).text=it.name
                            if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue"){
                                // In "wangyue" mode only the two lamp names set a filter, and any
                                // other name clears both fields. For "智能灯", istype is "6" when
                                // ishaslightpresicess is true and "1" otherwise.
                                when (it.name) {
                                    "非智能灯" -> {
                                        istype1 = "1"
                                        istype=""
                                    }
                                    "智能灯" -> {
                                        istype=if (StringUtils.ishaslightpresicess(this))"6" else "1"
                                        istype1=""
                                    }
                                    else -> {
                                        istype=""
                                        istype1=""
                                    }
                                }

                            }else{

                                // Each named category sets a fixed istype and makes a fixed show
                                // call; "智能网关" uses the entry's own id instead. Example: "传感器"
                                // sets istype "5" and clears istype1 before the reload.
                                if (it.name == "其他") {
                                    selectPopup!!.show("其他设备","6","5")
                                    istype=""
                                } else {
                                    when (it.name) {
                                        "智能开关" -> {
                                            istype1=""
                                            istype="4"
                                            selectPopup!!.show("智能开关","4","7")
                                        }
                                        "传感器" -> {
                                            istype1=""
                                            istype="5"
                                            selectPopup!!.show("传感器","5","8")
                                        }
                                        "智能灯" -> {
                                            istype=if (StringUtils.ishaslightpresicess(this))"6" else "1"
                                            istype1=""
                                            selectPopup!!.show("智能灯","1","9")
                                        }
                                        "智能网关" -> {
                                            istype=it.id
                                            istype1=""
                                            selectPopup!!.show("智能网关",it.id,"10")
                                        }
                                        "非智能灯" -> {
                                            istype1=""
                                            istype="3"
                                            selectPopup!!.show("非智能灯","3","11")
                                        }
                                        else -> {
                                            istype=""
                                            istype1=""
                                            selectPopup!!.show("全部设备","3","1,2,3,5,10")
                                        }
                                    }
                                }
                            }
                            // Every choice except the first entry ends here, so the list always
                            // restarts from page 0 with the new type.
                            page = 0
                            getDevices1()

                        }
                    }
                }
                if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue"){
                    selectPopup!!.setData(list.toMutableList())
                }else{
                    // The first entry is added after the listener was set, but the listener reads
                    // list[0] only when tapped, so it compares against this entry.
                    list.add(0,TypeItemData("全部分类","全部分类","-1",-1))
                    selectPopup!!.setData(list.toMutableList())
                }


                selectPopup!!.showAsDropDown(findViewById(R.id.view11))
            }
        }
        // The status filter offers three fixed entries and shares selectPopup with the category
        // filter.
        findViewById<TextView>(R.id.view111)!!.setOnClickListener {//状态
            if (selectPopup == null||!selectPopup!!.isShowing) {
                val list: MutableList<TypeItemData> = mutableListOf()
                list.add(TypeItemData("全部状态","全部状态","-1",-1))
                list.add(TypeItemData("在线","在线","true",1))
                list.add(TypeItemData("离线","离线","false",2))
                if (isFinishing) return@setOnClickListener;
                // The third constructor argument differs by lighting type; the width of the status
                // view is passed twice.
                selectPopup = SelectPopup(this@NobelongActivity,findViewById<TextView>(R.id.view111).width,if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue")12 else 13,findViewById<TextView>(R.id.view111).width)
                if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue"){
                    selectPopup!!.setData(list)
                }else{
                    selectPopup!!.setData(list)
                }


                selectPopup!!.setSelectDataChooseListener {
                    if (it != null) {
                        findViewById<TextView>(R.id.view111).text=it.name
                        // The first entry clears the status filter; both branches restart from
                        // page 0.
                        if (it == list[0]) {
                            page = 0
                            isonline=""
                            getDevices1()

                        } else {
                            page = 0
                            // Any other entry maps by its name: "在线" sends "true", and everything
                            // else sends "false".
                            isonline=if (it.name=="在线") "true" else "false"
                            getDevices1()
                        }
                    }
                }

                selectPopup!!.showAsDropDown(findViewById(R.id.view111))
            }
        }
    }

    /**
     * Runs after initView on first start and again each time the user comes back, always reloading
     * from page 0.
     */
    override fun onResume() {
        super.onResume()
        page = 0
        getDevices1()
    }
    /**
     * Requests the page held in page, 20 rows at a time, with the current search, status and type
     * filters, for the store id saved under "departmentId".
     */
    fun getDevices1(){
        try {
            val storeId = Common.getParam(this@NobelongActivity,"departmentId")
            // The spinner is turned on for every load, including load-more and filter reloads.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val jsonObject = JSONObject()
            jsonObject.put("curPage", page)
            jsonObject.put("name", searchname)
            jsonObject.put("pageSize", 20)
            // The room id sent depends only on the lighting type: "3" for "wangyue" and "wfq3" for
            // any other value.
            if (Common.getParam(this@NobelongActivity, "lightingType") == "wangyue"){
                jsonObject.put("roomId", "3")
            }else{
                jsonObject.put("roomId", "wfq3")
            }

            jsonObject.put("onLine", isonline)
            jsonObject.put("type", istype)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<List<DataBean>>>("https://www.lightcloud.example/api/lighting/device/getList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<DataBean>>>() {
                    override fun onSuccess(output: Response<ServerResponse<List<DataBean>>>?) {
                        if (output != null) {
                            if (output!!.body().returnSuccess) {
                                if (output!!.body().data.size > 0) {

                                    // Page 0 replaces the list and turns load-more back on, which
                                    // an earlier loadMoreEnd may have switched off.
                                    if (page == 0)
                                    {
                                        dataTuya.clear()
                                        adapter.setEnableLoadMore(true)
                                    }
                                    transformData(output!!.body().data)
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing()) {
                                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                                    }
                                    findViewById<TextView>(R.id.num).text="设备数量："+dataTuya.size
                                    // Compares the total rows held, not the rows in this page.
                                    // Example: a first page of 20 gives 20, so page becomes 1; a
                                    // second page of 7 gives 27, so page becomes 2 and load-more
                                    // stays on.
                                    if (dataTuya.size>=20){
                                        page = page + 1
                                        adapter.loadMoreComplete()
                                        adapter.setOnLoadMoreListener(this@NobelongActivity, findViewById<RecyclerView>(R.id.recyclerView))
                                    }else{
                                        // Fewer than 20 rows in total ends load-more until the
                                        // next page-0 response turns it back on.
                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()
                                    }
                                }else {
                                    //没更多数数据
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing()) {
                                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.setRefreshing(false)
                                    }
                                    findViewById<TextView>(R.id.num).text="设备数量："+dataTuya.size
                                    // An empty first page clears old rows; an empty later page
                                    // keeps what is shown and only ends load-more.
                                    if (page==0)
                                    {
                                        dataTuya!!.clear()
                                        adapter.notifyDataSetChanged()

                                    }

                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()

                                    noData()
                                }
                                noData()
                            }else{
                                // A refused request leaves the list as it was and shows the
                                // server's message.
                                PhoneInfoUtils.showToast(output.body().returnErrMsg, false)
                            }
                        }
                        // Runs after every path through onSuccess, so the spinner is off however
                        // the response ended.
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing()) {
                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        }
                    }

                    // On a failed request the shown rows stay in place; noData only checks again
                    // whether the list is empty.
                    override fun onError(output: Response<ServerResponse<List<DataBean>>>?) {
                        if (output != null) {
                            PhoneInfoUtils.showToast(output!!.exception.message, false)
                        }
                        noData()
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing()) {
                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        }

                    }
                })

        } catch (e: Exception) {
            // Any exception while building the request is printed here, and no request is sent.
            e.printStackTrace()
        }
    }

    /**
     * Appends each non-null device with its selection and share flags cleared, so rows from the
     * server never arrive selected, then redraws once after the loop.
     */
    private fun transformData(devices: List<DataBean>) {
        for (device in devices) {
            if (device != null) {
                device.isRnFind = false
                device.isShare = false
                dataTuya!!.add(device)
                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null)
                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing()) {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                }
            }
        }
        noData()
        adapter.notifyDataSetChanged()
    }


    /**
     * Flag 1 renames data at positon. Any other flag asks to remove every selected row, and data
     * and positon are then not read.
     */
    private fun showDialog(data:DataBean,flag:Int,positon:Int) {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        val mLayoutInflater: LayoutInflater = layoutInflater
        // The same layout serves both modes; the title and the visibility of the text view and the
        // input switch it between them.
        val view: View = mLayoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        if (!isFinishing) {
            alertDialog.show()
        }
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val lp: WindowManager.LayoutParams = alertDialog.getWindow()!!.getAttributes()
        // Tablets get a fixed width of 900. Phones get five sixths of the screen width; for
        // example, 1080 - 1080 / 6 = 900.
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        alertDialog.getWindow()!!.setAttributes(lp)
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val edt_content = view.findViewById<EditText>(R.id.edt_content)
        if (flag==1){
            tv_message.text = "修改名称"
            edt_content.setText(data.deviceName)
            edt_content.setHint("请输入设备名称")
        }else{
            tv_message.text = "移除设备"
            edt_content.visibility=View.GONE
            tv.visibility=View.VISIBLE
            tv.text = "是否移除设备？"
        }
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        view.findViewById<TextView>(R.id.splash_dialog_right).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                when (flag) {
                    1 -> {
                        // An empty name is rejected, and the dialog stays open so the user can
                        // type one.
                        if (edt_content.getText().toString().isEmpty()) {
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        // Area 1 rows are renamed by deviceSaasId and others by deviceId; both
                        // requests also send the old name.
                        if (areaId==1L){
                            rename(data.deviceSaasId, edt_content.getText().toString(),data.deviceName)
                        }else{
                            rename(data.deviceId, edt_content.getText().toString(),data.deviceName)
                        }

                        // The row gets its new name locally right away, before the server answers;
                        // set stores the same object back at its position.
                        data!!.deviceName=edt_content.getText().toString()
                        dataTuya.set(positon,data)
                        alertDialog.dismiss()
                    }
                    2 -> {
                        // Each selected row gets its own removal request, sent without waiting for
                        // the others, and is then dropped from the list whatever the server
                        // answers.
                        val selectKnow: MutableList<DataBean> = java.util.ArrayList<DataBean>()
                        val size = dataTuya!!.size
                        for (i in 0 until size) {
                            if (dataTuya!![i]!!.isRnFind) {
                                deleteDev(dataTuya!![i]!!.deviceId, dataTuya!![i]!!.deviceName)
                                selectKnow.add(dataTuya!![i]!!)
                            }
                        }
                        alertDialog.dismiss()
                        // With nothing selected no request is sent, and the dialog is already
                        // closed when the toast appears.
                        if (selectKnow.size == 0) {
                            PhoneInfoUtils.showToast("请选择设备", false)
                            return
                        }
                        val size1 = selectKnow.size
                        for (i in 0 until size1) {
                            dataTuya.remove(selectKnow!![i])
                        }
                        adapter.notifyDataSetChanged()
                        noData()
                    }
                }

            }
        })
        splash_dialog_left.setOnClickListener {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss()
            }
        }
        // Sets the visibility again after the listeners are wired; flag 2 and any other flag both
        // show the question and hide the input.
        when (flag) {
            1 -> {
                tv.setVisibility(View.GONE)
                edt_content.setVisibility(View.VISIBLE)
            }
            2 -> {
                tv.setVisibility(View.VISIBLE)
                edt_content.setVisibility(View.GONE)
            }
            else -> {
                tv.setVisibility(View.VISIBLE)
                edt_content.setVisibility(View.GONE)
            }
        }
        // A zero color is fully transparent, so only the inflated layout's own background shows.
        alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Ignored while a load-more request is running, so a reset to page 0 cannot overlap a page
     * being appended.
     */
    override fun onRefresh() {
        if (adapter!!.isLoading()) {
            return
        }
        page = 0
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing=true
        getDevices1()
    }



    /**
     * Sends one removal request by GET with the store id, the device id and the URL-encoded name
     * in brackets. Success toasts are limited to one per 10 seconds through time. Example: after a
     * toast at 0 s, a success at 2 s shows none and one at 11 s shows another.
     */
    fun deleteDev(devId: String, name1: String) {

            try {
                OkGo.get<ServerResponse<Any>>("https://www.lightcloud.example/api/lighting/device/DelDevice?sid="+Common.getParam(this,"departmentId") +"&did=" + devId+"&dnames=["+URLEncoder.encode(name1, "UTF-8")+"]")
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(output: Response<ServerResponse<Any>>?) {
                            if (output != null) {
                                if (output!!.body().returnSuccess) {
                                    if (System.currentTimeMillis() - time > 10000) {
                                        time = System.currentTimeMillis()
                                        PhoneInfoUtils.showToast("解绑成功", false)
                                    }
                                }
                            }
                        }

                        override fun onError(output: Response<ServerResponse<Any>>?) {
                            PhoneInfoUtils.showToast(output!!.exception.message, false)


                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
            }


    }


    /**
     * Moves every selected row whose deviceStatus is "normal" into roomId; selected rows in any
     * other status are left out of both arrays.
     */
    fun relation(roomId:String,roomName:String) {
        try {
            loadingDialog.show()
            val storeId = Common.getParam(this@NobelongActivity,"departmentId")
            val jsonObject = JSONObject()
            val deviceIds = JSONArray()
            val dnames = JSONArray()
            val size = dataTuya!!.size
            for (i in 0 until size) {
                // deviceIds and dnames are filled in the same loop, so their entries line up by
                // index.
                if (dataTuya!![i].deviceStatus.equals("normal") && dataTuya!![i].isRnFind) {

                    deviceIds.put(dataTuya!![i].deviceId)

                    dnames.put(dataTuya!![i].deviceName)
                }
            }


            // When no row qualifies, the loading dialog is closed and nothing is sent.
            if (deviceIds.length() == 0) {
                loadingDialog.dismiss()
                PhoneInfoUtils.showToast("请选择设备!", false)
                return
            }
            jsonObject.put("deviceIds", deviceIds)
            jsonObject.put("roomId", roomId)
            jsonObject.put("dnames", dnames)
            jsonObject.put("roomName", roomName)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<Any>>("https://www.lightcloud.example/api/lighting/device/relations")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(output: Response<ServerResponse<Any>>?) {
                        if (output != null) {
                            if (output!!.body().returnSuccess) {
                                PhoneInfoUtils.showToast("移动成功", false)
                                if (loadingDialog.isShowing())
                                    loadingDialog.dismiss()
                                // On success the list reloads from page 0 to show the server's
                                // current list.
                                page = 0
                                getDevices1()
                            } else {
                                PhoneInfoUtils.showToast(output!!.body().returnErrMsg, false)
                                if (loadingDialog.isShowing())
                                    loadingDialog.dismiss()
                            }
                        }
                    }

                    override fun onError(output: Response<ServerResponse<Any>>?) {
                        PhoneInfoUtils.showToast(output!!.exception.message, false)
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss()
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * For the "tuya" lighting type only the top-level area whose homeId equals projectId is
     * walked; for any other type every top-level area is. Each pass adds that area's rooms to
     * data1, then scans all of data1 for child rooms into data2, and all of data2 for their
     * children into data3.
     */
    private fun buildDatanew() {

        datall.clear()
        var type = Common.getParam(this, "lightingType")
        // Common.getAreaData must not return null here, because !! throws; its result is copied
        // into datall.
        var all: MutableList<AreaTree> =Common.getAreaData(this)!!
        datall!!.addAll(all)

        if (datall!!.size > 0) {
            data1.clear()
            data2.clear()
            data3.clear()
            val size = datall!!.size
            for (i in 0 until size) {
                if (type == "tuya") {
                    if (datall!![i]!!.homeId == projectId) {
                        // The walked area's rooms must be non-null because of !!, while the deeper
                        // levels are checked for null first.
                        data1!!.addAll(datall!![i]!!.rooms!!)


                        val size1 = data1.size
                        for (i1 in 0 until size1) {
                            if (data1!![i1]!!.rooms != null) {
                                data2!!.addAll(data1!![i1]!!.rooms!!)


                            }
                        }
                        val size2 = data2.size
                        for (i1 in 0 until size2) {
                            if (data2!![i1]!!.rooms != null) {
                                data3!!.addAll(data2!![i1]!!.rooms!!)


                            }
                        }
                    }
                } else {
                    data1!!.addAll(datall!![i]!!.rooms!!)

                    val size1 = data1.size
                    for (i1 in 0 until size1) {
                        if (data1!![i1]!!.rooms != null) {
                            data2!!.addAll(data1!![i1]!!.rooms!!)


                        }
                    }
                    val size2 = data2.size
                    for (i1 in 0 until size2) {
                        if (data2!![i1]!!.rooms != null) {
                            data3!!.addAll(data2!![i1]!!.rooms!!)


                        }
                    }
                }

            }



        }

    }
    /**
     * Does nothing unless both the empty view and the list exist; then it shows exactly one of
     * them and writes the current row count.
     */
    fun noData() {
        if (findViewById<LinearLayout>(R.id.lay_nodata) != null)
            if (findViewById<RecyclerView>(R.id.recyclerView) != null) {
                if (dataTuya!!.size == 0 ) {
                    findViewById<TextView>(R.id.num).text="设备数量："+dataTuya.size
                    findViewById<LinearLayout>(R.id.lay_nodata).visibility =  View.VISIBLE

                    findViewById<RecyclerView>(R.id.recyclerView).visibility =  View.GONE
                } else {
                    findViewById<TextView>(R.id.num).text="设备数量："+dataTuya.size
                    findViewById<LinearLayout>(R.id.lay_nodata).visibility =  View.GONE

                    findViewById<RecyclerView>(R.id.recyclerView).visibility =  View.VISIBLE
                }
            }

    }
    /**
     * Batch rename: returns early with a toast when no row is selected. On confirm, every selected
     * row gets the typed name plus a number through setname.
     */
    private fun showDialog() {
        var size11 = 0
        val size = dataTuya!!.size
        for (i in 0 until size) {
            if (dataTuya!![i]!!.isRnFind) size11++
        }
        if (size11==0){
            showToast("请选择设备！",false)
            return
        }
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        val mLayoutInflater: LayoutInflater = layoutInflater
        val view: View = mLayoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        if (!isFinishing) {
            alertDialog.show()
        }
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val lp: WindowManager.LayoutParams = alertDialog.getWindow()!!.getAttributes()
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        alertDialog.getWindow()!!.setAttributes(lp)
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val edt_content = view.findViewById<EditText>(R.id.edt_content)
        // Only the rename mode of the shared layout is used; the question text is hidden further
        // down.
        tv_message.text = "修改名称"
        edt_content.setHint("请输入设备名称")
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        view.findViewById<TextView>(R.id.splash_dialog_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (edt_content.getText().toString().isEmpty()) {
                    PhoneInfoUtils.showToast("请输入内容", false)
                    return
                }
                // Rows are collected in list order, which fixes the numbers: the first selected
                // row gets 1.
                var selectKnow: MutableList<DataBean> = java.util.ArrayList<DataBean>()
                val size = dataTuya!!.size
                for (i in 0 until size) {
                    if (dataTuya!![i].isRnFind) {
                        selectKnow.add(dataTuya!![i])
                    }
                }
             if (selectKnow.size>0){
                 setname(0,edt_content.getText().toString() ,selectKnow!![0].deviceId,selectKnow)
             }

                alertDialog.dismiss()
            }
        })
        splash_dialog_left.setOnClickListener {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss()
            }
        }
      tv.setVisibility(View.GONE)
                edt_content.setVisibility(View.VISIBLE)

        alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
    }


    /**
     * Renames list[index] to name1 followed by index + 1, and only after that request answers
     * moves to the next index, so the requests run one after another. Example: "Lamp" with three
     * rows sends "Lamp1", "Lamp2", then "Lamp3".
     */
    fun setname(index:Int,name1: String,devId:String,list:List<DataBean>) {

        try {
            val storeId = Common.getParam(this@NobelongActivity,"departmentId")
            val newName = URLEncoder.encode(name1+(index+1), "UTF-8")
            val oldName = URLEncoder.encode(list!![index].deviceName, "UTF-8")
            // Area 1 rows are addressed by deviceSaasId and others by deviceId, as in the single
            // rename.
            OkGo.get<ServerResponse<Any>>(if (areaId==1L) "https://www.lightcloud.example/api/lighting/device/ReName?sid=" + list!![index]!!.deviceSaasId  + "&name=" + newName +"&oname="+oldName+"&storeId="+storeId else "https://www.lightcloud.example/api/lighting/device/ReName?sid=" + list!![index]!!.deviceId  + "&name=" + newName +"&oname="+oldName+"&storeId="+storeId)
                .tag(this)
               .execute(object : JsonCallback<ServerResponse<Any>>() {
                             override fun onSuccess(output: Response<ServerResponse<Any>>?) {
                    if (output != null) {
                        // Any non-null response moves the chain on. An error ends it, so later
                        // rows keep their old names.
                        if (index<list.size-1){
                            setname(index+1,name1,list!![index+1].deviceId,list)
                        }else{
                            // After the last rename the select-all icon and label are reset, and
                            // the reload brings back rows with their selection cleared.
                            findViewById<ImageView>(R.id.iv_message_lishi).setImageResource(R.drawable.icon_gou_false)
                            findViewById<TextView>(R.id.title_right_2).text="全选"
                            page = 0
                            getDevices1()
                        }

                                }
                            }

                            override fun onError(output: Response<ServerResponse<Any>>?) {
                                if (output != null) {
                                    PhoneInfoUtils.showToast(output!!.exception.message, false)

                                }
                            }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends a switch command for one device. areaId 1 uses the "on" data point, other areas use
     * "switch_led", and the value is the requested boolean. If the command fails, the row's switch
     * flag is restored.
     */
    private fun offonlin(open: Boolean,s:String,dnames:String) {
        try {
            val jsonObject = JSONObject()
            val storeId = Common.getParam(this@NobelongActivity,"departmentId")
            val dnamess = JSONArray()
            // The device name goes in a one-element array, the same dnames shape that relation
            // sends.
            dnamess.put(dnames)
            jsonObject.put("deviceId", s)
            if (areaId==1L){
                jsonObject.put("dpCode","on")
            }else{
                jsonObject.put("dpCode", "switch_led")
            }
            jsonObject.put("dpValue", open)
            jsonObject.put("dnames", dnamess)
            jsonObject.put("storeId", storeId)

            OkGo.post<ServerResponse<Any>>("https://www.lightcloud.example/api/lighting/device/dps")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(output: Response<ServerResponse<Any>>?) {
                        // Only an explicit refusal restores the row; a null response leaves the
                        // new state in place.
                        if (output != null && !output.body().returnSuccess) {
                            restoreSwitch(s, open)
                        }
                    }

                    override fun onError(output: Response<ServerResponse<Any>>?) {
                        restoreSwitch(s, open)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sets every row with this device id to the opposite of the requested state, which is the
     * state it had before the tap. Example: tapping an off switch sends true, and a failure sets
     * switchStatus back to false.
     */
    private fun restoreSwitch(id: String, open: Boolean) {
        for (item in dataTuya) {
            if (item.deviceId == id) item.switchStatus = !open
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Both names are URL-encoded. The adapter is refreshed on success because the local name
     * was already replaced when the dialog was confirmed.
     */
    fun rename(id: String,text: String,oname:String) {
        try {

            // sid is the id the caller chose: deviceSaasId for area 1 and deviceId otherwise.
            OkGo.get<ServerResponse<Any>>("https://www.lightcloud.example/api/lighting/device/ReName?sid="+id+"&name="+URLEncoder.encode(text, "UTF-8")+"&oname="+URLEncoder.encode(oname, "UTF-8")+"&storeId="+Common.getParam(this,"departmentId"))
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {

                    override fun onSuccess(output: Response<ServerResponse<Any>>?) {
                        if (output != null) {
                            if (output!!.body().returnSuccess) {

                                PhoneInfoUtils.showToast("修改设备名称成功", false)
                                // Redraws so the name already set locally by showDialog is shown.
                                adapter.notifyDataSetChanged()
                            }else{
                                PhoneInfoUtils.showToast(output!!.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(output: Response<ServerResponse<Any>>?) {
                        if (output != null) {

                            PhoneInfoUtils.showToast(output!!.exception.message, false)

                        }
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * While a refresh is running, the load-more request is ended and load-more is switched off; a
     * page-0 response with rows turns it back on. Otherwise the page held in page is loaded, which
     * getDevices1 advanced after the previous response.
     */
    override fun onLoadMoreRequested() {
        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            adapter!!.loadMoreComplete()
            adapter!!.loadMoreEnd()
            return
        }
        getDevices1()
    }



    /**
     * Opens the Tuya device panel only after the SDK's queryDev has answered for this id. If the
     * plugin service is unavailable, it returns without doing anything. On error the error message
     * is shown.
     */
    fun catchdev(id:String) {
        // Returns at once when the plugin service is missing; queryDev runs only if
        // syteNoDeviceInstance is non-null.
        val mDevice = PluginManager.service<ITuyaDevicePlugin>(ITuyaDevicePlugin::class.java) ?: return
        mDevice?.syteNoDeviceInstance?.queryDev(id, object : ITuyaDataCallback<DeviceBean?> {
            override fun onSuccess(result: DeviceBean?) {
                // The panel service is looked up by the interface's class name each time the query
                // succeeds, and it opens the panel for the same id.
                val service = MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java!!.getName())
                service.goPanelWithCheckAndTip(this@NobelongActivity, id)
            }
            override fun onError(errorCode: String, errorMessage: String) {
                PhoneInfoUtils.showToast(errorMessage, false)
            }
        })
    }

    /**
     * Maps codes 1 to 5 to fixed labels; any other code, including 0 and negative values, gives
     * "其他".
     */
    internal fun getTexta(a: Int): String {

                return if (a == 1) {
                    "智能灯"
                } else if (a == 2) {
                    "网关"
                } else if (a == 3) {
                    "非智灯"
                } else if (a == 4) {
                    "开关"
                } else if (a == 5) {
                    "传感器"
                } else "其他"
            }

}
