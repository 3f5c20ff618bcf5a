/*
 * Shows the devices under one gateway as a paged list, fetched from a lighting-device web service
 * and filtered by name, online state and device type. The launching intent supplies the gateway
 * serial, id, room and mode. getDevices1 builds a JSON query from the filter fields and page, and
 * its callback appends the results to dataTuya, which backs the adapter. Row taps open a control
 * screen chosen by device type, switch power through offonlin, or open showDialog for renaming.
 * The same dialog also removes the rows marked with the check icon, through deleteDev. Every
 * filter change, pull-to-refresh and onResume resets page to 0 before fetching, so the first
 * response replaces the list instead of extending it.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.LightingDevicesAdapter1
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.utils.UtilS
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_wygateway.*

import org.json.JSONArray
import org.json.JSONObject

import java.net.URLEncoder

/**
 * The activity is its own refresh and load-more listener, so pull-to-refresh and scrolling to the
 * end both lead into getDevices1.
 */
class WYgatewayActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    var selectPopup: SelectPopup? = null
    var selectPopup1: SelectPopup1? = null
    /**
     * Assigned in initView before any fetch is started; the list callbacks and dialogs all use it,
     * so nothing may fetch before initView has run.
     */
    lateinit var adapter: LightingDevicesAdapter1
    override fun getLayoutId(): Int {
        return R.layout.activity_wygateway
    }

    override fun initData() {

    }
    /**
     * Title of this screen; also passed on to the details page.
     */
    var name:String="";
    /**
     * Zero-based page index sent as curPage. It is reset to 0 to restart the list, and raised by
     * one after a successful non-empty response that leaves dataTuya with 20 or more rows.
     */
    var page: Int=0
    /**
     * Passed through unchanged to WYDevInfoActivity; for a child gateway it comes from the tapped
     * row's main field.
     */
    var mode=0
    /**
     * The one list the adapter is built over, so adding, removing or editing items here shows once
     * notifyDataSetChanged is called.
     */
    val dataTuya: MutableList<LightDevData.DataBean> = ArrayList<LightDevData.DataBean>()
    /**
     * Updated on each keystroke but sent only with the next fetch, such as a tap on search.
     */
    var searchname:String="";
    /**
     * Online filter sent as onLine: empty for all, "1" or "2" as chosen in the first popup.
     */
    var isonline:String="";
    var roomId:String="";
    /**
     * Gateway serial sent as getawaySn in every list query.
     */
    var getawaySn:String="";
    var id:String="";
    /**
     * Type filter sent as type; an empty string sends no type value.
     */
    var istype:String="";
    var istype1:String="";
    /**
     * Compared with each top-level area's homeId in buildDatanew.
     */
    var projectId:Long= 0
    /**
     * datall holds the whole area tree; data1, data2 and data3 collect the rooms found one, two
     * and three levels below the matching area.
     */
    var datall: MutableList<AreaTree> = ArrayList()
    var data3: MutableList<AreaTree> = ArrayList()
    var data2: MutableList<AreaTree> = ArrayList()
    var data1: MutableList<AreaTree> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this!!, ContextCompat.getColor(this,R.color.status))
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                finish()
            }

        })
        // getStringExtra returns null for a missing extra, so the !! here throws unless the intent
        // carries name, getawaySn, id and roomId. Both launches of this screen in this file put
        // all four.
        name= intent.getStringExtra("name")!!
        getawaySn=intent.getStringExtra("getawaySn")!!
        id=intent.getStringExtra("id")!!
        roomId=intent.getStringExtra("roomId")!!
        mode=intent.getIntExtra("mode",0)
        title_centre.setText(name)
        title_right_2.setText("详情")
        // When this check returns true, the control bar and the details button are hidden;
        // otherwise they show. iv_message_lishi is hidden in both cases.
        if(StringUtils.ishaslightpresicess( this)){
            lay_concrol.visibility=View.GONE
            iv_message_lishi.visibility=View.GONE
            title_right_2.visibility=View.GONE
        }
        else{
            lay_concrol.visibility=View.VISIBLE
            iv_message_lishi.visibility=View.GONE
            title_right_2.visibility=View.VISIBLE
        }
        edt_name.addTextChangedListener( object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only stores the text; no request is sent while typing.
                searchname=s.toString()
            }
        })

        search.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Starting again from page 0 makes the response clear the old rows before adding
                // the matches.
                page=0
                getDevices1()
            }
        })

        recyclerView.setLayoutManager(
            RecyclerViewNoBugLinearLayoutManager(this)
        )
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter is given dataTuya itself, not a copy, which is why later code edits dataTuya
        // and then only notifies the adapter.
        adapter = LightingDevicesAdapter1(dataTuya)


        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView)

        buildDatanew()
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // For types 0 and 2, when the stored lightingType parameter matches, findlight is
                // called with the row's deviceSaasId first. The rename dialog then opens for every
                // type.
                if (view.id == R.id.icon_edit) {
                    val datew: LightDevData.DataBean = dataTuya!!.get(position)
                    if(datew.deviceTypeValue==0||datew.deviceTypeValue==2){
                        if(Common.getParam(this@WYgatewayActivity,"lightingType").equals("wangyue")){
                            UtilS().findlight(this@WYgatewayActivity,dataTuya.get(position).deviceSaasId)
                        }

                    }

                    showDialog(datew, 1, position)
                } else if (view.id == R.id.iv_check) {
                    // Flips the row's mark. Removal through the dialog with flag 2 acts on every
                    // row whose mark is set.
                    dataTuya!!.get(position).setRnFind(!dataTuya!!.get(position).isRnFind())
                    adapter.notifyDataSetChanged()
                    // 查看选择设备
                    var i = 0
                    val size = dataTuya!!.size
                    while (i < size) {
                        if (dataTuya!!.get(i).isRnFind()) {
                        }
                        ++i
                    }
                } else if (view.id == R.id.iv) {
                    // The switch state is flipped locally before the request is sent. If the
                    // server rejects the command, the row is switched back.
                    if (dataTuya!![position].isSwitchStatus()) {
                        dataTuya!![position].setSwitchStatus(false)
                        offonlin(false,dataTuya!![position].deviceId,dataTuya!![position].deviceName)
                    } else {
                        dataTuya!![position].setSwitchStatus(true)
                        offonlin(true,dataTuya!![position].deviceId,dataTuya!![position].deviceName)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // Taps on the row outside the three child views above choose a screen by
                    // deviceTypeValue. For example, type 103 opens WYCurtainActivity with id =
                    // deviceId, getawaySn = deviceSaasId and istype = "103".
                    val bean = dataTuya[position]
                    // control page for each device type; null means no page of its own
                    val controlPage: Class<*>? = when (bean.deviceTypeValue) {
                        0, 2 -> LightWYDeviceControlActivity::class.java
                        3 -> SwithWYDeviceControlActivity::class.java
                        113 -> PowerSwithSetActivity::class.java
                        103 -> WYCurtainActivity::class.java
                        111 -> WYAirActivity::class.java
                        110 -> WYAirGateWayActivity::class.java
                        118 -> WYCurtainGateWayActivity::class.java
                        119 -> WYMcbGateWayActivity::class.java
                        109 -> WYNewWindActivity::class.java
                        112 -> SwithWYGateActivity::class.java
                        120 -> WYMcbActivity::class.java
                        else -> null
                    }
                    // Type 106 maps to null here and is also excluded by the next branch, so
                    // tapping such a row opens nothing.
                    if (controlPage != null) {
                        val intent = Intent(this@WYgatewayActivity, controlPage)
                        intent.putExtra("id", bean.deviceId)
                        intent.putExtra("getawaySn", bean.deviceSaasId)
                        intent.putExtra("name", bean.deviceName)
                        intent.putExtra("istype", bean.deviceTypeValue.toString())
                        intent.putExtra("roomId", roomId)
                        startActivity(intent)
                    } else if (bean.deviceTypeValue != 106) {
                        // any other type is opened as a gateway with its own device list
                        val intent = Intent(this@WYgatewayActivity, WYgatewayActivity::class.java)
                        intent.putExtra("getawaySn", bean.deviceSaasId)
                        intent.putExtra("name", bean.deviceName)
                        intent.putExtra("id", bean.deviceId)
                        // The child list receives the row's main value as its mode, which it in
                        // turn hands on to its own details page.
                        intent.putExtra("mode", bean.main)
                        intent.putExtra("roomId", roomId)
                        startActivity(intent)
                    }
               }
            }
        })
        // Opens the details page with the same extras this screen was started with, plus mode.
        title_right_2.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var intent = Intent(this@WYgatewayActivity,WYDevInfoActivity::class.java);

                intent!!.putExtra("getawaySn",getawaySn)
                intent!!.putExtra("id",id)
                intent!!.putExtra("roomId",roomId)
                intent.putExtra("name",name)
                intent.putExtra("mode",mode)
                startActivity(intent);
            }
        })
        lay_move.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // For flag 2 the dialog uses neither the bean nor the position, so a blank bean
                // and position 1 are enough; it acts on the checked rows instead.
                val datew = LightDevData.DataBean()
                showDialog(datew, 2, 1)
            }
        })
        lay_tianjia.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // When this screen comes back to the front, onResume reloads the list, so an added
                // device appears without a manual refresh.
                val intent = Intent(this@WYgatewayActivity, AddDevActivity::class.java)
                intent!!.putExtra("getawaySn",getawaySn)
                intent!!.putExtra("id",id)
                startActivity(intent)
            }
        })
        view11.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Position 0 clears the online filter, position 1 sends "1", and any other
                // position sends "2". Each choice also updates the label and colour, resets page
                // and fetches.
                selectPopup=SelectPopup(this@WYgatewayActivity,object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position1: Int
                    ) {
                        if(position1==0){
                            isonline=""
                            page=0
                            view11.setText("全部")
                            view11.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.black));
                            getDevices1()
                        }else if(position1==1){
                            isonline="1"
                            page=0
                            view11.setText("在线")
                            view11.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.green));
                            getDevices1()
                        }else{
                            isonline="2"
                            page=0
                            view11.setText("离线")
                            view11.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }
                    }
                })
                selectPopup!!.show(view11)
            }

        })
        view111.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Positions 6 to 15 map to fixed type codes, and position 0 clears the filter. Any
                // other position falls to the last branch.
                selectPopup1=SelectPopup1(this@WYgatewayActivity,object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position1: Int
                    ) {
                        if(position1==0){
                            istype=""
                            page=0
                            view111.setText("全部")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.black));
                            getDevices1()
                        }else if(position1==6){
                            istype="110"
                            page=0
                            view111.setText("空调网关")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==7){
                            istype="111"
                            page=0
                            view111.setText("空调")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==8){
                            istype="112"
                            page=0
                            view111.setText("射频网关")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==9){
                            istype="113"
                            page=0
                            view111.setText("自发电开关")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==10){
                            istype="103"
                            page=0
                            view111.setText("窗帘")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==11){
                            istype="118"
                            page=0
                            view111.setText("窗帘控制器")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==12){
                            istype="119"
                            page=0
                            view111.setText("空开控制器")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }else if(position1==13){
                            istype="120"
                            page=0
                            view111.setText("空开")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }
                        else if(position1==14){
                            istype="109"
                            page=0
                            view111.setText("恒温控制器")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }
                        else if(position1==15){
                            istype="6"
                            page=0
                            view111.setText("其他")
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }
                        else{
                            // Falls back to position minus one. For example, position 4 sends type
                            // "3" and shows the label getTexta(4).
                            istype=(position1-1).toString()
                            page=0
                            view111.setText(getTexta(position1))
                            view111.setTextColor(ContextCompat.getColor(this@WYgatewayActivity,R.color.red));
                            getDevices1()
                        }
                    }
                })
                selectPopup1!!.show(view111)
            }

        })
    }
    /**
     * The list is reloaded every time the screen returns, for example after adding or editing a
     * device elsewhere. It starts from the first page and uses the current filters.
     */
    override fun onResume() {
        super.onResume()
        page=0
        getDevices1()
    }
     /**
      * Sends one page request for the current page and filters. The body holds curPage, name, a
      * pageSize of 20, onLine, getawaySn, type, and storeId read from the stored departmentId. The
      * response is handled asynchronously in the callback below, so page is read again there and
      * not captured when the request is sent.
      */
     fun getDevices1() {
        try {
            var sid=Common.getParam(this,"departmentId")
            // Shows the refresh spinner for every fetch, including load-more and filter changes;
            // the callbacks turn it off.
            refreshLayout.setRefreshing(true)
            val json = JSONObject()
            json.put("curPage", page)
            json.put("name", searchname)
            json.put("pageSize", 20)
            json.put("onLine", isonline)
            json.put("getawaySn", getawaySn)
            json.put("type", istype)
            json.put("storeId",sid)
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>("https://www.device-cloud.example/api/lighting/device/getList")
                .tag(this)
                .upJson(json)
                .execute(
                    object : JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                            response?.run {
                                // A non-empty page on page 0 clears the old rows and turns
                                // load-more on again, since an earlier empty or short result may
                                // have ended it.
                                if (body().returnSuccess) {
                                    if(body().data.size>0){
                                        if(page==0){
                                            dataTuya.clear()
                                            adapter.setEnableLoadMore(true)
                                        }

                                        transformData(body().data)
                                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                            refreshLayout.setRefreshing(false)
                                        }
                                        num.text = "设备数量：" + dataTuya.size
                                        // The check uses the total row count, not the size of this
                                        // response. For example, a first page of 20 gives size 20
                                        // and page becomes 1; a next page of 5 gives 25, so page
                                        // becomes 2 and load-more stays active.
                                        if (dataTuya.size >= 20) {
                                            page++
                                            adapter.loadMoreComplete()
                                            adapter.setOnLoadMoreListener(
                                                this@WYgatewayActivity,
                                                recyclerView
                                            )
                                        } else {
                                            adapter.loadMoreComplete()
                                            adapter.loadMoreEnd()
                                        }
                                    } else{
                                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                            refreshLayout.setRefreshing(false)
                                        }
                                        num.text = "设备数量：" + dataTuya.size
                                        if(page==0){
                                            dataTuya.clear()
                                            adapter.notifyDataSetChanged()
                                        }
                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()
                                        noData()
                                    }


                                    // Runs on every successful response, so the empty view always
                                    // matches dataTuya.
                                    noData()

                                } else {
                                    // When the server refuses, its message is shown and the list
                                    // is left as it was; loadMoreFail lets the adapter offer
                                    // another try.
                                    PhoneInfoUtils.showToast(
                                        body().returnErrMsg,
                                        false
                                    )
                                    adapter.loadMoreFail()
                                }
                            }
                            // Stops the spinner for every response, whichever branch ran above.
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false)
                            }
                        }

                        // On a network or parse failure the exception message is shown, load-more
                        // is marked failed and the list keeps its rows.
                        override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                             response?.run {
                                  PhoneInfoUtils.showToast(getException().message, false)
                             }
                            adapter.loadMoreFail()
                            noData()
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false)
                            }
                        }
                    })
        }  catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends incoming rows to dataTuya with their check mark and share flag cleared, so no new
     * row starts out marked for removal. Null entries are skipped.
     */
    private fun transformData(devices: List<LightDevData.DataBean?>) {
        for (datumsBean in devices) {
            if (datumsBean != null) {
                    datumsBean.setRnFind(false)
                datumsBean.setShare(false)
                dataTuya.add(datumsBean)
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false)
                }
            }
        }
        noData()
        adapter.notifyDataSetChanged()
    }
    /**
     * flag 1 opens a rename field for data at positon. Any other flag shows a removal prompt whose
     * confirm button acts only when flag is 2, removing all checked rows. The dialog is shown
     * before its views are filled and its handlers are set.
     */
    private fun showDialog(data: LightDevData.DataBean, flag: Int, positon: Int) {
        val layout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        val msgDialog = AlertDialog.Builder(this!!).create()
        msgDialog.setView(layout, 0, 0, 0, 0)
        msgDialog.setCancelable(true)
        // The dialog is only shown while the activity is not finishing; the window size below is
        // set in either case.
        if (!isFinishing()) {
            msgDialog.show()
        }
        val defaultDisplay = getWindowManager().getDefaultDisplay()
        val width = defaultDisplay.width
        val attributes = msgDialog.window!!.attributes
        // Tablets get a fixed 900 pixels; phones get five sixths of the display width, e.g. 1080 −
        // 1080/6 = 900.
        if (CommonUtil.isPad(this!!)) {
            attributes.width = 900
        } else {
            attributes.width = width - width / 6
        }
        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the dialog fits its content and sits
        // centred.
        attributes.height = -2
        attributes.gravity = 17
        msgDialog.window!!.setAttributes(attributes)
        val tvMessage = layout.findViewById<TextView>(R.id.tv_message)
        val tv = layout.findViewById<TextView>(R.id.tv)
        val editText = layout.findViewById<EditText>(R.id.edt_content)
        if (flag != 1) {
            tvMessage.text = "移除设备"
            editText.visibility = View.GONE
            tv.visibility = View.VISIBLE
            tv.text = "是否移除设备？"
        } else {
            tvMessage.text = "修改名称"
            editText.setText(data.deviceName)
            editText.hint = "请输入设备名称"
        }
        val dialogLeft = layout.findViewById<TextView>(R.id.splash_dialog_left)
        val dialogRight = layout.findViewById<TextView>(R.id.splash_dialog_right)
        // 确认 ensure
        dialogRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (flag != 1) {
                    if (flag == 2) {
                        // One deleteDev request is sent per checked row during the scan, and those
                        // rows are collected here. They are removed from dataTuya afterwards, by
                        // object, so indices do not shift while scanning.
                        val disListDevice = ArrayList<LightDevData.DataBean?>()
                        var i = 0
                        val size = dataTuya!!.size
                        while (i < size) {
                            if (dataTuya!!.get(i).isRnFind()) {
                                deleteDev(
                                    dataTuya!!.get(i).deviceId,
                                    dataTuya!!.get(i).deviceName
                                )

                                disListDevice.add(dataTuya!!.get(i))
                            }
                            ++i
                        }
                        msgDialog.dismiss()
                        // With nothing checked the dialog has already closed, and only a prompt is
                        // shown.
                        if (disListDevice.size == 0) {
                            PhoneInfoUtils.showToast("请选择设备", false)
                            return
                        }
                        // The success toast and the local removal happen right away, without
                        // waiting for the delete replies. A refused delete makes deleteDev reload
                        // the list from page 0, which brings the row back.
                        PhoneInfoUtils.showToast("解绑成功", false)
                        var j = 0
                        val size1 = disListDevice.size
                        while (j < size1) {
                            dataTuya!!.remove(disListDevice[j])
                            ++j
                        }
                        adapter!!.notifyDataSetChanged()
                        noData()
                    }
                } else {
                    // An empty name is rejected and the dialog stays open.
                    if (editText!!.length() == 0) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                        return
                    }
                    // The row's name is changed locally right after the request is sent. The
                    // server's answer only decides between a toast with a redraw and an error
                    // toast.
                    rename(
                        data.deviceSaasId,
                        editText.text.toString(),
                        data.deviceName
                    )

                    data.setDeviceName(editText.text.toString())
                    dataTuya!!.set(positon, data)
                    msgDialog.dismiss()
                }
            }
        })
        // 取消 cancel
        dialogLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                msgDialog.dismiss()
            }
        })
        // flag 1 shows only the edit field, and every other flag shows only the message text. This
        // repeats the choice made above, after the handlers are set.
        if (flag != 1) {
            when (flag) {
                2 -> {
                    tv!!.visibility = View.VISIBLE
                    editText.visibility = View.GONE
                }
                else -> {
                    tv!!.visibility = View.VISIBLE
                    editText.visibility = View.GONE
                }
            }
        } else {
            tv!!.visibility = View.GONE
            editText.visibility = View.VISIBLE
        }

        val window = msgDialog.window
        // Colour 0 is fully transparent, so only the inflated layout is drawn and not the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Pull-to-refresh starts from page 0 so the first response replaces the list.
     */
    override fun onRefresh() {
        page=0
        refreshLayout.setRefreshing(true)
        getDevices1()
    }
     /**
      * Sends a GET with sid set to the stored departmentId, did set to the device id and dnames
      * holding the single name. A successful reply changes nothing further. A refused one shows
      * its message and reloads from page 0, so the screen shows the server's list again.
      */
     fun deleteDev(devId:String,name1:String) {
        try {
            var sid=Common.getParam(this,"departmentId")
            // dnames wraps the single device name in square brackets, and did is the device id.
            // The device name is encoded, the id is not.
            OkGo.get<ServerResponse<Any>>("https://www.device-cloud.example/api/lighting/device/DelDevice" + "?sid=" + sid + "&did="+devId+"&dnames=["+URLEncoder.encode(name1, "UTF-8")+"]")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            if (body().returnSuccess) {
                            } else {
                                PhoneInfoUtils.showToast(body().returnErrMsg, false)
                                page=0
                                getDevices1()
                            }
                        }
                    }

                    // On a transport error only the message is shown; the row already removed
                    // locally stays removed until the next reload.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        PhoneInfoUtils.showToast(response!!.getException().message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Walks the stored area tree. For each top-level entry whose homeId equals projectId, its
     * rooms go into data1, their rooms into data2, and theirs into data3. Second-level entries
     * with null rooms are skipped, but the third step uses !!, so each data2 entry must have a
     * rooms list. The lists are not cleared here, so calling this again adds the rooms a second
     * time.
     */
    private fun buildDatanew() {
        datall!!.clear()
        datall!!.addAll(Common.getAreaData(this))
        if (datall!!.isNotEmpty()) {
            var i = 0
            val size = datall!!.size
            while (i < size) {
                    if (datall!![i].homeId==projectId) {
                        data1!!.addAll(datall!![i].rooms!!)
                        var j = 0
                        val size1 = data1!!.size
                        while (j < size1) {
                            if (data1!![j].rooms != null) {
                                data2!!.addAll(data1!![j].rooms!!)
                            }
                            j++
                        }
                        var k = 0
                        val size2 = data2!!.size
                        while (k < size2) {
                            data3!!.addAll(data2!![k].rooms!!)
                            k++
                        }
                    }

                i++
            }
        }
    }

    /**
     * Shows the empty-state view when dataTuya is empty and the list otherwise. The null checks
     * skip the update if the views are not available.
     */
    fun noData(){

        if (lay_nodata != null && recyclerView != null) {
            if (dataTuya!!.size == 0) {

                lay_nodata.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                lay_nodata.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

    }
    /**
     * Posts one switch command: dpCode "on" with dpValue true or false, the device name in a
     * one-element dnames array, and the stored departmentId as storeId. A refused command is
     * undone by looking the row up by deviceId, not by position, so the right row is restored even
     * if the list changed meanwhile.
     */
    private fun offonlin(open:Boolean,deviceId:String,dnames:String) {
        try {
            val json = JSONObject()
            var sid=Common.getParam(this,"departmentId")
            val chillArray = JSONArray()
            chillArray.put(dnames)
            json.put("deviceId", deviceId)
            json.put("dpCode", "on")
            json.put("dpValue", open)
            json.put("dnames",chillArray)
            json.put("storeId",sid)
            OkGo.post<ServerResponse<Any>>("https://www.device-cloud.example/api/lighting/device/dps").tag(this)
                .upJson(json)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            if (!body().returnSuccess) {
                                PhoneInfoUtils.showToast(body().returnErrMsg, false)
                                dataTuya.find { it.deviceId == deviceId }?.setSwitchStatus(!open)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    // A transport error only shows the message; the switch keeps the state set
                    // before the request.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            PhoneInfoUtils.showToast(getException().message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a GET where sid carries the device's saas id, not the department as in deleteDev;
     * storeId carries the department. name and oname are the new and old names.
     */
    fun rename(id:String,text:String,oname:String) {
        try {
            var sid=Common.getParam(this,"departmentId")
            // the new name is typed by the user, so it is encoded for the query string
            OkGo.get<ServerResponse<Any>>("https://www.device-cloud.example/api/lighting/device/ReName" + "?sid="+id+"&name="+URLEncoder.encode(text, "UTF-8")+"&oname="+URLEncoder.encode(oname, "UTF-8")+"&storeId="+sid)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            if (body().returnSuccess) {
                                PhoneInfoUtils.showToast("修改设备名称成功", false)
                                adapter.notifyDataSetChanged()
                            } else {
                                PhoneInfoUtils.showToast(
                                    body().returnErrMsg,
                                    false
                                )
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            PhoneInfoUtils.showToast(getException().message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the page value left by the last successful response. For example, after one full
     * page of 20, page is 1, so this asks for the second page.
     */
    override fun onLoadMoreRequested() {
        getDevices1()
    }
    /**
     * Gives the label for type filter positions 1 to 5; any other number gets the last label. Only
     * the last branch of the type popup calls this.
     */
    fun getTexta(type:Int):String {
        if(type==1){
            return "智能灯";
        }
        else if(type==2){
            return "网关";
        }
        else if(type==3){
            return "非智灯";
        }
        else if(type==4){
            return "开关";
        }
        else if(type==5){
            return "传感器";
    }
        else{
            return "其他";
        }
    }

}
