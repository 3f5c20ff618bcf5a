/*
 * Loads the store's devices into a list, lets the user tick online ones and posts the plan from
 * the "data" extra with the ticked device ids. The datas list is shared with the adapter, so each
 * change to it is followed by notifyDataSetChanged. Ticks live in each device's checkFlag, so a
 * refresh, which refills datas with fresh objects, drops them. publish reads those flags and
 * closes the screen only on a successful reply.
 */
package com.garlario.tools.activity.devices

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.PlanInfoAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.bean.getPlanList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Sends one play plan ("data") to music players of the store: online players are ticked (tv1 ticks all),
 * tv2 publishes the plan to the ticked ones.
 */
class PlanInfoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var plan: getPlanList
    lateinit var adapter: PlanInfoAdapter
    /**
     * This is the same list object the adapter is built with; it is cleared and refilled, never
     * reassigned, so the adapter keeps seeing it.
     */
    var datas: MutableList<getDeviceList> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_plan_info

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        // Throws if the extra is missing or is not a getPlanList.
        plan = intent.getSerializableExtra("data") as getPlanList
        findViewById<TextView>(R.id.title_centre).text = plan.name
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(20))
        adapter = PlanInfoAdapter(datas)
        recyclerView.adapter = adapter
        // Taps on offline rows do nothing, so only online devices can be ticked one by one.
        adapter.setOnItemClickListener { _, _, position ->
            if (datas[position].isOnLine == 1) {
                datas[position].checkFlag = !datas[position].checkFlag
                adapter.notifyDataSetChanged()
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener { onRefresh() }
        findViewById<TextView>(R.id.tv1).setOnClickListener {
            // Works as a toggle over online devices: if any is unticked, all become ticked,
            // otherwise all become unticked. For example, with 3 online and 2 ticked, one tap
            // ticks all 3 and a second tap unticks all 3. Offline devices keep their flags.
            val all = datas.any { it.isOnLine == 1 && !it.checkFlag }
            datas.forEach { if (it.isOnLine == 1) it.checkFlag = all }
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv2).setOnClickListener { publish() }
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        val name = findViewById<EditText>(R.id.edt_content).text.toString()
        // Fetches one page of up to 1000 devices. The search text is URL-encoded so spaces and
        // non-ASCII names survive the query string.
        OkGo.get<ServerResponse<List<getDeviceList>>>(Common.getDeviceList + "?sids=" + Common.getParam(this, "departmentId")
                + "&curPage=0&pageSize=1000&name=" + URLEncoder.encode(name, "UTF-8")).tag(this)
            .execute(object : JsonCallback<ServerResponse<List<getDeviceList>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<getDeviceList>>>) {
                    // The refresh spinner is stopped on both success and error.
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    if (response.body().returnSuccess) {
                        datas.clear()
                        // A null data field leaves the list empty after the clear.
                        response.body().data?.let { datas.addAll(it) }
                        adapter.notifyDataSetChanged()
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<List<getDeviceList>>>) {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    PhoneInfoUtils.showToast(response.exception?.message, false)
                }
            })
    }

    fun publish() {
        val ids = JSONArray()
        datas.filter { it.checkFlag }.forEach { ids.put(it.id) }
        // With nothing ticked, a toast is shown and no request is sent.
        if (ids.length() == 0) {
            showToast("请选择设备", false)
            return
        }
        // The body has the form {"planId": id, "deviceIds": [id, ...]}.
        val body = JSONObject().put("planId", plan.id).put("deviceIds", ids)
        OkGo.post<ServerResponse<Any?>>(Common.publish).tag(this).upJson(body)
            .execute(object : JsonCallback<ServerResponse<Any?>>() {
                override fun onSuccess(response: Response<ServerResponse<Any?>>) {
                    if (response.body().returnSuccess) {
                        showToast("发送成功", false)
                        // The screen closes only on success; on failure the ticks stay so the user
                        // can retry.
                        finish()
                    } else {
                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                    }
                }

                override fun onError(response: Response<ServerResponse<Any?>>) {
                    PhoneInfoUtils.showToast(response.exception?.message, false)
                }
            })
    }
}
