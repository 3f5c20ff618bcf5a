/*
 * Shows the terminals of the currently selected store in one of two modes, chosen by the optional
 * serializable "data" extra. Without it the list is for browsing: the online filter spinner is
 * shown, tapping a usable device opens TerminalControlActivity, and a long press renames it
 * through the edit endpoint. With it the list picks publish targets: only online devices are
 * listed, taps toggle checkFlag, and save asks for confirmation. Loading starts in initData, where
 * storePage matches the saved departmentId and calls getTerminalList, whose callback refills datas
 * and updates the adapter and empty view.
 */
package com.garlario.tools.activity.screen

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.listener.OnMultiClickListener
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.TerminalScreenAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.publishParmeter
import com.garlario.tools.bean.storePage
import com.garlario.tools.bean.terminal
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.SelectPopup2
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.gyj.nicespinnerlibrary.NiceSpinner
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import org.json.JSONObject

class TerminalScreenActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initView; because it is lateinit, any use before initView runs throws.
     */
    lateinit var adapter: TerminalScreenAdapter
    var selectPopup2: SelectPopup2? = null
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Rows behind the adapter, in display order. Every change to this list below is followed by
     * notifyDataSetChanged. In selection mode it holds only online devices.
     */
    var datas: MutableList<terminal> = ArrayList()
    /**
     * Gets the same terminals as datas, but is filled before datas is sorted, so it keeps the
     * server order. In selection mode it is reset to the filtered online list.
     */
    var datasall: MutableList<terminal> = ArrayList()
    /**
     * Publish parameters from the "data" extra. Null means browsing mode and non-null means
     * selection mode; every click handler branches on this.
     */
    var data: publishParmeter? = null
    /**
     * Mirrors the select-all button label and flips on each tap, even when datas is empty.
     */
    var checkAll = false
    /**
     * Sent unchanged as the isOnLine field of the list request.
     */
    var isOnLine = ""
    /**
     * Distinct non-null dpi values taken from datasall, rebuilt after each successful load.
     */
    var myItems1: MutableList<String> = ArrayList()
    var isonline = 2
    var istype = "all"
    /**
     * Hides the soft keyboard first, so the keyboard is closed before the search step runs.
     */
    private val onMultiClickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View) {
            Common.hideSoftInputFromWindow(this@TerminalScreenActivity)
            searchRemoteData()
        }
    }
    /**
     * Store list read by storePage; checkFlag is set only on the store matching the saved
     * departmentId.
     */
    var storePageList: MutableList<storePage> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_terminal_screen
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "屏幕设备"
        findViewById<View>(R.id.title_left).setOnClickListener { finish() }
        findViewById<View>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_search).visibility = View.GONE
        findViewById<View>(R.id.title_right_2).visibility = View.GONE
        findViewById<TextView>(R.id.title_right_2).text = "全选"
        // Only rows with isOnLine == 1 are changed, so offline rows keep their checkFlag. For
        // example, with rows online, offline, online, select-all checks the first and third rows
        // only.
        findViewById<View>(R.id.title_right_2).setOnClickListener {
            if (checkAll) {
                checkAll = false
                findViewById<TextView>(R.id.title_right_2).text = "全选"
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        if (datas[i].isOnLine == 1) {
                            datas[i].checkFlag = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                checkAll = true
                findViewById<TextView>(R.id.title_right_2).text = "取消全选"
                if (datas.size > 0) {
                    for (i in datas.indices) {
                        if (datas[i].isOnLine == 1) {
                            datas[i].checkFlag = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        findViewById<TextView>(R.id.title_centre).setOnClickListener(TerminalPopupClickListener(
            this))
        // The cast yields null when the extra is absent, which selects browsing mode.
        if (intent != null) {
            data = intent.getSerializableExtra("data") as publishParmeter?
        }
        // Browsing mode shows the filter spinner and hides save; selection mode does the reverse.
        if (data == null) {
            findViewById<View>(R.id.view11).visibility = View.VISIBLE
            findViewById<View>(R.id.spinner).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_save).visibility = View.GONE
        } else {
            findViewById<View>(R.id.view11).visibility = View.GONE
            findViewById<View>(R.id.spinner).visibility = View.GONE
            findViewById<View>(R.id.tv_save).visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.edt_content).addTextChangedListener(TerminalSearchWatcher(
            this))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecorationNew(
                10))
        // Passes true in browsing mode and false in selection mode.
        adapter = if (data == null) {
            TerminalScreenAdapter(datas, true)
        } else {
            TerminalScreenAdapter(datas, false)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        adapter.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    i: Int,
                ) {
                    // Browsing mode: a tap either opens the control screen or shows an expired or
                    // unsubscribed message.
                    if (data == null) {
                        val bill = datas[i].bill
                        // A device is gated only when bill is non-null, bill is not 1 and the
                        // saved "uniset" value is not "1". A null bill, a bill of 1, or uniset "1"
                        // opens the device directly.
                        if ((bill == null || bill != 1) && !Common.getParam(
                                this@TerminalScreenActivity,
                                "uniset")
                                .equals("1") && datas[i].bill != null
                        ) {
                            val bill1 = datas[i].bill
                            // Inside the gate, only bill 2 with grace above zero still opens the
                            // device. Otherwise bill 0 shows the unsubscribed message and any
                            // other value shows the expired one. For example: bill 2 with grace 5
                            // opens; bill 2 with grace 0 shows expired; bill 0 shows unsubscribed.
                            if (bill1 == null || bill1 != 2 || datas[i].grace <= 0) {
                                val bill2 = datas[i].bill
                                if (bill2 == null || bill2 != 0) {
                                    showToast("设备已到期", false)
                                } else {
                                    showToast("设备已退订", false)
                                }
                            } else {
                                startActivity(Intent(this@TerminalScreenActivity,
                                    TerminalControlActivity::class.java).putExtra("data",
                                    adapter!!.getItem(i) as terminal))
                            }
                        } else {
                            startActivity(Intent(this@TerminalScreenActivity,
                                TerminalControlActivity::class.java).putExtra("data",
                                adapter!!.getItem(i) as terminal))
                        }
                    } else {
                        // Selection mode applies the same billing gate before allowing a device to
                        // be toggled.
                        val bill = datas[i].bill
                        if ((bill == null || bill != 1) && !Common.getParam(
                                this@TerminalScreenActivity,
                                "uniset")
                                .equals("1") && datas[i].bill != null
                        ) {
                            val bill1 = datas[i].bill
                            if (bill1 == null || bill1 != 2 || datas[i].grace <= 0) {
                                val bill2 = datas[i].bill
                                if (bill2 == null || bill2 != 0) {
                                    showToast("设备已到期", false)
                                } else {
                                    showToast("设备已退订", false)
                                }
                            } else {
                                // Offline rows return early, so their checkFlag is never changed
                                // by a tap.
                                if ((adapter!!.getItem(i) as terminal)
                                        .isOnLine == 0
                                ) {
                                    showToast("设备离线，无法选择", false)
                                    return
                                }
                                // Flips the row and redraws the whole list.
                                var flag = datas[i].checkFlag
                                datas[i].checkFlag = !flag
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            // Same offline refusal for rows that pass the billing gate directly.
                            if ((adapter!!.getItem(i) as terminal)
                                    .isOnLine == 0
                            ) {
                                showToast("设备离线，无法选择", false)
                                return
                            }
                            datas[i].checkFlag = !datas[i].checkFlag
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        adapter.onItemLongClickListener =
            object : BaseQuickAdapter.OnItemLongClickListener {
                override fun onItemLongClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    i: Int,
                ): Boolean {
                    // Renaming is offered only in browsing mode, where the long press is consumed.
                    // Otherwise returning false leaves the long press unconsumed.
                    if (data == null) {
                        showDialog(datas[i], i)
                        return true
                    }
                    return false
                }
            }
        findViewById<View>(R.id.view111).setOnClickListener(SelectPopupClickListener(this))
        // The three filter options are all, online and offline; index 0 (all) starts selected.
        listOf("全部", "在线", "离线").also {
            findViewById<NiceSpinner>(R.id.spinner).attachDataSource(it)
        }
        findViewById<NiceSpinner>(R.id.spinner).selectedIndex = 0
        findViewById<NiceSpinner>(R.id.spinner).onItemSelectedListener =
            OnlineSelectListener(this)
        findViewById<View>(R.id.tv_search).setOnClickListener(onMultiClickListener)
        // The publish confirmation opens only if at least one row is checked; the loop stops at
        // the first checked row.
        findViewById<View>(R.id.tv_save).setOnClickListener {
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
                showToast("请选择设备", false)
            }
        }
    }

    override fun initData() {
        storePage()
    }

    override fun onResume() {
        super.onResume()
        // Only clears the refresh indicator; the list itself is loaded once from initData through
        // storePage.
        onRefresh()
    }

    override fun onRefresh() {
        // No request is made here, so a pull-to-refresh gesture only stops the spinner and leaves
        // datas as it is.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    private fun searchRemoteData() {
    }

    /**
     * Publish confirmation dialog. It reuses the reject-plan layout with the edit field hidden and
     * the message text shown.
     */
    private fun showDialog() {
        val dialog = AlertDialog.Builder(this).create()
        val v = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(v, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // Skips showing the dialog while the activity is finishing; the window attributes below
        // are still applied.
        if (!isFinishing) {
            dialog.show()
        }
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        // Tablets get a fixed 900 px width. Other devices get five sixths of the display width, so
        // a 1080 px display gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        val dialog_message = v.findViewById<TextView>(R.id.tv_message)
        val dialog_tv = v.findViewById<TextView>(R.id.tv)
        val dialog_edt = v.findViewById<EditText>(R.id.edt_content)
        dialog_message.text = "发布节目"
        dialog_tv.text = "节目将发布到所选的终端，请确认！"
        val dialog_cancel = v.findViewById<TextView>(R.id.splash_dialog_left)
        val dialog_ok = v.findViewById<TextView>(R.id.splash_dialog_right)
        // Confirming hands the dialog to PublishClickListener; cancelling only dismisses it.
        dialog_ok.setOnClickListener(PublishClickListener(this,
            dialog))
        dialog_cancel.setOnClickListener(DismissClickListener(
            dialog))
        dialog_tv.visibility = View.VISIBLE
        dialog_edt.visibility = View.GONE
        // A transparent window background lets the inflated layout's own background show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Loads the store's terminals with one JSON POST; results arrive asynchronously in the
     * callback below.
     */
    fun getTerminalList() {
        try {
            val `object` = JSONObject()
            // Requests page 0 with up to 1000 items; terminals beyond that count are not
            // requested.
            `object`.put("curPage", 0)
            // The saved departmentId is sent both as departmentId and as sids.
            `object`.put("departmentId", Common.getParam(this, "departmentId"))
            `object`.put("deptId", "")
            `object`.put("isOnLine", isOnLine)
            // The search field text is the name filter.
            `object`.put("name",
                findViewById<EditText>(R.id.edt_content).text.toString())
            `object`.put("pageSize", 1000)
            `object`.put("sids", Common.getParam(this, "departmentId"))
            OkGo.post<ServerResponse<List<terminal>>>("https://www.server.example/api/terminal/getAll")
                .tag(this)
                .upJson(`object`)
                .execute(object : JsonCallback<ServerResponse<List<terminal>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<terminal>>>?) {
                        // If the response is null or returnSuccess is false, nothing changes, and
                        // noData is not called either.
                        if (response != null && response.body().returnSuccess) {
                            val res = response.body().data
                            if (res != null) {
                                if (res.size > 0) {
                                    datas.clear()
                                    datasall.clear()
                                    datas.addAll(res)
                                    datasall.addAll(res)
                                    myItems1.clear()
                                    // Keeps the first occurrence of each non-null dpi. For
                                    // example, dpi values A, null, A, B give [A, B].
                                    for (i in datasall.indices) {
                                        if (!myItems1.contains(datasall[i].dpi) && datasall[i].dpi != null) {
                                            myItems1.add(datasall[i].dpi)
                                        }
                                    }
                                    // Only datas is sorted, with TerminalOnlineComparator;
                                    // datasall keeps the order from the server.
                                    if (datas.size > 1) {
                                        datas.sortWith(TerminalOnlineComparator())
                                    }

                                    // Selection mode keeps only online devices and rebuilds
                                    // datasall and myItems1 from them. For example, 5 devices with
                                    // 3 online leave 3 rows in both lists.
                                    if (data != null) {
                                        val list: MutableList<terminal> =
                                            ArrayList()
                                        for (i in datas.indices) {
                                            if (datas[i].isOnLine == 1) {
                                                list.add(datas[i])
                                            }
                                        }
                                        datas.clear()
                                        datasall.clear()
                                        datas.addAll(list)
                                        datasall.addAll(list)
                                        myItems1.clear()
                                        for (i in datasall.indices) {
                                            if (!myItems1.contains(datasall[i].dpi) && datasall[i].dpi != null) {
                                                myItems1.add(datasall[i].dpi)
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged()
                                } else {
                                    // An empty result clears all three lists, so stale rows from
                                    // an earlier load disappear.
                                    datas.clear()
                                    datasall.clear()
                                    myItems1.clear()
                                    adapter.notifyDataSetChanged()
                                    PhoneInfoUtils.showToast("暂无数据", false)
                                }
                                // Runs for both non-null outcomes. When data is null, the toast
                                // alone is shown and the previous rows stay.
                                noData()
                            } else {
                                PhoneInfoUtils.showToast("暂无数据", false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<terminal>>>?) {
                        if (response != null) {
                            // Shows the exception message; noData then reflects whatever datas
                            // already holds.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        noData()
                    }
                })
        } catch (e: Exception) {
            // Failures while building the request are only printed; the list stays unchanged.
            e.printStackTrace()
        }
    }

    //获取店铺列表
    private fun storePage() {
        // Refills storePageList from CommonUtil.getstorePageList before matching.
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList!!.size > 0) {
            val dep = Common.getParam(this, "departmentId")
            for (i in storePageList.indices) {
                // The saved departmentId is compared as a string with the store id.
                if (dep == java.lang.String.valueOf(storePageList[i].id)) {
                    // Re-saves the matched store's id, name and hkGroupId as user parameters.
                    Common.setUserParam(this,
                        "departmentId",
                        java.lang.String.valueOf(storePageList[i].id))
                    Common.setUserParam(this,
                        "departmentName",
                        storePageList[i].name)
                    Common.setUserParam(this,
                        "hkGroupId",
                        storePageList[i].hkGroupId)
                    // Clears every flag first, so only the matched store ends up checked.
                    for (j in storePageList.indices) {
                        storePageList[j].checkFlag = false
                    }
                    storePageList[i].checkFlag = true
                    findViewById<TextView>(R.id.title_centre).text =
                        storePageList[i].name
                    // A request is made for each matching store. With no match, no request is made
                    // and noData is never called.
                    getTerminalList()
                }
            }
        } else {
            showToast("暂无店铺", false)
        }
    }

    fun noData() {
        // Returns quietly if either view cannot be found in the current layout.
        if (findViewById<View>(R.id.lay_nodata) == null || findViewById<View>(R.id.recyclerView) == null) {
            return
        }
        // An empty datas shows the empty view in place of the list; otherwise the list is shown.
        if (datas.size == 0) {
            findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        }
    }

    /**
     * Rename dialog for one row. It reuses the reject-plan layout, with the message line hidden
     * and the edit field prefilled with the current name.
     */
    private fun showDialog(data: terminal, positon: Int) {
        val dialog = AlertDialog.Builder(this).create()
        val v = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(v, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing) {
            dialog.show()
        }
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        val dialog_message = v.findViewById<TextView>(R.id.tv_message)
        val dialog_tv = v.findViewById<TextView>(R.id.tv)
        val dialog_edt = v.findViewById<EditText>(R.id.edt_content)
        dialog_tv.visibility = View.GONE
        dialog_message.text = "修改名称"
        dialog_edt.setText(data.name)
        dialog_edt.hint = "请输入设备名称"
        val dialog_cancel = v.findViewById<TextView>(R.id.splash_dialog_left)
        val dialog_ok = v.findViewById<TextView>(R.id.splash_dialog_right)
        dialog_ok.setOnClickListener {
            val text = dialog_edt.text.toString()
            // Only a zero-length name is rejected; whitespace-only input passes through.
            if (text.length == 0) {
                PhoneInfoUtils.showToast("请输入内容", false)
                return@setOnClickListener
            }
            // rename runs before setName below, so oname carries the previous name. A null sn or
            // note is sent as an empty string.
            rename("" + data.id,
                "" + dialog_edt.text.toString(),
                "" + data.name,
                data.sn ?: "",
                data.note ?: "")
            // The local name and row are updated right after the request is sent, without waiting
            // for the reply; the list is redrawn in rename's success callback.
            data.name = dialog_edt.text.toString()
            datas[positon] = data
            dialog.dismiss()
        }
        dialog_cancel.setOnClickListener(DismissAlertClickListener(
            dialog))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Posts the rename with the terminal id, new name, previous name, sn and note, plus the store
     * id.
     */
    fun rename(id: String, text: String, oname: String, sn: String, note: String) {
        try {
            // The store id comes from the saved departmentId, the same value used for loading.
            val storeId = Common.getParam(this, "departmentId")
            val `object` = JSONObject()
            `object`.put("terminalId", id)
            `object`.put("name", text)
            `object`.put("storeId", storeId)
            `object`.put("oname", oname)
            `object`.put("note", note)
            `object`.put("sn", sn)
            OkGo.post<ServerResponse<Any>>("https://www.server.example/api/terminal/edit").tag(this)
                .upJson(`object`)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    // A successful reply shows a confirmation and redraws the list. An
                    // unsuccessful one shows the server's returnErrMsg. A null response does
                    // nothing.
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("修改设备名称成功", false)
                                adapter.notifyDataSetChanged()
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // Only shows the exception message; no other state is touched.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            // Failures while building the request are only printed.
            e.printStackTrace()
        }
    }
}
