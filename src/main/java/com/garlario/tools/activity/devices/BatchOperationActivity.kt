/*
 * Shows the songs of one playlist, whose id arrives as the "pid" extra, in pages of 20 for the
 * user to tick. The ticked songs are then either posted back to the previous screen as a sticky
 * EventBus event or sent to another playlist chosen from a dialog. initData starts two requests:
 * getMyPL fills dataDialog with the target playlists, and buildSong loads page 0 into datas.
 * Paging state lives in the shared fields curPage, isRefresh and lastPageSize. The paging
 * callback, setData and the dialog's reload all read and reset these fields, and checkAll links
 * the select-all toggle to pages that arrive later.
 */
package com.garlario.tools.activity.devices

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.BatchFileDirAdapter
import com.garlario.tools.adapter.BatchOperationAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getMyPL
import com.garlario.tools.bean.getOne
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_batch_operation.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The activity is its own pull-to-refresh listener and its own load-more listener, so the adapter
 * calls onLoadMoreRequested when the list is scrolled to its end.
 */
class BatchOperationActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Target playlists for the dialog. getMyPL fills this list and BatchFileDirAdapter shows it;
     * each element's checkFlag marks the single playlist picked.
     */
    var dataDialog = mutableListOf<getMyPL>()

    /**
     * Songs loaded so far, across all pages. Row clicks, select-all and the done button all read
     * or write checkFlag on these elements; noData swaps in a new empty list.
     */
    var datas = mutableListOf<getOne>()
    /**
     * Playlist whose songs are listed, or 0 when the intent has no "pid". It is also sent as
     * "opid" when songs are moved.
     */
    var pid: Long = 0
    /**
     * When true, buildSong ticks every song again after each page arrives, so pages loaded later
     * also come in ticked.
     */
    var checkAll = false
    /**
     * Assigned in initView; initData and every network callback use it, so initView has to run
     * before them.
     */
    lateinit var adapter: BatchOperationAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_batch_operation
    }

    /**
     * Chooses between the transfer and collect endpoints in getUrl, and decides whether "opid"
     * goes into each request body.
     */
    var moveFileFlag = false

    //为 true 时把选中的音乐回传给上一页
    var flag = false
    /**
     * Zero-based page index sent with each request. Page 0 clears datas before adding, and setData
     * raises the index by one after every non-empty page.
     */
    var curPage = 0
    /**
     * Size of the newest non-empty page; setData treats any value below 20 as the last page.
     */
    private var lastPageSize = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        title_centre.text = "批量操作"
        title_left.setOnClickListener {
            this@BatchOperationActivity.finish()
        }
        // Extras that are missing keep their defaults: pid 0, and both flags false.
        if (intent != null) {
            pid = intent.getLongExtra("pid", 0)
            flag = intent.getBooleanExtra("flag", false)
            moveFileFlag = intent.getBooleanExtra("moveFileFlag", false)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BatchOperationAdapter(datas)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        // A tap flips only that song's checkFlag and then redraws the whole list.
        adapter.setOnItemClickListener { adapter, view, position ->
            datas[position].checkFlag = (!datas[position].checkFlag)
            adapter.notifyDataSetChanged()
        }
        adapter.setOnLoadMoreListener(this, recyclerView)
        tv_done_add.setOnClickListener(View.OnClickListener {
            // The ticked songs are collected in list order and posted as a sticky event, so a
            // receiver that registers later can still pick them up; with nothing ticked, an empty
            // list is posted.
            if (flag) {
                //添加歌曲，返回上一页
                val datasNew = arrayListOf<getOne>()
                for (i in datas.indices) {
                    if (datas[i].checkFlag) {
                        datasNew.add(datas[i])
                    }
                }
                EventBus.getDefault().postSticky(datasNew)
                showToast("成功添加音乐", false)
                finish()
            } else {
                //通知后台，移动文件
                if (datas.size > 0) {
                    // This local flag hides the field of the same name; it only records whether
                    // any song is ticked.
                    var flag = false
                    for (i in datas.indices) {
                        if (datas[i].checkFlag) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        showDialog()
                    } else {
                        showToast("请选择一首音乐", false)
                        return@OnClickListener
                    }
                }

            }
        })

        // The icon here and the label at tv_check_all run the same toggle, so a change to one
        // needs the same change to the other. The toggle flips checkAll, swaps the label and icon,
        // and sets checkFlag on every loaded song.
        iv1.setOnClickListener {
            if (checkAll) {
                checkAll = false
                tv_check_all.text = "全选"
                this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_false)
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        datas[i].checkFlag = false
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                checkAll = true
                tv_check_all.text = "取消全选"
                this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_true)
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        datas[i].checkFlag = true
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        tv_check_all.setOnClickListener {
            if (checkAll) {
                checkAll = false
                tv_check_all.text = "全选"
                this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_false)
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        datas[i].checkFlag = false
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                checkAll = true
                tv_check_all.text = "取消全选"
                this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_true)
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        datas[i].checkFlag = true
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Resets paging and select-all, then loads page 0. Load-more stays off until buildSong gets a
     * first page back and turns it on again.
     */
    override fun initData() {
        getMyPL()
        curPage = 0
        isRefresh = true
        adapter.setEnableLoadMore(false)
        checkAll = false
        tv_check_all.text = "全选"
        this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_false)
        buildSong(pid)
    }

    /**
     * Pull-to-refresh only hides the spinner and does not reload anything.
     */
    override fun onRefresh() {
        refreshLayout.isRefreshing = false
    }

    /**
     * Asks for page curPage, 20 songs long, of playlist pid, and feeds the reply through setData.
     */
    fun buildSong(pid: Long) {
        try {
            // The spinner is shown here, and each path through onSuccess or onError hides it
            // again.
            refreshLayout.isRefreshing = true
            OkGo.get<ServerResponse<List<getOne>>>("https://www.music-service.example/api/playList/getOne?curPage=$curPage&pageSize=20&name=&pid=$pid").tag(this)
                    .execute(object : JsonCallback<ServerResponse<List<getOne>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getOne>>>) {
                            if (response.body().returnSuccess) {
                                val data = response.body().data
                                if (data != null) {
                                    if (data.size > 0) {
                                        // Page 0 replaces the songs already loaded; any later page
                                        // is appended to them.
                                        if (curPage == 0) {
                                            datas.clear()
                                        }
                                        datas.addAll(data)
                                        // This runs over all of datas, not just the new page, so
                                        // select-all also covers newly loaded songs.
                                        if (checkAll) {
                                            if (datas.size > 0) {
                                                for (i in datas.indices) {
                                                    datas[i].checkFlag = true
                                                }
                                            }
                                        }

                                        if (null != refreshLayout) {
                                            if (refreshLayout.isRefreshing) {
                                                refreshLayout.isRefreshing = false
                                            }
                                        }
                                        // Example with 45 songs. Page 0 returns 20, so isRefresh
                                        // is true, the adapter is emptied, setData appends the 20
                                        // and curPage becomes 1. Page 1 returns 20 and the adapter
                                        // is handed datas with 40 songs. Page 2 returns 5, so
                                        // lastPageSize is 5 and loading stops with curPage at 3.
                                        isRefresh = curPage == 0
                                        if (isRefresh) {
                                            val list: MutableList<getOne> = mutableListOf<getOne>()
                                            adapter.setNewData(list)
                                        }
                                        lastPageSize = data.size
                                        setData(isRefresh, datas)
                                        if (isRefresh) {
                                            adapter.setEnableLoadMore(true)
                                            refreshLayout.isRefreshing = false
                                        }
                                        // A full page means more may follow, so the load-more
                                        // listener is registered again.
                                        if (data.size >= 20) {
                                            adapter.setOnLoadMoreListener(this@BatchOperationActivity, recyclerView)
                                        }
                                    } else {
                                        // An empty page after the first one closes load-more. An
                                        // empty first page clears the list through noData. A null
                                        // data field is handled the same way just below.
                                        if (curPage != 0) {
                                            adapter.loadMoreComplete()
                                            adapter.loadMoreEnd()
                                            showToast("暂无数据", false)
                                        } else {
                                            noData()
                                        }
                                    }
                                } else {
                                    if (curPage != 0) {
                                        adapter.loadMoreComplete()
                                        adapter.loadMoreEnd()
                                        showToast("暂无数据", false)
                                    } else {
                                        noData()
                                    }
                                }
                            } else {
                                // When the server reports failure, its message is shown and datas,
                                // curPage and the adapter stay unchanged.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                            if (null != refreshLayout) {
                                if (refreshLayout.isRefreshing) {
                                    refreshLayout.isRefreshing = false
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<getOne>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                            if (null != refreshLayout) {
                                if (refreshLayout.isRefreshing) {
                                    refreshLayout.isRefreshing = false
                                }
                            }
                            // Marks the load so the adapter can offer a retry, which calls
                            // onLoadMoreRequested with the same curPage.
                            adapter.loadMoreFail()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Raises curPage once per call. For a first page, it appends data to the adapter list that
     * buildSong just emptied. For a later page, it gives the adapter the whole datas list.
     */
    private fun setData(isRefresh: Boolean, data: List<getOne>?) {
        curPage++
        val size = data?.size ?: 0
        if (isRefresh) {
            adapter.addData(data!!)
        } else {
            if (size > 0) {
                adapter.setNewData(data!!)
            }
        }
        if (lastPageSize < 20) {
            // For a first page shorter than 20, isRefresh is true, which BaseQuickAdapter takes as
            // hiding the end-of-list footer.
            adapter.loadMoreEnd(isRefresh)
            adapter.setEnableLoadMore(false)

        } else {
            adapter.loadMoreComplete()
        }

    }

    fun noData() {
        // A new empty list replaces datas, and the adapter is given that same list, so later loads
        // fill the list the adapter shows.
        datas = arrayListOf()
        adapter.setNewData(datas)
        adapter.loadMoreComplete()
        adapter.loadMoreEnd()
        showToast("暂无数据", false)
    }

    //获取媒体库数据
    private fun getMyPL() {
        // Requests up to 1000 playlists as a single page. An empty reply leaves the previous
        // dataDialog in place, and a null data field shows a toast.
        try {
            OkGo.get<ServerResponse<List<getMyPL>>>("https://www.music-service.example/api/playList/getMyPL?curPage=0&pageSize=1000").tag(this)
                    .execute(object : JsonCallback<ServerResponse<List<getMyPL>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<getMyPL>>>) {
                            if (response.body().returnSuccess) {
                                val data = response.body().data
                                if (data != null) {
                                    if (data.size > 0) {
                                        dataDialog.clear()
                                        dataDialog.addAll(data)
                                    }
                                } else {
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                }
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<getMyPL>>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds the playlist picker. On a tablet the width is 900 px; otherwise it is the screen
     * width minus one sixth, so a 1080 px screen gives 1080 - 180 = 900.
     */
    private fun showDialog() {
        val mAlertDialog = AlertDialog.Builder(this).create()
        val inflate: View = layoutInflater.inflate(R.layout.custom_dialog_batch_operation, null)
        mAlertDialog.setView(inflate, 0, 0, 0, 0)
        mAlertDialog.setCancelable(true)
        // The window is still sized and filled when the activity is finishing, but the dialog is
        // not shown.
        if (!isFinishing) {
            mAlertDialog.show()
        }
        val wm = windowManager
        val d = wm.defaultDisplay
        val width = d.width

        // The dialog is already shown at this point, so these attributes resize a window that is
        // on screen.
        val params: WindowManager.LayoutParams = mAlertDialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置显示位置
        params.gravity = Gravity.CENTER
        mAlertDialog.window!!.attributes = params

        val recyclerView: RecyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView_dialog)
        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.addItemDecoration(SpaceItemDecorationNew(5))

        val adapter = BatchFileDirAdapter(dataDialog)
        recyclerView.adapter = adapter
        // Choosing a playlist ticks only that one, closes the dialog and sends one POST for each
        // ticked song.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in dataDialog.indices) {
                dataDialog[i].checkFlag = (false)
            }
            dataDialog[position].checkFlag = (true)
            val pl = dataDialog[position]
            adapter.notifyDataSetChanged()
            mAlertDialog.dismiss()
            // 已返回的请求数，全部返回后刷新列表
            var index = 0
            val list: MutableList<getOne> = arrayListOf()
            for (i in datas.indices) {
                if (datas[i].checkFlag) {
                    list.add(datas[i])
                }
            }
            for (i in list.indices) {
                // The body holds the song as "mid" and the target playlist as "pid", plus the
                // source playlist as "opid" when moving.
                val id = list[i].id
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("mid", id)
                    jsonObject.put("pid", pl.id)
                    if (moveFileFlag) {
                        jsonObject.put("opid", pid)
                    }
                    // getUrl is read for each request, so every POST uses the endpoint that
                    // matches moveFileFlag.
                    OkGo.post<ServerResponse<Any>>(getUrl()).tag(this)
                            .upJson(jsonObject)//上传JSON
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    index++
                                    if (index == list.size) {
                                        curPage = 0
                                        isRefresh = true
                                        this@BatchOperationActivity.adapter.setEnableLoadMore(false)
                                        checkAll = false
                                        tv_check_all.text = "全选"
                                        this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_false)
                                        buildSong(pid)

                                        // The success toast depends only on whichever reply
                                        // arrives last. Any reply that reports failure shows its
                                        // own server message, as the check below does.
                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("添加成功", false)
                                        }
                                    }
                                    if (!response.body().returnSuccess) {
                                        PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                    }
                                }

                                // A network error only advances the counter, unless it is the last
                                // reply. In that case it reloads the list and shows its exception
                                // message.
                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    index++
                                    if (index == list.size) {
                                        curPage = 0
                                        isRefresh = true
                                        this@BatchOperationActivity.adapter.setEnableLoadMore(false)
                                        checkAll = false
                                        tv_check_all.text = "全选"
                                        this@BatchOperationActivity.iv1.setImageResource(R.drawable.icon_gou_false)
                                        buildSong(pid)

                                        // A failed request reports its error.
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                }
                            })
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // A transparent window background lets the inflated layout draw its own edges.
        mAlertDialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                        Color.TRANSPARENT
                )
        )
    }

    /**
     * True while the reply being handled is page 0. buildSong sets it from curPage, and initData
     * and the dialog reload reset it.
     */
    var isRefresh: Boolean = false
    /**
     * Fetches the page at curPage, which setData has already moved past the last page loaded.
     */
    override fun onLoadMoreRequested() {
        buildSong(pid)
    }

    /**
     * A move goes to transfer and includes opid; otherwise the songs go to collect, which adds
     * them to the chosen playlist.
     */
    fun getUrl(): String {
        return if (moveFileFlag) {
            "https://www.music-service.example/api/playList/transfer"
        } else {
            "https://www.music-service.example/api/playList/collect"
        }
    }

}
