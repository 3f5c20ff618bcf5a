/*
 * Shows a server-backed, paged list of warnings with pull-to-refresh, load-more paging, a
 * device-name search box and two popup filters. Resume, pull-down, the search icon and each filter
 * choice reset curPage to 0 before calling getappfbList, while load-more calls it with the current
 * page. getappfbList builds the query from curPage, the search text, type and storeId. Only the
 * answer to the latest request is written into datas, the list the adapter displays. A full page
 * of 20 advances curPage and keeps load-more on, and a shorter page ends it.
 */
package com.garlario.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.activity.smart.WarningDetailActivity1
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.WarningAdapter1
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getwarninglist1
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.DevTypePopup
import com.garlario.tools.view.StoreSelectPupop
import com.garlario.tools.view.WrapContentLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.io.Serializable
import java.net.URLEncoder

/**
 * Implements both listener interfaces itself, so it passes this to the refresh layout and to the
 * adapter's load-more hook.
 */
class WarningFragment1 : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var messageAdapter: WarningAdapter1
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged; replacing it would disconnect the adapter.
     */
    var datas: MutableList<getwarninglist1> = ArrayList()
    /**
     * Page number sent as curPage. A value of 0 marks a fresh load, and onSuccess then clears
     * datas before adding the new items.
     */
    var curPage = 0
    /**
     * Becomes true once a loaded page holds an item whose isRead is "0". It is reset only when
     * page 0 loads.
     */
    var havemsg = false
    /** Counts the list requests sent, so that only the last one's answer is shown. */
    private var requests = 0

    var selectPopup1: StoreSelectPupop? = null
    var devTypePopup: DevTypePopup? = null
    /**
     * Empty sends no device-type value; the type popup sets it to "1" or "3".
     */
    var type: String = ""
    /**
     * Empty means every store; otherwise it is the position picked in the store popup, as text.
     */
    var storeId = ""

    //获取布局文件
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView: View = inflater.inflate(R.layout.fragment_musicmsg1, container, false)
        // The host activity is registered with the ManagerActivity singleton each time this view
        // is created.
        val instance: ManagerActivity = ManagerActivity.instance
        instance.addActivity(activity)
        return rootView
    }

    /*
 视图创建完成后初始化列表、刷新和筛选控件
  */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .setLayoutManager(WrapContentLinearLayoutManager(activity))

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter is built over datas by reference, so later loads only need to mutate datas
        // and notify.
        messageAdapter = WarningAdapter1(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = messageAdapter


        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        messageAdapter.setOnLoadMoreListener(
            this,
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )
        messageAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{

            // 点击图片或查看按钮进入告警详情
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // Both the image and the query button open the detail screen with the tapped item.
                // The item is cast to Serializable for the extra, so any item that is not
                // Serializable throws here.
                when (view.getId()) {
                    com.tuya.smart.ipc.camera.ui.R.id.iv2 -> {
                        if (datas.size!=0) {
                            val intent = Intent(activity, WarningDetailActivity1::class.java)
                            intent.putExtra("data", datas[i] as Serializable)
                            requireActivity().startActivity(intent)
                        }
                    }
                    R.id.tv_query -> {
                        if (datas.size != 0) {
                            val intent =
                                Intent(activity, WarningDetailActivity1::class.java)
                            intent.putExtra("data", datas[i] as Serializable)
                            requireActivity().startActivity(intent)
                        }

                    }
                    else -> {
                    }
                }
            }
        })

        // A search restarts at page 0 using whatever text is in edt_name at request time.
        requireView().findViewById<ImageView>(R.id.search).setOnClickListener {
            curPage = 0
            getappfbList()
        }

        requireView().findViewById<TextView>(R.id.view11).setOnClickListener {
            devTypePopup = DevTypePopup(requireContext(), object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    i: Int
                ) {
                    // Position 0 clears the filter, 1 sets "1", and any other position sets "3".
                    // Each choice also relabels view11 and reloads from page 0.
                    if (i == 0) {
                        type = ""
                        requireView().findViewById<TextView>(R.id.view11).text = "全部"
                        curPage = 0
                        getappfbList()
                    }else if(i == 1){
                        type = "1"
                        curPage = 0
                        requireView().findViewById<TextView>(R.id.view11).text = "屏幕"
                        getappfbList()
                    }else {
                        type = "3"
                        curPage = 0
                        requireView().findViewById<TextView>(R.id.view11).text = "灯具"
                        getappfbList()
                    }

                }
            })
            // A new popup is built on every click and anchored under the label.
            devTypePopup!!.show(requireView().findViewById<TextView>(R.id.view11))
        }
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener {

            selectPopup1 = StoreSelectPupop(
                requireContext(),
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        i: Int
                    ) {

                        // Position 0 clears the store filter, and any other position is sent as
                        // its own number. For example, picking row 4 sends storeId=4.
                        if (i == 0) {
                            storeId = ""
                            curPage = 0
                            getappfbList()
                        } else {
                            storeId = i.toString()
                            curPage = 0
                            getappfbList()
                        }

                    }
                })
            selectPopup1!!.show(requireView().findViewById<TextView>(R.id.view111))

        }

    }

    /**
     * Reloads from page 0 on every resume, including the return from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Fetches one page for the current filters and merges it into datas. The result depends on
     * curPage being set by the caller first: 0 to replace the list, or the advanced value to
     * append.
     */
    fun getappfbList() {
        try {
            // The spinner turns on here and is turned off in onSuccess or onError.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val curPage1 = curPage
            // Each call takes a new number. For example, two quick filter taps send requests 1 and
            // 2, and if 1 answers after 2 was sent, it is dropped.
            val request = ++requests
            // Only the device name is URL-encoded as UTF-8; type and storeId are appended
            // unencoded. The fixed pageSize of 20 matches the page-full check further down.
            OkGo.get<ServerResponse<List<getwarninglist1>>>("https://www.app-server.example/api/warn/page?pageSize=20&curPage=" + curPage1 + "&deviceName=" + URLEncoder.encode(requireView().findViewById<EditText>(R.id.edt_name).getText().toString(), "UTF-8") + "&type=" + type + "&storeId=" + storeId)
                .tag(this)
                .execute(object :
                    JsonCallback<ServerResponse<List<getwarninglist1>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getwarninglist1>>>?) {
                        // A response to any request but the last one is stale and is ignored.
                        if (request != requests) {
                            return
                        }

                        // The view? check avoids requireView throwing once the fragment's view is
                        // gone.
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                false
                        }

                        // Everything after this touches the activity and views, so a detached
                        // fragment stops here.
                        if (!isAdded) {
                            return
                        }

                        // A null response changes nothing beyond the spinner, which was already
                        // hidden.
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                val data: List<getwarninglist1>? =
                                    response.body().data

                                //如果是第一次加载数据 或者刷新数据,先清空数据列表
                                if (curPage == 0) {
                                    // A fresh load empties the list and turns load-more back on,
                                    // since an earlier short page may have ended it.
                                    havemsg = false
                                    datas.clear()
                                    messageAdapter.setEnableLoadMore(true)
                                }

                                //添加数据到适配器中
                                if (data != null && data.isNotEmpty()) {
                                    datas.addAll(data)
                                    messageAdapter.notifyDataSetChanged()

                                    // Only the newly fetched page is scanned. The first matching
                                    // item calls the host's msg1 and stops the scan.
                                    for (i in data.indices) {
                                        if (data[i].isRead == "0") {
                                            havemsg = true
                                            (activity as MainActivity).msg1()
                                            break
                                        }
                                    }

                                    // msg2 runs only when no page since the last page-0 load has
                                    // had a match.
                                    if (!havemsg) {
                                        (activity as MainActivity).msg2()
                                    }

                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisibility(
                                        View.VISIBLE
                                    )
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data)
                                        .setVisibility(View.GONE)
                                } else if (datas.isEmpty()) {
                                    // The empty view is shown only when nothing at all is loaded.
                                    // An empty later page leaves the existing rows as they are.
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisibility(
                                        View.GONE
                                    )
                                    requireView().findViewById<LinearLayout>(R.id.ll_no_data)
                                        .setVisibility(View.VISIBLE)
                                }
                                // For example, 20 items at curPage 0 set curPage to 1, so the next
                                // load-more asks for page 1. Seven items end paging instead.
                                if (data != null && data.size == 20) { //可能还有数据 ，将页面+1
                                    curPage++
                                    messageAdapter.loadMoreComplete()
                                    // The load-more listener is registered again after each full
                                    // page.
                                    messageAdapter.setOnLoadMoreListener(
                                        this@WarningFragment1,
                                        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                    )

                                } else {  //已经没有数据，结束加载更多
                                    messageAdapter.loadMoreComplete()
                                    messageAdapter.loadMoreEnd()
                                }

                            } else {
                                // The server answered but reported failure, so datas is kept,
                                // load-more shows its failed state, and the server's message is
                                // toasted.
                                messageAdapter.loadMoreFail()
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // Runs when the request itself fails. It marks load-more as failed, toasts the
                    // exception message and hides the spinner.
                    override fun onError(response: Response<ServerResponse<List<getwarninglist1>>>?) {
                        if (!isAdded) {
                            return
                        }

                        messageAdapter.loadMoreFail()
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                        //隐藏下拉刷新动画
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(
                                R.id.refreshLayout
                            ).isRefreshing
                        ) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                false
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /*
   创建fragment实例
    */
    companion object {
        @JvmStatic
        fun newInstance(): WarningFragment1 {
            val bundle = Bundle()
            val fragment = WarningFragment1()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called on pull-down; it restarts from the first page.
     */
    override fun onRefresh() {
        curPage = 0
        getappfbList()
    }

    /**
     * Keeps curPage as it is, because onSuccess already advanced it after the last full page.
     */
    override fun onLoadMoreRequested() {
        getappfbList()
    }


}
