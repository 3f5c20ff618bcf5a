/*
 * Shows the cameras of the currently selected store and lets the user switch store, narrow the
 * list by online state and by name, open a channel's live view and rename a channel. initView
 * wires every view and listener and ends with storePage, which restores the saved store and calls
 * buildData. buildData downloads the store's devices, flattens their channel rows into datall and
 * copies them into data, the list handed to the adapter. The status popup, the search box and
 * pull-to-refresh each rebuild data from datall, and isonline carries the chosen status between
 * them. The chosen store is kept in user params through Common, and buildData reads departmentId
 * from there, so it must be saved before buildData runs.
 */
package com.garlario.tools.activity.monitor

import android.app.AlertDialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.MonitorAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LechengTokenData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.channelrow
import com.garlario.tools.bean.monitordata
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.RecyclerViewNoBugGuideManager
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject
import java.util.stream.Collectors

/**
 * The activity registers itself as the SwipeRefreshLayout's listener, so a pull-down gesture lands
 * in onRefresh.
 */
class MonitorManagementActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_program_manage1
    }

    /**
     * Assigned once in initView, before any listener that calls notifyDataSetChanged is attached;
     * afterwards it is only notified after data has been changed in place.
     */
    lateinit var adapter: MonitorAdapter
    /**
     * The rows currently shown: datall narrowed by the status filter and the search text. It is
     * cleared and refilled, never replaced by a new list, whenever a filter changes or a reload
     * succeeds.
     */
    var data: MutableList<channelrow> = ArrayList() //数据
    /**
     * Every channel row of the last successful load for the selected store, unfiltered. Filters
     * read from it and never change it, so clearing a filter restores rows without a new request.
     */
    var datall: MutableList<channelrow> = ArrayList() //数据
    /**
     * Kept so the next tap on the title can see whether the popup is still open and close it
     * instead of building another one.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    var selectPopup: SelectPopup? = null
    /**
     * Status filter: 5 shows every row, 1 keeps rows whose channelStatus is 1, and 0 keeps all the
     * others. Set by the status popup, reset to 5 by a store change or a refresh, and read by the
     * search box.
     */
    var isonline = 5
    /**
     * Filled by storePage from CommonUtil; its index positions match the popup rows, which is how
     * a tapped position is turned back into a store.
     */
    var storePageList: MutableList<storePage> = ArrayList() //店铺集合

    override fun initData() {}

    /**
     * Order matters here: the adapter exists before the item listeners are attached, and storePage
     * runs last, so the first load finds every listener and the search box already wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@MonitorManagementActivity, ContextCompat.getColor(this@MonitorManagementActivity, R.color.status))
        val centreTitle = findViewById<TextView>(R.id.title_centre)
        centreTitle.text = "云端安防"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val tv_tips = findViewById<TextView>(R.id.tv_tips)
        tv_tips.text = "暂无监控～"
        val iv_btn = findViewById<TextView>(R.id.iv_btn)
        iv_btn.setVisibility(View.GONE)

        //适配器
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setItemAnimator(DefaultItemAnimator())
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(RecyclerViewNoBugGuideManager(this, 2))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(10))
        adapter = MonitorAdapter(data)
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)

        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        //展开下拉列表图标
        val sanjiao = findViewById<ImageView>(R.id.sanjiao)
        sanjiao.setVisibility(View.VISIBLE)
        // Tapping the title toggles the store popup: an open popup is only closed; otherwise a
        // fresh popup is built over the current storePageList. With no stores nothing opens.
        findViewById<TextView>(R.id.title_centre).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //展开更多列表
                if (topMiddlePopup != null) {
                    if (topMiddlePopup!!.isShowing) {
                        topMiddlePopup!!.dismiss()
                        return
                    }
                }
                if (storePageList.size > 0) {
                    // The popup gets storePageList itself, and the listener maps the tapped
                    // position straight back into that list.
                    topMiddlePopup = TopMiddlePopup(this@MonitorManagementActivity, object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, items: Int) {
                            // These params are what buildData and storePage read later;
                            // departmentId becomes the storeId of the next request, so all of them
                            // are written before buildData is called below.
                            Common.setUserParam(this@MonitorManagementActivity, "departmentId", storePageList[items].id.toString())
                            Common.setUserParam(this@MonitorManagementActivity, "departmentName", storePageList[items].name)
                            Common.setUserParam(this@MonitorManagementActivity, "hkGroupId", storePageList[items].hkGroupId)
                            Common.setUserParam(this@MonitorManagementActivity, "projectId", storePageList[items].homeId)
                            Common.setUserParam(this@MonitorManagementActivity, "lightingType", storePageList[items].lightingType)
                            // Clears every flag first so that only the tapped store is left marked
                            // as checked.
                            for (i in storePageList.indices) {
                                storePageList[i].checkFlag = false
                            }
                            storePageList[items].checkFlag = true
                            val title = findViewById<TextView>(R.id.title_centre)
                            title.text = storePageList[items].name
                            val view11 = findViewById<TextView>(R.id.view11)
                            // The label and the status filter go back to 全部.
                            isonline = 5
                            view11.setText("全部")
                            findViewById<TextView>(R.id.view11).setTextColor(ContextCompat.getColor(this@MonitorManagementActivity, R.color.black))
                            // Reloads the new store's cameras. The search text is not touched
                            // here, and a successful load shows every row unfiltered until the
                            // next filter change.
                            buildData()
                            topMiddlePopup!!.dismiss()
                        }
                    }, storePageList)
                    // Anchored under the title it was opened from.
                    topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
                }
            }
        })
        // The status label doubles as the button that opens the status popup and as the display of
        // the active choice, in black for all, green for online and red for offline.
        val view11 = findViewById<TextView>(R.id.view11)!!
        view11.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A new status popup is created on each tap. Position 0 means all, 1 online and
                // any other position offline; each branch also applies the current search text, so
                // the status and name filters stack.
                selectPopup = SelectPopup(this@MonitorManagementActivity, object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, items: Int) {
                        if (items == 0) {
                            data.clear()
                            isonline = 5
                            // String.contains is case-sensitive, and an empty search box matches
                            // every name. For example, with the box holding "门" a row named "前门"
                            // stays and one named "后院" goes.
                            data.addAll(datall.stream().filter { channelrow: channelrow -> channelrow.channelName.contains(findViewById<EditText>(R.id.edt_name).getText().toString()) }.collect(Collectors.toList()))
                            val view11 = findViewById<TextView>(R.id.view11)
                            view11.setText("全部")
                            findViewById<TextView>(R.id.view11).setTextColor(ContextCompat.getColor(this@MonitorManagementActivity, R.color.black))
                            this@MonitorManagementActivity.adapter.notifyDataSetChanged()
                        } else if (items == 1) {
                            data.clear()
                            isonline = 1
                            // Online means channelStatus equal to 1; the offline branch below
                            // keeps every other status, so the two choices together cover all rows
                            // of datall.
                            data.addAll(datall.stream().filter { channelrow: channelrow -> channelrow.channelName.contains(findViewById<EditText>(R.id.edt_name).getText().toString()) }.filter { channelrow: channelrow -> channelrow.channelStatus === 1 }.collect(Collectors.toList()))
                            val view11 = findViewById<TextView>(R.id.view11)
                            view11.setText("在线")
                            findViewById<TextView>(R.id.view11).setTextColor(ContextCompat.getColor(this@MonitorManagementActivity, R.color.green))
                            this@MonitorManagementActivity.adapter.notifyDataSetChanged()
                        } else {
                            isonline = 0
                            data.clear()
                            data.addAll(datall.stream().filter { channelrow: channelrow -> channelrow.channelName.contains(findViewById<EditText>(R.id.edt_name).getText().toString()) }.filter { channelrow: channelrow -> channelrow.channelStatus !== 1 }.collect(Collectors.toList()))
                            val view11 = findViewById<TextView>(R.id.view11)
                            view11.setText("离线")
                            findViewById<TextView>(R.id.view11).setTextColor(ContextCompat.getColor(this@MonitorManagementActivity, R.color.red))
                            this@MonitorManagementActivity.adapter.notifyDataSetChanged()
                        }
                        // Switches to the empty placeholder when the chosen filters leave no rows,
                        // and back to the list otherwise.
                        noData()
                    }
                })
                // Anchored under the status label.
                selectPopup!!.show(findViewById<TextView>(R.id.view11))
            }
        })

        //item点击
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // A tap on a row decides between live view and a toast. A row is playable when its
            // bill is 1, when the uniset param is "1", or when bill is null; a row with bill 2 and
            // grace above 0 is also playable. Playable rows still need channelStatus 1, otherwise
            // the "device offline" toast shows.
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, items: Int) {
                if (data[items].bill == 1 || Common.getParam(this@MonitorManagementActivity, "uniset").equals("1") || data[items].bill == null) {
                    when (data[items].channelStatus) {
                        // videoType "HK" and any value other than "DH" open RealPlayActivity; only
                        // "DH" goes to DahuaMonitorActivity, which first needs a stored
                        // lechengtoken.
                        1 -> if (data[items].videoType.equals("HK")) {
                            startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                    .putExtra("deviceSerial", data[items].deviceSerial)
                                    .putExtra("channelNo", data[items].channelNo)
                                    .putExtra("channelName", data[items].channelName))
                        } else if (data[items].videoType.equals("DH")) {
                            // An empty lechengtoken param means none has been fetched yet: a POST
                            // with an empty JSON body asks for one, the token is saved, and only
                            // then is the player started. Once a token is stored, later taps skip
                            // the request and open the player at once.
                            if (Common.getParam(this@MonitorManagementActivity, "lechengtoken").equals("")) {
                                val jsonObject = JSONObject()
                                OkGo.post<LechengTokenData>("https://www.shop-cloud.example/api/security/videoDh/getLechangeToken")
                                        .tag(this@MonitorManagementActivity)
                                        .upJson(jsonObject)
                                        .execute(object : JsonCallback<LechengTokenData>() {
                                            override fun onSuccess(response: Response<LechengTokenData>?) {
                                                if (response != null) {
                                                    Common.setUserParam(this@MonitorManagementActivity, "lechengtoken", response.body().data.token)
                                                    // The row is looked up by position when the response
                                                    // arrives, not when the tap happened.
                                                    startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                                            .putExtra("deviceSerial", data[items].deviceSerial)
                                                            .putExtra("channelNo", data[items].channelNo)
                                                            .putExtra("channelName", data[items].channelName))
                                                }
                                            }

                                            // A failed token request opens no player and shows
                                            // the error message.
                                            override fun onError(response: Response<LechengTokenData>?) {
                                                // A null response shows nothing, so the tap then has
                                                // no visible result.
                                                if (response != null) {
                                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                                }
                                            }
                                        })
                            } else {
                                startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                        .putExtra("deviceSerial", data[items].deviceSerial)
                                        .putExtra("channelNo", data[items].channelNo)
                                        .putExtra("channelName", data[items].channelName))
                            }
                        } else {
                            // Fallback for any video type other than "HK" and "DH": the same
                            // player as "HK".
                            startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                    .putExtra("deviceSerial", data[items].deviceSerial)
                                    .putExtra("channelNo", data[items].channelNo)
                                    .putExtra("channelName", data[items].channelName))
                        }
                        else -> showToast("设备不在线!", false)
                    }
                } else if (data[items].bill == 2 && data[items].grace > 0) {
                    when (data[items].channelStatus) {
                        1 -> if (data[items].videoType.equals("HK")) {
                            startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                    .putExtra("deviceSerial", data[items].deviceSerial)
                                    .putExtra("channelNo", data[items].channelNo)
                                    .putExtra("channelName", data[items].channelName))
                        } else if (data[items].videoType.equals("DH")) {
                            if (Common.getParam(this@MonitorManagementActivity, "lechengtoken").equals("")) {
                                val jsonObject = JSONObject()
                                OkGo.post<LechengTokenData>("https://www.shop-cloud.example/api/security/videoDh/getLechangeToken")
                                        .tag(this@MonitorManagementActivity)
                                        .upJson(jsonObject)
                                        .execute(object : JsonCallback<LechengTokenData>() {
                                            override fun onSuccess(response: Response<LechengTokenData>?) {
                                                if (response != null) {
                                                    Common.setUserParam(this@MonitorManagementActivity, "lechengtoken", response.body().data.token)
                                                    startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                                            .putExtra("deviceSerial", data[items].deviceSerial)
                                                            .putExtra("channelNo", data[items].channelNo)
                                                            .putExtra("channelName", data[items].channelName))
                                                }
                                            }

                                            override fun onError(response: Response<LechengTokenData>?) {
                                                if (response != null) {
                                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                                }
                                            }
                                        })
                            } else {
                                startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                        .putExtra("deviceSerial", data[items].deviceSerial)
                                        .putExtra("channelNo", data[items].channelNo)
                                        .putExtra("channelName", data[items].channelName))
                            }
                        } else {
                            startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                    .putExtra("deviceSerial", data[items].deviceSerial)
                                    .putExtra("channelNo", data[items].channelNo)
                                    .putExtra("channelName", data[items].channelName))
                        }
                        else -> showToast("设备不在线!", false)
                    }
                } else {
                    // Reached by rows that are not playable: bill 0 shows "device unsubscribed",
                    // and every other bill, such as 2 with no grace left or a value other than 0,
                    // 1 or 2, shows "device expired".
                    if (data[items].bill == 0) {
                        showToast("设备已退订", false)
                    } else {
                        showToast("设备已到期", false)
                    }
                }
            }
        })
        //二级事件点击
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            // Child views get their own handler: iv1 applies the same billing, status and
            // video-type rules as a tap on the whole row, and iv_send opens the rename dialog.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, items: Int) {
                when (view.getId()) {
                    // Same decision tree as the row click, so a change to the billing or player
                    // rules has to be made in both handlers to keep the two taps consistent.
                    R.id.iv1 -> if (data[items].bill == 1 || Common.getParam(this@MonitorManagementActivity, "uniset").equals("1") || data[items].bill == null) {
                        when (data[items].channelStatus) {
                            1 ->
                                if (data[items].videoType.equals("HK")) {
                                    startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                            .putExtra("deviceSerial", data[items].deviceSerial)
                                            .putExtra("channelNo", data[items].channelNo)
                                            .putExtra("channelName", data[items].channelName))
                                } else if (data[items].videoType.equals("DH")) {
                                    if (Common.getParam(this@MonitorManagementActivity, "lechengtoken").equals("")) {
                                        val jsonObject = JSONObject()
                                        OkGo.post<LechengTokenData>("https://www.shop-cloud.example/api/security/videoDh/getLechangeToken")
                                                .tag(this@MonitorManagementActivity)
                                                .upJson(jsonObject)
                                                .execute(object : JsonCallback<LechengTokenData>() {
                                                    override fun onSuccess(response: Response<LechengTokenData>?) {
                                                        if (response != null) {
                                                            Common.setUserParam(this@MonitorManagementActivity, "lechengtoken", response.body().data.token)
                                                            startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                                                    .putExtra("deviceSerial", data[items].deviceSerial)
                                                                    .putExtra("channelNo", data[items].channelNo)
                                                                    .putExtra("channelName", data[items].channelName))
                                                        }
                                                    }

                                                    override fun onError(response: Response<LechengTokenData>?) {
                                                        if (response != null) {
                                                            PhoneInfoUtils.showToast(response.exception.message, false)
                                                        }
                                                    }
                                                })
                                    } else {
                                        startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                                .putExtra("deviceSerial", data[items].deviceSerial)
                                                .putExtra("channelNo", data[items].channelNo)
                                                .putExtra("channelName", data[items].channelName))
                                    }
                                } else {
                                    startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                            .putExtra("deviceSerial", data[items].deviceSerial)
                                            .putExtra("channelNo", data[items].channelNo)
                                            .putExtra("channelName", data[items].channelName))
                                }
                            else -> showToast("设备不在线!", false)
                        }
                    } else if (data[items].bill == 2 && data[items].grace > 0) {
                        when (data[items].channelStatus) {
                            1 -> if (data[items].videoType.equals("HK")) {
                                startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                        .putExtra("deviceSerial", data[items].deviceSerial)
                                        .putExtra("channelNo", data[items].channelNo)
                                        .putExtra("channelName", data[items].channelName))
                            } else if (data[items].videoType.equals("DH")) {
                                if (Common.getParam(this@MonitorManagementActivity, "lechengtoken").equals("")) {
                                    val jsonObject = JSONObject()
                                    OkGo.post<LechengTokenData>("https://www.shop-cloud.example/api/security/videoDh/getLechangeToken")
                                            .tag(this@MonitorManagementActivity)
                                            .upJson(jsonObject)
                                            .execute(object : JsonCallback<LechengTokenData>() {
                                                override fun onSuccess(response: Response<LechengTokenData>?) {
                                                    if (response != null) {
                                                        Common.setUserParam(this@MonitorManagementActivity, "lechengtoken", response.body().data.token)
                                                        startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                                                .putExtra("deviceSerial", data[items].deviceSerial)
                                                                .putExtra("channelNo", data[items].channelNo)
                                                                .putExtra("channelName", data[items].channelName))
                                                    }
                                                }

                                                override fun onError(response: Response<LechengTokenData>?) {
                                                    if (response != null) {
                                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                                    }
                                                }
                                            })
                                } else {
                                    startActivity(Intent(this@MonitorManagementActivity, DahuaMonitorActivity::class.java)
                                            .putExtra("deviceSerial", data[items].deviceSerial)
                                            .putExtra("channelNo", data[items].channelNo)
                                            .putExtra("channelName", data[items].channelName))
                                }
                            } else {
                                startActivity(Intent(this@MonitorManagementActivity, RealPlayActivity::class.java)
                                        .putExtra("deviceSerial", data[items].deviceSerial)
                                        .putExtra("channelNo", data[items].channelNo)
                                        .putExtra("channelName", data[items].channelName))
                            }
                            else -> showToast("设备不在线!", false)
                        }
                    } else {
                        if (data[items].bill == 0) {
                            showToast("设备已退订", false)
                        } else {
                            showToast("设备已到期", false)
                        }
                    }
                    // The second argument picks the rename endpoint inside showDialogs: 1 for "HK"
                    // rows, 2 for every other video type. The row's current name goes along as the
                    // old name and pre-fills the box.
                    R.id.iv_send -> if (data[items].videoType.equals("HK")) {
                        showDialogs(2, 1, data[items].channelNo, data[items].deviceSerial, data[items].channelName)
                    } else {
                        showDialogs(2, 2, data[items].channelNo, data[items].deviceSerial, data[items].channelName)
                    }
                }
            }
        })

        //监听输入框变化
        val edt_name = findViewById<EditText>(R.id.edt_name)!!
        // Only afterTextChanged does work; it re-filters datall on every edit, so typing never
        // sends a request.
        edt_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty box restores every row that passes the status filter, with no name
                // filter at all.
                if (s.toString().equals("")) {
                    data.clear()
                    // Matches the popup's filter: online keeps status 1 and offline keeps every
                    // status other than 1.
                    if (isonline != 5) {
                        data.addAll(datall.stream()
                                .filter { channelrow: channelrow -> if (isonline == 1) channelrow.channelStatus === 1 else channelrow.channelStatus !== 1 }.collect(Collectors.toList()))
                    } else {
                        data.addAll(datall)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // Status filter first, then name: with isonline 1 and the text "门", only rows
                    // with channelStatus 1 whose name contains "门" remain. The text is read again
                    // from the box, which holds the same content as s.
                    data.clear()
                    if (isonline != 5) {
                        data.addAll(datall.stream()
                                .filter { channelrow: channelrow -> if (isonline == 1) channelrow.channelStatus === 1 else channelrow.channelStatus !== 1 }
                                .filter { channelrow: channelrow -> channelrow.channelName.contains(findViewById<EditText>(R.id.edt_name).getText().toString()) }.collect(Collectors.toList()))
                    } else {
                        data.addAll(datall.stream()
                                .filter { channelrow: channelrow -> channelrow.channelName.contains(findViewById<EditText>(R.id.edt_name).getText().toString()) }.collect(Collectors.toList()))
                    }
                    adapter.notifyDataSetChanged()
                }
                // Runs after both branches so the placeholder follows the filtered row count.
                noData()
            }
        })
        // Starts the first load; storePage only calls buildData when a store matches the saved
        // hkGroupId.
        storePage()
    }

    //下拉刷新
    override fun onRefresh() {
        // Resets the status filter, its label and the search box before reloading. setText("") fires the
        // TextWatcher, which rebuilds data from the old datall before the new request returns.
        val view11 = findViewById<TextView>(R.id.view11)
        view11.setText("全部")
        isonline = 5
        findViewById<EditText>(R.id.edt_name).setText("")
        buildData()
    }

    //获取全部
    fun buildData() {
        // The try covers only building and sending the request; the callbacks run later, so
        // exceptions thrown inside them are not caught here.
        try {
            // The spinner is turned on before the store check. An empty departmentId turns it
            // off again and returns with no request sent.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
            val storeId = Common.getParam(this@MonitorManagementActivity, "departmentId")
            if (storeId.equals("")) {
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                return
            }
            // storeId is appended to the query string as it is, with no encoding.
            OkGo.get<ServerResponse<List<monitordata>>>("https://www.shop-cloud.example/api/security/video/getAllList?storeId=" + storeId)
                    .tag(this@MonitorManagementActivity)
                    .execute(object : JsonCallback<ServerResponse<List<monitordata>>>() {
                        // A reply with returnSuccess true replaces both lists; a false flag only
                        // shows the server's message and leaves the lists as they were. The
                        // spinner is stopped in either case, and also when the response is null.
                        override fun onSuccess(response: Response<ServerResponse<List<monitordata>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // Leaves the empty state before the lists are refilled; noData
                                    // below hides the list again if no rows remain.
                                    findViewById<LinearLayout>(R.id.ll_no_data).setVisibility(View.GONE)
                                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)

                                    val list_child = response.body().data
                                    // A null device list and an empty one are handled alike: both
                                    // lists are cleared and the adapter notified.
                                    if (list_child != null && !list_child.isEmpty()) {
                                        data.clear()
                                        datall.clear()
                                        // Each device carries bill and grace; they are copied onto
                                        // each of its channel rows so the click handlers can judge
                                        // a single row. For example, a device with bill 2, grace 3
                                        // and two channels yields two rows each holding bill 2 and
                                        // grace 3. channelRows is asserted non-null for every
                                        // device.
                                        for (i in list_child.indices) {
                                            for (j in list_child[i].channelRows!!.indices) {
                                                list_child[i].channelRows!![j].bill = list_child[i].bill
                                                list_child[i].channelRows!![j].grace = list_child[i].grace
                                            }
                                            data.addAll(list_child[i].channelRows!!)
                                        }
                                        // datall receives the same rows as data, so a fresh load
                                        // starts with no filter applied, whatever isonline holds.
                                        datall.addAll(data)
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        // Hides both the list and ll_no_data; noData right after
                                        // then shows lay_nodata, because data is now empty.
                                        data.clear()
                                        datall.clear()
                                        adapter.notifyDataSetChanged()
                                        findViewById<LinearLayout>(R.id.ll_no_data).setVisibility(View.GONE)
                                        findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
                                    }
                                    // Runs for both the filled and the empty result, after the
                                    // adapter has been notified.
                                    noData()
                                } else {
                                    //数据异常
                                    showToast(response.body().returnErrMsg, false)
                                }
                            }
                            // Stops the spinner turned on at the start of buildData, whether or
                            // not the reply carried usable data.
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) {
                                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                                }
                            }
                        }

                        // A failed request keeps the previous rows; noData still runs so the
                        // placeholder matches whatever data holds.
                        override fun onError(response: Response<ServerResponse<List<monitordata>>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                            noData()
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing()) {
                                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a dialog from custom_dialog_reject_plan. type selects the texts: 1 sets the new-plan
     * title, 2 the camera-rename title, any other value the delete-plan title and message. For
     * type 2 the confirm button sends the rename, and type2 chooses its endpoint: 1 posts the
     * number as channelNo, any other value posts it as channelId to the second endpoint.
     */
    fun showDialogs(type: Int, type2: Int, channelNo: Int, deviceSerial: String?, name: String?) {
        val alertDialog = AlertDialog.Builder(this).create()
        val inflate: View = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(inflate, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing; its window is sized
        // afterwards in both cases.
        if (!isFinishing) {
            alertDialog.show()
        }
        val windowManager = windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val width = defaultDisplay.width
        val attributes = alertDialog.window!!.attributes
        // When CommonUtil.isPad reports true the width is a fixed 900 px; otherwise it is five
        // sixths of the screen width, e.g. 1080 − 1080/6 = 1080 − 180 = 900 px. Height follows the
        // content and the dialog is centred.
        if (CommonUtil.isPad(this@MonitorManagementActivity)) {
            attributes.width = 900
        } else {
            attributes.width = width - width / 6
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = attributes
        val splashDialogTitle: TextView = inflate.findViewById(R.id.tv_message)
        val tv: TextView = inflate.findViewById(R.id.tv)
        val edt_name: EditText = inflate.findViewById(R.id.edt_content)
        // In the rename case the box is pre-filled with the current name, so the user edits it
        // rather than typing it again.
        when (type) {
            1 -> {
                splashDialogTitle.text = "新建方案"
                edt_name.setHint("请输入方案名称")
            }
            2 -> {
                splashDialogTitle.text = "编辑摄像头名称"
                edt_name.setHint("请输入摄像头名称")
                edt_name.setText(name)
            }
            else -> {
                splashDialogTitle.text = "删除方案"
                tv.text = "您确定删除该方案吗？删除后不可恢复。"
            }
        }
        val splashDialogLeft: TextView = inflate.findViewById(R.id.splash_dialog_left)
        val splash_dialog_right: TextView = inflate.findViewById(R.id.splash_dialog_right)
        // The confirm button checks the box, then posts the rename. An empty box shows a prompt
        // and sends nothing; a box holding only spaces passes the check.
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (type == 2) {
                    if (type2 == 1) {
                        if (edt_name.getText().toString().length == 0) {
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        // The request carries the serial, the channel number, the old name as
                        // oname, the saved departmentId as storeId and the new name as
                        // channelName.
                        val storeId = Common.getParam(this@MonitorManagementActivity, "departmentId")
                        val jsonObject = JSONObject()
                        jsonObject.put("deviceSerial", deviceSerial)
                        jsonObject.put("channelNo", channelNo)
                        jsonObject.put("oname", name)
                        jsonObject.put("storeId", storeId)
                        jsonObject.put("channelName", edt_name.getText().toString())
                        OkGo.post<ServerResponse<Any>>("https://www.shop-cloud.example/api/security/video/updateChanneName") //修改摄像头名称
                                .tag(this@MonitorManagementActivity)
                                .upJson(jsonObject)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                        // Only a successful reply closes the dialog; onRefresh
                                        // then clears the search box and status filter and
                                        // reloads, so the new name appears. On a failed reply the
                                        // dialog stays open with the typed text for another try.
                                        if (response.body().returnSuccess) {
                                            alertDialog.dismiss()
                                            PhoneInfoUtils.showToast("编辑成功", false)
                                            onRefresh()
                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                        }
                                    }

                                    // Transport errors show the exception message and leave the
                                    // dialog open.
                                    override fun onError(response: Response<ServerResponse<Any>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                })
                    } else {
                        // Same check and request body as the branch above, except that the channel
                        // number is sent under channelId and the request goes to the second rename
                        // endpoint.
                        if (edt_name.getText().toString().length == 0) {
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        val storeId = Common.getParam(this@MonitorManagementActivity, "departmentId")
                        val jsonObject = JSONObject()
                        jsonObject.put("deviceSerial", deviceSerial)
                        jsonObject.put("channelId", channelNo) //乐橙
                        jsonObject.put("oname", name)
                        jsonObject.put("storeId", storeId)
                        jsonObject.put("channelName", edt_name.getText().toString())
                        OkGo.post<ServerResponse<Any>>("https://www.shop-cloud.example/api/security/videoDh/updateChanneName") //乐橙修改摄像头名称
                                .tag(this@MonitorManagementActivity)
                                .upJson(jsonObject)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    // Success and failure are handled exactly as in the branch
                                    // above.
                                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                        if (response.body().returnSuccess) {
                                            alertDialog.dismiss()
                                            PhoneInfoUtils.showToast("编辑成功", false)
                                            onRefresh()
                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                        }
                                    }

                                    override fun onError(response: Response<ServerResponse<Any>>) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                })
                    }
                }
            }
        })
        // Cancel only dismisses; setCancelable(true) also lets the back key close the dialog
        // without sending anything.
        splashDialogLeft.setOnClickListener { alertDialog.dismiss() }
        // For type 2 the message text is hidden and the edit box shown; other types leave both
        // views as the layout sets them.
        if (type == 2) {
            tv.visibility = View.GONE
            edt_name.setVisibility(View.VISIBLE)
        }
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    //加载店铺
    private fun storePage() {
        // Refills storePageList from CommonUtil and picks the store whose hkGroupId equals the
        // saved one, saving its id, name and hkGroupId and loading it. Unlike the store popup, it
        // does not write projectId or lightingType.
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this@MonitorManagementActivity))
        if (storePageList.size > 0) {
            val hkGroupId = Common.getParam(this@MonitorManagementActivity, "hkGroupId")
            for (i in storePageList.indices) {
                // The loop does not stop at a match: if several stores share the saved hkGroupId,
                // each is selected and loaded in turn and the last one stays. With no match
                // nothing loads and the title keeps "云端安防".
                if (hkGroupId.equals(storePageList[i].hkGroupId)) {
                    Common.setUserParam(this@MonitorManagementActivity, "departmentId", storePageList[i].id.toString())
                    Common.setUserParam(this@MonitorManagementActivity, "departmentName", storePageList[i].name)
                    Common.setUserParam(this@MonitorManagementActivity, "hkGroupId", storePageList[i].hkGroupId)
                    for (j in storePageList.indices) {
                        storePageList[j].checkFlag = false
                    }
                    // The matched store becomes the flagged one, as the store popup does on a tap.
                    storePageList[i].checkFlag = true
                    val title = findViewById<TextView>(R.id.title_centre)
                    title.text = storePageList[i].name
                    buildData()
                }
            }
        } else {
            // An empty store list only shows a toast; no request is made and the list stays empty.
            showToast("暂无店铺", false)
        }
    }

    /**
     * Shows lay_nodata in place of the list whenever data is empty, and the list otherwise. The
     * null checks skip the toggle if either view is missing from the layout.
     */
    fun noData() {
        if (findViewById<LinearLayout>(R.id.lay_nodata) != null && findViewById<RecyclerView>(R.id.recyclerView) != null) {
            // Counts data, not datall, so a filter that hides every row also brings up the
            // placeholder.
            if (data.size == 0) {
                findViewById<LinearLayout>(R.id.lay_nodata).setVisibility(View.VISIBLE)
                findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
            } else {
                findViewById<LinearLayout>(R.id.lay_nodata).setVisibility(View.GONE)
                findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
            }
        }
    }
}
