/*
 * Lets the user pick a replacement device for an existing one in a room, using a filterable, paged
 * list fetched from the lighting API, and then asks the server to swap them. initView reads the
 * old device's serial, room and type from the launching intent and wires up the search button, the
 * type filter popup, swipe-to-refresh and load-more, which all end in getDevices1. getDevices1
 * posts the current page and filters; its callback fills the shared dataTuya list through
 * transformData and updates the paging state and the empty view. Tapping a row marks it as the
 * only selected device, and the save button opens showDialog, which sends the replacement request
 * and opens BackupsResultActivity with the outcome.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.LightingDevicesAdapter11
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_devchoose.*
import org.json.JSONObject

/**
 * Acts as its own swipe-refresh and load-more listener, so pull-to-refresh and scrolling to the
 * end both come back into onRefresh and onLoadMoreRequested, and both of those reuse getDevices1.
 */
class DevChooseActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var loadingDialog: LoadingDialog
    /**
     * Zero-based value sent as curPage. Every filter change, search and refresh puts it back to 0,
     * so the next response replaces the list instead of appending to it.
     */
    var page = 0
    /**
     * Counter for list requests. Each getDevices1 call takes the next value, and onSuccess drops
     * any response whose value is no longer the latest one.
     */
    private var requestSeq = 0
    var selectPopup: SelectPopup? = null
    var selectPopup1: SelectPopup1? = null
    var name = ""
    /**
     * Backing list shared by the adapter, the selection logic and showDialog. A row's rnFind flag
     * marks the chosen replacement.
     */
    val dataTuya = mutableListOf<LightDevData.DataBean>()
    /**
     * Updated on every keystroke, but sent to the server only when a request is made (search,
     * refresh, load more or resume).
     */
    var searchname=""
    var isonline=""
    /**
     * Device type code sent as "type". It starts as the intent's value and is replaced by the type
     * popup, where an empty string stands for no type filter.
     */
    var istype=""
    var id=""
    /**
     * Serial of the device being replaced. It is compared with each row's deviceSaasId so the
     * device can't replace itself, and it is sent as "device" in the replacement request.
     */
    var getawaySn=""
    var roomId=""
    lateinit var adapter: LightingDevicesAdapter11
    override fun getLayoutId(): Int {
        return R.layout.activity_devchoose
    }

    override fun initData() {

    }

    /**
     * Reloads on every resume, including the first show after initView. It uses whatever page and
     * filters are current at that moment.
     */
    override fun onResume() {
        super.onResume()
        getDevices1()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        )
        title_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The launching Intent must carry all five extras. A missing one makes the !! throw and
        // the activity fails to start.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        istype = intent.getStringExtra("istype")!!
        title_centre.setText("选择替换设备")
        edt_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only stores the text. The list is not filtered until the search button or another
            // request runs.
            override fun afterTextChanged(s: Editable?) {
                searchname = s.toString()
            }

        })
        // Starts a new search from the first page, so the response clears the list instead of
        // appending.
        search.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                page=0
                getDevices1()
            }
        })
        recyclerView.layoutManager =
            RecyclerViewNoBugLinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        adapter = LightingDevicesAdapter11(dataTuya)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, recyclerView)
        // Keeps at most one row selected. A tap clears rnFind on every row and then sets it on the
        // tapped one, so showDialog finds at most one device.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (getawaySn.equals(dataTuya[position]!!.deviceSaasId)) {
                showToast("不能选择同一个设备！", false)
            } else {
                for (i in 0 until dataTuya.size) {
                    dataTuya[i]!!.rnFind = false
                }
                dataTuya[position]!!.rnFind = true
                adapter!!.notifyDataSetChanged()
            }
        }
        // This filter view is hidden, so its popup can't be opened from the screen, even though
        // its listener is still set below.
        view11.setVisibility(View.GONE)
        // The save button only opens the confirmation. showDialog checks that a row is selected
        // first.
        tv_save.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showDialog()
            }
        })
        // Sets isonline and the label colour from the popup position (0, 1, or any other value),
        // then reloads from page 0.
        view11.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                selectPopup = SelectPopup(this@DevChooseActivity,object :
                    BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?,
                        view: View?,
                        position: Int
                    ) {
                        when (position) {
                            0 -> {
                                isonline=""
                                page=0
                                view11.setText("全部")
                                view11.setTextColor(
                                    ContextCompat.getColor(
                                        this@DevChooseActivity, R.color.black
                                    )
                                )
                                getDevices1()
                            }
                            1 -> {
                                isonline="1"
                                page=0
                                view11.setText("在线")
                                view11.setTextColor(
                                    ContextCompat.getColor(
                                        this@DevChooseActivity, R.color.green
                                    )
                                )
                                getDevices1()
                            }
                            else -> {
                                isonline="2"
                                page=0
                                view11.setText("离线")
                                view11.setTextColor(
                                    ContextCompat.getColor(
                                        this@DevChooseActivity, R.color.red
                                    )
                                )
                                getDevices1()
                            }
                        }
                    }
                })
                selectPopup!!.show(view11)

            }
        })
        view111.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectPopup1 = SelectPopup1(this@DevChooseActivity,object :
                    BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?,
                        view: View?,
                        position: Int
                    ) {
                        // Maps a popup position to a type code and label. Position 0 clears the
                        // filter, positions 6 to 15 have fixed codes and labels, and every other
                        // position falls through to the last branch.
                        if (position==0){
                            istype=""
                            page=0
                            view111.setText("全部")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.black
                                )
                            )
                            getDevices1()
                        }else if (position==6){
                            istype="110"
                            page=0
                            view111.setText("空调网关")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==7){
                            istype="111"
                            page=0
                            view111.setText("空调")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==8){
                            istype="112"
                            page=0
                            view111.setText("射频网关")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==9){
                            istype="113"
                            page=0
                            view111.setText("自发电开关")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==10){
                            istype="103"
                            page=0
                            view111.setText("窗帘")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==11){
                            istype="118"
                            page=0
                            view111.setText("窗帘控制器")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==12){
                            istype="119"
                            page=0
                            view111.setText("空开控制器")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==13){
                            istype="120"
                            page=0
                            view111.setText("空开")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==14){
                            istype="109"
                            page=0
                            view111.setText("恒温控制器")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else if (position==15){
                            istype="6"
                            page=0
                            view111.setText("其他")
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }else{
                            // Fallback for positions not handled above. The code is the position
                            // minus one, so position 1 sends "0" and position 3 sends "2".
                            istype=(position-1).toString()
                            page=0
                            // The label comes from getTexta using the unshifted position.
                            // Positions 1 to 5 get their own label, and anything else, such as a
                            // position above 15, gets the final default label.
                            val a=getTexta(position)
                            view111.setText(a)
                            view111.setTextColor(
                                ContextCompat.getColor(
                                    this@DevChooseActivity, R.color.red
                                )
                            )
                            getDevices1()
                        }
                    }
                })
                selectPopup1!!.show(view111)
            }
        })
    }
    /**
     * Builds the list request from the current page, search text, room, type and store, and posts
     * it. The callback either replaces or extends dataTuya depending on page. Exceptions thrown
     * while building or enqueueing are caught and only printed.
     */
    fun getDevices1() {
        try {
            val storeId = Common.getParam(this, "departmentId")
            // Takes a new sequence number before the post, so any reply still in flight from an
            // earlier call is ignored by onSuccess.
            val seq = ++requestSeq
            // Shows the refresh spinner for every load, including load-more and filter changes.
            // Each callback path clears it again.
            refreshLayout.isRefreshing = true
            val jsonObject = JSONObject()
            jsonObject.put("curPage", page)
            jsonObject.put("name", searchname)
            jsonObject.put("pageSize", 20)
            jsonObject.put("roomId", roomId)
            // The online flag is always sent as "1", whatever the online filter is set to.
            jsonObject.put("onLine", "1")
            jsonObject.put("type", istype)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>("https://www.smartlight-api.example/api/lighting/device/getList").tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        // A stale reply is dropped before it can touch dataTuya, so a slow earlier
                        // request can't overwrite the results of a newer search.
                        if (seq != requestSeq) return
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // A non-empty page is merged in. When page is 0 the old rows are
                                // cleared first and load-more is turned back on, since a previous
                                // short page may have ended it.
                                if (response.body().data.size > 0) {
                                    if (page == 0) {
                                        dataTuya.clear()
                                        adapter.setEnableLoadMore(true)
                                    }
                                    // Appends the rows and resets their flags, so a new first page
                                    // also drops any earlier selection.
                                    transformData(response.body().data)
                                    if (refreshLayout != null) {
                                        if (refreshLayout.isRefreshing) {
                                            refreshLayout.isRefreshing = false
                                        }
                                    }

                                    num.text="设备数量："+dataTuya.size
                                    // The check uses the total accumulated list size, not the size
                                    // of this response. A first reply of 20 rows moves page from 0
                                    // to 1 and keeps load-more active, while a first reply of 12
                                    // rows ends load-more.
                                    if (dataTuya.size>=20){
                                        page++
                                        adapter.loadMoreComplete()
                                        adapter.setOnLoadMoreListener(
                                            this@DevChooseActivity,
                                            recyclerView
                                        )
                                    }else{
                                        // A short first page marks loading as finished, so the
                                        // adapter stops asking for more until a page-0 load turns
                                        // it back on.
                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()
                                    }
                                } else {
                                    if (refreshLayout != null) {
                                        if (refreshLayout.isRefreshing) {
                                            refreshLayout.isRefreshing = false
                                        }
                                    }
                                    // An empty reply only clears the list when it is for page 0,
                                    // such as a search with no matches. An empty later page leaves
                                    // the loaded rows in place and ends load-more.
                                    if (page==0){
                                        dataTuya.clear()
                                        adapter!!.notifyDataSetChanged()
                                    }
                                    num.text="设备数量："+dataTuya.size
                                    adapter.loadMoreComplete()
                                    adapter.loadMoreEnd()
                                    noData()
                                }
                                // Runs after both branches, so the empty view and the count label
                                // always match dataTuya after a successful reply.
                                noData()
                            } else {
                                // A reply whose returnSuccess is false shows the server's message
                                // and marks the load-more attempt as failed. The list is left
                                // unchanged.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                adapter.loadMoreFail()
                            }
                        }
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                    // Network or parse failure. Load-more is marked failed so the adapter can
                    // offer a retry, and the list is kept as it was. This callback doesn't check
                    // the request sequence.
                    override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        adapter.loadMoreFail()
                        if (response != null) {
                            PhoneInfoUtils.showToast(
                                response.exception.message, false

                            )
                        }
                        // Refreshes the empty view after an error, so it shows only if the list
                        // was already empty.
                        noData()
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 数据转换
     */
    private fun transformData(devices: List<LightDevData.DataBean?>) {
        // Null entries in the reply are skipped. Each kept bean is added unselected and with share
        // cleared before the adapter is notified once at the end.
        for (devicesBean in devices) {
            if (devicesBean != null) {
                // Resets the selection flag on new rows so at most one row carries it, and that
                // row must be one the user tapped.
                devicesBean.rnFind=false
                devicesBean.share=false
                dataTuya.add(devicesBean)
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.isRefreshing = false
                    }
                }
            }
        }
        // Updates the empty view and count before the adapter redraws the merged list.
        noData()
        adapter.notifyDataSetChanged()
    }

    /**
     * A refresh is ignored while a load-more is running, so the two requests can't both reset and
     * append to the list.
     */
    override fun onRefresh() {
        if (adapter.isLoading) {
            return
        }
        // Restarts from the first page so the reply replaces the list.
        page=0
        refreshLayout.isRefreshing = true
        getDevices1()
    }

    /*
    更新无数据状态
     */
    fun noData() {
        // The views are null-checked before use, and the count label is refreshed in both cases.
        // An empty list hides the RecyclerView and shows the no-data layout.
        if (lay_nodata != null && recyclerView != null) {
            if (dataTuya.size == 0) {
                num.text="设备数量："+dataTuya.size
                lay_nodata.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                num.text="设备数量："+dataTuya.size
                lay_nodata.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Finds the selected row, and if one exists shows a confirmation dialog whose confirm button
     * posts the replacement and then moves to the result screen.
     */
    private fun showDialog() {
        var device=""
        var num=0
        // Counts the selected rows and keeps the last one's deviceSaasId. Because of the
        // single-select rule, the count is 0 or 1.
        for (x in 0 until dataTuya.size){
            if (dataTuya[x]!!.isRnFind) {
                num += 1
                device = dataTuya[x]!!.deviceSaasId
            }
        }
        // Nothing selected means no dialog is shown, only a toast.
        if (num==0){
            showToast("请选择设备！",false)
            return
        }
        val dialog = this.let {
            val builder = AlertDialog.Builder(it)
            builder.create()
        }
        // Uses a shared dialog layout. Its text input is hidden below, and only the title, message
        // and two buttons are used.
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view,0, 0, 0, 0)
        dialog.setCancelable(true);
        if (!isFinishing)
        {
            // The dialog isn't shown if the activity is finishing. The window sizing below still
            // runs either way.
            dialog.show()
        }
        val wm: WindowManager = windowManager
        val display = wm.defaultDisplay
        val width = display.width
        val window = dialog.window
        val lp = window!!.attributes
        // Tablets get a fixed 900 px width. Phones get five sixths of the screen width, so a 1080
        // px wide screen gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this)){
            lp.width = 900
        }else{
            lp.width = width - width / 6 // 宽度为屏幕的5/6
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度自适应
        lp.gravity = Gravity.CENTER // 设置显示位于屏幕中央
        dialog.window!!.attributes = lp
        val tv_message = view.findViewById<View>(R.id.tv_message) as TextView
        val tv = view.findViewById<View>(R.id.tv) as TextView
        val edt_content = view.findViewById<View>(R.id.edt_content) as EditText
        tv_message.text = "替换设备"
        tv.text = "是否用该设备替换老设备"
        edt_content.visibility = View.GONE
        val splash_dialog_left = view.findViewById<View>(R.id.splash_dialog_left) as TextView
        val splash_dialog_right = view.findViewById<View>(R.id.splash_dialog_right) as TextView
        // Sends the replacement request, then dismisses the dialog straight away without waiting
        // for the reply. The reply itself decides what the result screen shows.
        splash_dialog_right.setOnClickListener {
            try {
                val jsonObject = JSONObject()
                val storeId = Common.getParam(this, "departmentId")
                // The selected row's deviceSaasId is sent as deviceSubs and the old serial as
                // device, together with the store id from saved parameters.
                jsonObject.put("aim",33)
                jsonObject.put("storeId", storeId)
                jsonObject.put("deviceSubs", device)
                jsonObject.put("device", getawaySn)
                OkGo.post<ServerResponse<List<getMyPL>>>("https://www.smartlight-api.example/api/lighting/device/wyRecovery")
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(object : JsonCallback<ServerResponse<List<getMyPL>>?>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>?>) {
                            // Both callbacks open the result screen with the new and old serials
                            // and then close this activity, so the user never comes back to this
                            // list.
                            val intent = Intent(this@DevChooseActivity, BackupsResultActivity::class.java)
                            intent.putExtra("getawaySn", device)
                            intent.putExtra("oldgetawaySn", getawaySn)
                            // Type "1" is used only when the reply body exists and returnSuccess
                            // is true. Every other reply, like the error path, passes "2".
                            intent.putExtra("type", if (response.body()?.returnSuccess == true) "1" else "2")
                            intent.putExtra("name", "替换设备")
                            startActivity(intent)
                            finish()
                        }

                        // On a failed request the exception message is shown first, and then the
                        // same result screen opens with type "2".
                        override fun onError(response: Response<ServerResponse<List<getMyPL>>?>) {
                            PhoneInfoUtils.showToast(
                                response.exception.message, false

                            )
                            val intent = Intent(this@DevChooseActivity, BackupsResultActivity::class.java)
                            intent.putExtra("getawaySn", device)
                            intent.putExtra("oldgetawaySn", getawaySn)
                            intent.putExtra("type", "2")
                            intent.putExtra("name", "替换设备")
                            startActivity(intent)
                            finish()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dismiss()
        }
        splash_dialog_left.setOnClickListener { dialog.dismiss() }
        val winDow = dialog.window
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        winDow!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }
    /**
     * While a refresh is in progress, the load-more request is ended instead of sending a second
     * request. A later page-0 reply turns load-more back on.
     */
    override fun onLoadMoreRequested() {
        if (refreshLayout.isRefreshing) {
            adapter.loadMoreComplete()
            adapter.loadMoreEnd()
            return
        }
        // Asks for the current page. The value was already advanced by the previous reply once the
        // list held 20 or more rows.
        getDevices1()
    }

    /*
   获得设备类型名称
    */
    fun getTexta(i:Int):String{
        // Label for the type filter's fallback positions. Values 1 to 5 have their own label, and
        // any other value, including 0 or anything above 5, returns the last default label.
        var a=""
        when{
            (i==1)-> {
                a="智能灯"
            }
            (i==2)-> {
                a="网关"
            }
            (i==3)-> {
                a="非智灯"
            }
            (i==4)-> {
                a="开关"
            }
            (i==5)-> {
                a="传感器"
            }
            else ->{
                a="其他"
            }
        }
        return a
    }

}
