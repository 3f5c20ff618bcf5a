/*
 * Shows the devices of the selected store in a pull-to-refresh list, and lets the user switch
 * store from a popup under the title. On setup, storePage loads the saved store list, selects the
 * store whose id matches the saved "departmentId" and calls getDeviceList. Choosing another store
 * in the popup rewrites the saved store parameters and reloads. getDeviceList fetches that store's
 * devices filtered by the search text, refills the shared datas list that the adapter renders,
 * puts online devices first and calls noData to toggle the empty view. Tapping a row opens
 * PlayControlActivity with that row's item, or shows a toast, depending on its bill and grace
 * values.
 */
package com.garlario.tools.activity.devices

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceMusicAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getDeviceList
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest

import java.net.URLEncoder

/**
 * 功能:设备列表
 */

class DevicesListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Store picker popup; it stays null until the title is tapped while stores exist, and a new
     * one is built on each open.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps the same reference, and notifyDataSetChanged must follow each change.
     */
    val datas: MutableList<getDeviceList> = ArrayList()
    lateinit var adapter: DeviceMusicAdapter
    /**
     * Stores loaded by storePage; checkFlag marks the selected entry, and the selection code
     * clears every flag before setting one.
     */
    var storePageList: MutableList<storePage> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_device_list
    }

    /**
     * storePage runs before the adapter is assigned below; the request it may start reads adapter
     * only inside its callbacks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        ) //沉浸是系统状态栏

        val title_centre = findViewById<TextView>(R.id.title_centre)
        title_centre.text = "设备列表"
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val iv_yes = findViewById<ImageView>(R.id.sanjiao)
        iv_yes.visibility = View.VISIBLE
        // A tap while the popup is showing only dismisses it; with an empty store list a tap opens
        // nothing.
        findViewById<TextView>(R.id.title_centre).setOnClickListener {
            if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                topMiddlePopup!!.dismiss()
                return@setOnClickListener
            }

            if (storePageList.size > 0) {
                // The saved "departmentId" is written before getDeviceList, which reads it back to
                // build the request, so the reload uses the chosen store.
                topMiddlePopup = TopMiddlePopup(
                    this,
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        Common.setUserParam(
                            this, "departmentId", storePageList[position].id.toString()
                        )
                        Common.setUserParam(
                            this, "departmentName", storePageList[position].name
                        )
                        Common.setUserParam(
                            this, "hkGroupId", storePageList[position].hkGroupId
                        )
                        Common.setUserParam(
                            this, "lightingType", storePageList[position].lightingType
                        )
                        // Clearing every flag first leaves one checked store: choosing position 2
                        // of 4 leaves only index 2 true.
                        for (i in storePageList.indices) {
                            storePageList[i].checkFlag = false
                        }
                        storePageList[position].checkFlag = true
                        findViewById<TextView>(R.id.title_centre).text =
                            storePageList[position].name
                        getDeviceList()
                        topMiddlePopup!!.dismiss()
                    }, storePageList
                )
                topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
            }
        }
        storePage()

        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecorationNew(
                5
            )
        )
        adapter = DeviceMusicAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        //设置下拉刷新
        val mRefreshLayout: SwipeRefreshLayout = findViewById(R.id.refreshLayout)
        mRefreshLayout.setOnRefreshListener(this)

        // Checks run in order: bill 1 opens the player; otherwise "uniset" equal to "1" opens it
        // for any bill; otherwise a non-null bill opens it only when it is 2 with grace above 0,
        // and 0 or any other value shows a toast; a null bill opens it. For example, bill 2, grace
        // 0 and uniset not "1" give the expired toast.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (datas[position].bill == 1) {
                val intent = Intent(this, PlayControlActivity::class.java)
                val item = adapter.getItem(position) as getDeviceList
                // The item travels as the Serializable extra "data", so the cast needs
                // getDeviceList to implement Serializable.
                intent.putExtra("data", item as java.io.Serializable)
                startActivity(intent)
            } else if (Common.getParam(this, "uniset") == "1") {
                val intent = Intent(this, PlayControlActivity::class.java)
                val item = adapter.getItem(position) as getDeviceList
                intent.putExtra("data", item as java.io.Serializable)
                startActivity(intent)
            } else if (datas[position].bill != null) {
                if (datas[position].bill == 2 && datas[position].grace > 0) {
                    val intent = Intent(this, PlayControlActivity::class.java)
                    val item = adapter.getItem(position) as getDeviceList
                    intent.putExtra("data", item as java.io.Serializable)
                    startActivity(intent)
                } else if (datas[position].bill == 0) {
                    showToast("设备已退订", false)
                } else {
                    showToast("设备已到期", false)
                }
            } else {
                val intent = Intent(this, PlayControlActivity::class.java)
                val item = adapter.getItem(position) as getDeviceList
                intent.putExtra("data", item as java.io.Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * Nothing is loaded here; the first load starts from storePage in initView.
     */
    override fun initData() {}

    /**
     * 获取设备列表
     */
    fun getDeviceList() {
        // Asks for one page of up to 1000 devices (curPage 0, pageSize 1000) for the saved store
        // id, with the search text URL-encoded as UTF-8 so spaces and non-ASCII names survive. The
        // spinner is switched on here and off in both callbacks, and the request is tagged with
        // this activity so OkGo can cancel it by tag.
        try {
            val mRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            mRefreshLayout.isRefreshing = true
            val departmentId = Common.getParam(this, "departmentId")
            val edt_content = findViewById<EditText>(R.id.edt_content)
            (OkGo.get<ServerResponse<List<getDeviceList>>>(
                "https://service.example/api/mdevice/getDeviceList?sids=" + departmentId + "&curPage=0&pageSize=1000&name=" + URLEncoder.encode(edt_content.text.toString(), "UTF-8")
            ).tag(this) as GetRequest<ServerResponse<List<getDeviceList>>>)
                .execute(object :
                    JsonCallback<ServerResponse<List<getDeviceList>>>() {

                    override fun onSuccess(response: Response<ServerResponse<List<getDeviceList>>>) {
                        // Both the null check and the isRefreshing check guard the spinner reset.
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                        // When returnSuccess is false, datas keeps its old rows and no toast
                        // shows, but noData still runs on them.
                        if (response.body().returnSuccess) {
                            val data = response.body().data
                            if (data != null) {
                                if (data.size > 0) {
                                    datas.clear()
                                    datas.addAll(data)
                                    // The descending sort on isOnLine puts rows with the greater
                                    // value first. Kotlin's sort is stable, so rows with equal
                                    // values keep the server's order.
                                    if (datas.size > 1) {
                                        datas.sortByDescending { it.isOnLine }
                                    }
                                    adapter.notifyDataSetChanged()
                                } else {
                                    // An empty list and a null data field both clear the rows and
                                    // show the same toast.
                                    datas.clear()
                                    adapter.notifyDataSetChanged()
                                    PhoneInfoUtils.showToast(
                                        "暂无数据",
                                        false
                                    )
                                }
                            } else {
                                datas.clear()
                                adapter.notifyDataSetChanged()
                                PhoneInfoUtils.showToast("暂无数据", false)
                            }
                        }
                        noData()
                    }

                    override fun onError(response: Response<ServerResponse<List<getDeviceList>>>) {
                        // On failure the old rows stay, the exception message is shown, and the
                        // empty view is recomputed from them.
                        PhoneInfoUtils.showToast(response.exception.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                        noData()
                    }
                })
        } catch (e: Exception) {
            // Errors thrown while building or starting the request, such as from URLEncoder, are
            // only printed.
            e.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh reloads with the saved store and the current search text.
     */
    override fun onRefresh() {
        getDeviceList()
    }


    /**
     * 加载店铺列表并选中当前店铺
     */
    private fun storePage() {
        // The list is cleared before reloading from CommonUtil, so repeated calls do not duplicate
        // entries.
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            //初始化店铺
            val departmentId = Common.getParam(this, "departmentId")
            // A store is selected and loaded only when its id string equals the saved
            // "departmentId". If none matches, the title keeps its layout text and no request
            // starts, so the list stays empty until a store is picked from the popup.
            for (i in storePageList.indices) {
                if (departmentId == storePageList[i].id.toString()) {
                    // Re-saves the matched store's id, name and hkGroupId from the freshly loaded
                    // list.
                    Common.setUserParam(this, "departmentId", storePageList[i].id.toString())
                    Common.setUserParam(this, "departmentName", storePageList[i].name)
                    Common.setUserParam(this, "hkGroupId", storePageList[i].hkGroupId)
                    for (j in storePageList.indices) {
                        storePageList[j].checkFlag = false
                    }
                    findViewById<TextView>(R.id.title_centre).text = storePageList[i].name
                    storePageList[i].checkFlag = true
                    getDeviceList()
                }
            }
        } else {
            showToast("暂无店铺", false)
        }
    }

    /**
     * Shows the empty-state layout instead of the list when datas is empty; if either view is
     * missing from the layout, the visibility is left unchanged.
     */
    fun noData() {
        if (findViewById<LinearLayout>(R.id.lay_nodata) != null) {
            if (findViewById<RecyclerView>(R.id.recyclerView) != null) {
                if (datas.size == 0) {
                    findViewById<LinearLayout>(R.id.lay_nodata).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
                } else {
                    findViewById<LinearLayout>(R.id.lay_nodata).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
                }
            }
        }
    }

}
