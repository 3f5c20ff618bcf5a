/*
 * Lists the one-click scenes of the selected store in a two-column grid and lets the user run,
 * edit or delete each one. On start, storePage loads the stores, sorts them by light count and
 * saves the first as the current department in user params. buildData then posts that store id and
 * refills the shared data list behind the adapter. Tapping the title opens a store popup; choosing
 * a store saves it, clears the grid and reloads. Running a scene goes through the Tuya lighting
 * SDK, while deleting calls the server and removes the row only on success.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.DateSettingListAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.scheduleItem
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
import com.tuya.sdk.os.lighting.TuyaCommercialLightingScene
import com.tuya.smart.sdk.api.IResultCallback

import java.io.Serializable
import java.net.URLEncoder
import java.util.Collections
import java.util.Comparator

import org.json.JSONArray
import org.json.JSONObject

class OneClickActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initView and bound to data; buildData and the delete callback call
     * notifyDataSetChanged on it, so they must run after initView.
     */
    lateinit var adapter: DateSettingListAdapter
    /**
     * The adapter holds this same list instance, which is only ever changed in place (clear,
     * addAll, removeAt) and then notified; assigning a new list here would leave the adapter
     * showing the old one.
     */
    var data: MutableList<scheduleItem> = ArrayList()
    /**
     * Sorted by lightNum, highest first; checkFlag marks the selected store, and after each
     * selection exactly one entry has it set.
     */
    var storePageList: MutableList<storePage> = java.util.ArrayList()
    /**
     * Rebuilt on each title tap while it is not showing; the kept reference lets the next tap
     * dismiss it.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * The first onResume only sets this flag, leaving the first load to initData's storePage;
     * every later resume reloads, so changes made in AddExecutionActivity appear on return.
     */
    var isget = false
    override fun getLayoutId(): Int {
        return R.layout.activity_one_click
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        (findViewById<View>(R.id.title_centre) as TextView).text = "一键执行"
        (findViewById<View>(R.id.title_left) as ImageView).setOnClickListener { finish() }
        (findViewById<View>(R.id.iv_map_nearby) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.iv_map_nearby) as ImageView).setOnClickListener {
            startActivity(Intent(this, AddExecutionActivity::class.java))
        }
        (findViewById<View>(R.id.sanjiao) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.title_centre) as TextView).setOnClickListener {
            // A tap while the popup is open just closes it; the store list is only offered when it
            // holds at least one store.
            if (topMiddlePopup != null) {
                if (topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return@setOnClickListener
                }
            }
            if (storePageList.size > 0) {
                topMiddlePopup = TopMiddlePopup(
                        this@OneClickActivity, BaseQuickAdapter.OnItemClickListener { adapter, view1, i ->
                    Common.setUserParam(this@OneClickActivity, "departmentId", storePageList[i].id.toString())
                    Common.setUserParam(this@OneClickActivity, "departmentName", storePageList[i].name)
                    Common.setUserParam(this@OneClickActivity, "lightingType", storePageList[i].lightingType)
                    for (i1 in storePageList.indices) {
                        storePageList[i1].checkFlag = false
                    }
                    storePageList[i].checkFlag = true
                    findViewById<TextView>(R.id.title_centre).text = storePageList[i].name
                    // The old store's items are cleared and the grid redrawn before the new
                    // request, so they are not shown while the new list loads.
                    data.clear()
                    this@OneClickActivity.adapter.notifyDataSetChanged()
                    buildData()
                    topMiddlePopup!!.dismiss()
                }, storePageList)
                topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
            }
        }
        (findViewById<View>(R.id.tv_tips) as TextView).text = "暂无设置～"
        (findViewById<View>(R.id.iv_btn) as TextView).text = "新建设置"
        (findViewById<View>(R.id.iv_btn) as TextView).setOnClickListener {
            startActivity(Intent(this@OneClickActivity, AddExecutionActivity::class.java))
        }
        // Two columns, with SpaceItemDecoration adding the gaps between cells.
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 2)) //添加ItemDecoration
        adapter = DateSettingListAdapter(data, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Tapping a card only asks for confirmation; the scene runs from the dialog's confirm
        // button.
        adapter.setOnItemClickListener { adapter, view, i ->
            val scheduleItem = adapter.getItem(i) as scheduleItem
            showDialog(scheduleItem)
        }
        // Child clicks are told apart by view id: the edit icon passes the whole item as the
        // "data" extra, and the delete icon passes its ruleId and its adapter position.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            val scheduleItem = adapter.getItem(i) as scheduleItem
            if (view.id == R.id.iv_update) {
                val intent = Intent(this@OneClickActivity, AddExecutionActivity::class.java)
                intent.putExtra("data", scheduleItem as Serializable)
                startActivity(intent)
            } else if (view.id == R.id.iv_delete) {
                showDialogs(scheduleItem.ruleId, i)
            }
        }
    }

    /**
     * Loading starts here only through storePage, which calls buildData when at least one store
     * exists.
     */
    override fun initData() {
        storePage()
    }

    /**
     * Confirmation dialog for running a scene; it uses the same layout and sizing steps as
     * showDialogs, with different texts and a different confirm action.
     */
    private fun showDialog(data: scheduleItem) {
        val dialog = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing) {
            dialog.show()
        }
        val manager = windowManager
        val d = manager.defaultDisplay
        val width = d.width
        val params = dialog.window!!.attributes
        // Width on a tablet is a fixed 900 px; otherwise it is five sixths of the display width,
        // e.g. 1080 − 1080/6 = 900, and with integer division 1000 − 166 = 834.
        if (CommonUtil.isPad(this)) {
            params!!.width = 900
        } else {
            params!!.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        // The width, height and gravity changes only take effect once the attributes are assigned
        // back to the window.
        dialog.window!!.attributes = params
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val titles = view.findViewById<EditText>(R.id.edt_content)
        tvMessage.text = "一键执行"
        tv.text = "是否确认执行!"
        val left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val right = view.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener {
            // The scene runs by ruleId and the dialog closes at once, so the result arrives later
            // as a toast; an error whose message is null shows nothing.
            TuyaCommercialLightingScene.newScene(data.ruleId).executeScene(object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    if (error != null) {
                        showToast("一键执行失败：" + error, false)
                    }
                }

                override fun onSuccess() {
                    showToast("一键执行成功", false)
                }
            })
            dialog.dismiss()
        }
        left.setOnClickListener { //取消
            dialog.dismiss()
        }
        // This dialog only asks yes or no, so the message line is shown and the text input is
        // hidden.
        tv.visibility = View.VISIBLE
        titles.visibility = View.GONE
        // Colour 0 is fully transparent, so only the inflated layout's own drawing is visible
        // around the dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onResume() {
        super.onResume()
        if (isget) {
            buildData()
        } else {
            isget = true
        }
    }

    override fun onRefresh() {
        buildData()
    }

    /**
     * Called from storePage, the store popup, pull-to-refresh and every resume after the first. It
     * shows the spinner, then posts a JSON body with an empty name, an empty roomId array and the
     * saved storeId; each path through the callbacks or the catch turns the spinner off again.
     */
    fun buildData() {
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val obj = JSONObject()
            obj.put("name", "")
            val array = JSONArray()
            obj.put("roomId", array)
            val departmentId = Common.getParam(this, "departmentId")
            // Throws if the saved departmentId is missing or not numeric; the catch below then
            // prints the stack trace and stops the refresh spinner.
            obj.put("storeId", departmentId.toLong())
            // Tagging the request with the activity groups it with the screen's other requests, so
            // OkGo can cancel them together by tag.
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.lighting.example/api/lighting/schedule/getYjList").tag(this)
                    .upJson(obj).execute(
                            object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                                override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>) {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            val strings: List<scheduleItem>? = response.body().data
                                            // A null or empty list swaps the grid for the no-data
                                            // panel; in that case data is not cleared, only
                                            // hidden.
                                            if (strings != null && strings.isNotEmpty()) {
                                                data.clear()
                                                data.addAll(strings)
                                                adapter.notifyDataSetChanged()
                                                findViewById<View>(R.id.ll_no_data).visibility = View.GONE
                                                findViewById<View>(R.id.recyclerView).visibility = View.VISIBLE
                                            } else {
                                                showToast("暂无数据", false)
                                                findViewById<View>(R.id.ll_no_data).visibility = View.VISIBLE
                                                findViewById<View>(R.id.recyclerView).visibility = View.GONE
                                            }
                                        } else {
                                            // A failed response only shows the server's message;
                                            // the list and the panel visibility stay as they were.
                                            showToast(response.body().returnErrMsg, false)
                                        }
                                    }
                                    // The spinner is turned off after each success callback,
                                    // whatever its result, once the refresh layout is found.
                                    if (findViewById<View?>(R.id.refreshLayout) != null) {
                                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                                        }
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<List<scheduleItem>>>) {
                                    if (response != null) {
                                        // Transport or parse failures show the exception message;
                                        // as with success, the spinner is stopped below.
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                    if (findViewById<View?>(R.id.refreshLayout) != null) {
                                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                                        }
                                    }
                                }
                            })
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
    }

    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            // s2 − s1 sorts in descending order: for s1 with 20 lights and s2 with 50, the result
            // is 30, so s1 is placed after s2.
            Collections.sort(storePageList,
                    Comparator { s1, s2 -> (s2.lightNum - s1.lightNum).toInt() })
            findViewById<TextView>(R.id.title_centre).text = storePageList[0].name
            // Only the id and name are saved here; lightingType is written only when a store is
            // picked from the popup.
            Common.setUserParam(this@OneClickActivity, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this@OneClickActivity, "departmentName", storePageList[0].name)
            for (i in storePageList.indices) {
                storePageList[i].checkFlag = false
            }
            storePageList[0].checkFlag = true
            buildData()
        } else {
            // With no stores, nothing is loaded and the spinner is never started.
            showToast("暂无店铺", false)
        }
    }

    /**
     * Delete confirmation; the position indexes data to get the scene name sent with the request.
     */
    private fun showDialogs(ruleId: String, position: Int) {
        val dialog = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!isFinishing) {
            dialog.show()
        }
        val manager = windowManager
        val d = manager.defaultDisplay
        val width = d.width
        val params = dialog.window!!.attributes
        if (CommonUtil.isPad(this)) {
            params!!.width = 900
        } else {
            params!!.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val titles = view.findViewById<EditText>(R.id.edt_content)
        tvMessage.text = "删除"
        tv.text = "您确定删除该执行吗？"
        val left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val right = view.findViewById<TextView>(R.id.splash_dialog_right)
        right.setOnClickListener {
            val departmentId = Common.getParam(this@OneClickActivity, "departmentId")
            // URLEncoder uses form encoding, which turns spaces into '+', so those are changed to
            // %20 for the query string; for example "Night mode" is sent as Night%20mode.
            OkGo.delete<ServerResponse<Any>>("https://www.lighting.example/api/lighting/scene/deleteScene" + "?id=" + ruleId + "&storeId=" + departmentId + "&name=" +
                    URLEncoder.encode(data[position].name, "UTF-8").replace("+", "%20") + "&type=" + 3).tag(this@OneClickActivity)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // The row is removed by the position taken when the icon was
                                    // tapped, and the dialog closes only here; a failed response
                                    // leaves it open so the user can try again.
                                    data.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                    showToast("删除成功", false)
                                    dialog.dismiss()
                                } else {
                                    showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        // A transport error only shows a toast; the dialog stays open and the list
                        // is unchanged.
                        override fun onError(response: Response<ServerResponse<Any>>) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        }
                    })
        }
        left.setOnClickListener { //取消
            dialog.dismiss()
        }
        tv.visibility = View.VISIBLE
        titles.visibility = View.GONE
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

}
