/*
 * Lists devices fetched from a server in one request, filtered by search text and by an all,
 * offline or online choice. The search button, the IME search action, pull-to-refresh and the
 * radio group each set the shared fields query, status and isOnline, then reach buildData.
 * buildData posts those fields as JSON and, on success, rebuilds the adapter over the returned
 * list. The fields must be set before buildData runs, because it reads them when it builds the
 * request. initView starts the first fetch, and initData only wires the radio group.
 */
package com.garlario.tools.activity.music

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.DevicesManagerAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarGithub
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_device_manager.*
import org.json.JSONObject

class MusicManagerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var devicesManagerAdapter: DevicesManagerAdapter
    var datas: MutableList<deviceList> = ArrayList()
    /**
     * 0 for the all choice and 1 for either online filter; together with isOnline it also picks
     * the adapter mode in onSuccess.
     */
    var status:Int = 0    //状态
    /**
     * The all choice does not reset this, so after choosing offline then all, requests carry
     * status 0 with isOnline 0.
     */
    var isOnline:Int = 1  //在线状态
    /**
     * Sent as name, and read from the edit box only on search, the IME action or a radio change,
     * so typing alone sends nothing.
     */
    private var query = ""

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this, yong_title_layout)
        title_centre.text = "设备管理"
        title_left.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))
        devicesManagerAdapter = DevicesManagerAdapter(datas)
        // Mode 1 matches the starting status 0.
        devicesManagerAdapter.setThreeStatus(1)
        recyclerView.adapter = devicesManagerAdapter
        refreshLayout.setOnRefreshListener(this)

        iv1.setOnClickListener {
            query = edt_content.text.toString()
            buildData()
        }

        // 3 is the IME search action
        edt_content.setOnEditorActionListener { _: TextView, i: Int, _: KeyEvent? ->
            if (3 == i) {
                query = edt_content.text.toString()
                buildData()
            }
            // Returning false does not mark the action as consumed, so the editor's default
            // handling still runs.
            false
        }
        // The first fetch uses the initial fields: status 0, isOnline 1 and empty text.
        onRefresh()
    }

    override fun initData() {
        rg_btn.setOnCheckedChangeListener { _, position ->
            datas.clear()
            // All sets status 0 and mode 1, offline sets status 1, isOnline 0 and mode 3, and
            // online sets status 1, isOnline 1 and mode 2; onSuccess derives the same mode from
            // these fields.
            when (position) {
                R.id.rb_status_1 -> {
                    status = 0
                    //全部
                    devicesManagerAdapter.setThreeStatus(1)
                }

                R.id.rb_status_2 -> {
                    status = 1
                    isOnline = 0
                    //离线
                    devicesManagerAdapter.setThreeStatus(3)
                }
                R.id.rb_status_3 -> {
                    status = 1
                    isOnline = 1
                    //在线
                    devicesManagerAdapter.setThreeStatus(2)
                }
            }
            // The current text is read here too, so switching the filter also applies any unsent
            // search text.
            query = edt_content.text.toString()
            onRefresh()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_manager

    override fun onRefresh() {
        buildData()
    }

    fun buildData() {
        try {
            // Set by hand so the spinner also shows for searches and filter changes, not only
            // pulls; both callbacks turn it off.
            refreshLayout.isRefreshing = true
            val jsonObject = JSONObject()
            // Only this one page is ever requested; no later page is loaded.
            jsonObject.put("curPage", 0)
            jsonObject.put("pageSize", 1000)
            jsonObject.put("name", query)
            jsonObject.put("status", status)
            jsonObject.put("isOnline", isOnline)
            OkGo.post<ServerResponse<List<deviceList>>>("https://www.devices.example/api/api/app/deviceList").tag(this)
                    .upJson(jsonObject.toString())
                    .execute(object :
                            JsonCallback<ServerResponse<List<deviceList>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<deviceList>>>) {

                            // When the server reports failure, its message is shown and the
                            // previous list stays on screen.
                            if (response.body().returnSuccess) {
                                datas.clear()
                                datas.addAll(response.body().data)
                                if (datas.size > 0) {
                                    // A new adapter is made rather than only notifying the old
                                    // one, because the empty branch below may already have
                                    // replaced datas, leaving the old adapter on a stale list.
                                    devicesManagerAdapter = DevicesManagerAdapter(datas)
                                    // For example, status 1 with isOnline 0 gives mode 3, the
                                    // offline display.
                                    devicesManagerAdapter.setThreeStatus(if (status == 0) 1 else if (isOnline == 0) 3 else 2)
                                    recyclerView.adapter = devicesManagerAdapter
                                    devicesManagerAdapter.notifyDataSetChanged()
                                } else {
                                    // An empty result gets a fresh list and an adapter with no
                                    // mode set on it.
                                    datas = ArrayList()
                                    devicesManagerAdapter = DevicesManagerAdapter(datas)
                                    recyclerView.adapter = devicesManagerAdapter
                                    devicesManagerAdapter.notifyDataSetChanged()
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                            if (refreshLayout.isRefreshing)
                                refreshLayout.isRefreshing = false
                        }

                        // On failure the list is left as it was; only the message is shown and the
                        // spinner stopped.
                        override fun onError(response: Response<ServerResponse<List<deviceList>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                            if (refreshLayout.isRefreshing)
                                refreshLayout.isRefreshing = false
                        }

                    })
        } catch (e: Exception) {
            // Catches only exceptions raised while building or sending the request; network errors
            // arrive through onError instead.
            e.printStackTrace()
        }
    }
}
