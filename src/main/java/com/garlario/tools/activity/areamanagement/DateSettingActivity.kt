/*
 * Shows the schedules of one store in a two-column grid and lets the user switch store, create,
 * edit and delete schedules. initData runs storePage, which loads the store list, selects the
 * store with the most lights, saves its id under "departmentId" and calls buildData. buildData
 * posts that id to the server and fills data. The saved "departmentId" param is the state shared
 * by store selection, loading and deleting, so each place that changes the store writes it before
 * calling buildData. Pull-to-refresh and every resume after the first also run buildData, and the
 * title popup switches store and reloads.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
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
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.util.Collections
import java.util.Comparator

import kotlinx.android.synthetic.main.activity_one_click.*

import org.json.JSONObject

class DateSettingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Schedules shown in the grid. buildData replaces its contents when the reply is non-empty,
     * and a delete removes one entry by position; each change is followed by notifyDataSetChanged.
     */
    var data: MutableList<scheduleItem> = mutableListOf()
    /**
     * Stores offered in the title popup, sorted in storePage. checkFlag marks the selected store,
     * and after a selection exactly one entry has it set.
     */
    var storePageList: MutableList<storePage> = mutableListOf()
    lateinit var adapter: DateSettingListAdapter
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Stays false until the first onResume, so that first resume does not start a second load on
     * top of the one from initData.
     */
    var isget = false

    override fun getLayoutId(): Int {
        return R.layout.activity_one_click
    }

    override fun onResume() {
        super.onResume()
        // Returning from AddNewDateActivity passes through here, so a created or edited schedule
        // appears without a manual pull.
        if (isget){
            onRefresh()
        }else{
            isget = true
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        title_centre.text = "日程设置"

        title_left.setOnClickListener {
            finish()
        }


        iv_map_nearby.visibility = View.VISIBLE
        iv_map_nearby.setOnClickListener {
            startActivity(Intent(this,AddNewDateActivity::class.java))
        }


        sanjiao.visibility = View.VISIBLE
        // Tapping the title toggles the popup. If a popup is showing, it is dismissed and the
        // handler returns. Otherwise a new popup is built over storePageList, but only when the
        // list holds at least one store.
        title_centre.setOnClickListener {
            if (topMiddlePopup != null) {
                if (topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return@setOnClickListener
                }
            }

            if (storePageList.size > 0) {

                // On selection, the store's id, name and lighting type are saved before buildData
                // runs, because buildData reads departmentId from these params. Every checkFlag is
                // then cleared and only the tapped one is set.
                topMiddlePopup = TopMiddlePopup(
                    this,
                    BaseQuickAdapter.OnItemClickListener { _, _, i ->
                        Common.setUserParam(this, "departmentId", storePageList[i].id.toString())
                        Common.setUserParam(this, "departmentName", storePageList[i].name)
                        Common.setUserParam(this, "lightingType", storePageList[i].lightingType)
                        for (j in 0 until storePageList.size) {
                            storePageList[j].checkFlag = false
                        }
                        storePageList[i].checkFlag = true
                        title_centre.text = storePageList[i].name

                        // Emptying the grid before the request means schedules of the previous
                        // store are not shown while the new store's list loads.
                        data.clear()
                        adapter.notifyDataSetChanged()
                        buildData()

                        topMiddlePopup!!.dismiss()
                    },
                    this.storePageList
                )
                topMiddlePopup!!.show(title_centre)
            }
        }

        tv_tips.text = "暂无日程～"

        iv_btn.text = "新建日程"
        iv_btn.setOnClickListener {
            startActivity(Intent(this,AddNewDateActivity::class.java))
        }

        // Items are laid out two per row.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))

        // Later code edits data in place and calls notifyDataSetChanged instead of giving the
        // adapter a new list.
        adapter = DateSettingListAdapter(data,true)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, _ ->

        }
        // Handles taps on buttons inside a card. The delete icon opens a confirmation for that
        // schedule's ruleId and position, and the update icon opens the editor with the item.
        adapter.onItemChildClickListener=object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                val item = adapter.getItem(i) as scheduleItem
                if (view.id == R.id.iv_delete) {
                    showDialogs(item.ruleId,i)
                }else if (view.id == R.id.iv_update){
                    val intent = Intent(this@DateSettingActivity,AddNewDateActivity::class.java)
                    // The item goes in as the "data" extra, so putExtra needs scheduleItem to be
                    // Serializable or Parcelable. Both add buttons open the same screen without
                    // this extra.
                    intent.putExtra("data",item)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
        storePage()
    }


    private fun showDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        val dialog = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(dialog, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        if (!this@DateSettingActivity.isFinishing)
            alertDialog.show()


        val windowManager: WindowManager = windowManager
        val display: Display = windowManager.getDefaultDisplay()
        val width: Int = display.getWidth()

        val layoutParams: WindowManager.LayoutParams = alertDialog.window!!.attributes

        if (CommonUtil.isPad(this)) {
            layoutParams.width = 900
        } else {
            layoutParams.width = width - width / 6
        }

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        layoutParams.gravity = Gravity.CENTER

        alertDialog.window!!.attributes = layoutParams

        val tvMes = dialog.findViewById<View>(R.id.tv_message) as TextView
        val tvContent = dialog.findViewById<View>(R.id.tv) as TextView
        val uploadFileTitle = dialog.findViewById<View>(R.id.edt_content) as EditText

        tvMes.text = "一键执行"
        tvContent.text = "任务一键执行成功"
        val okButton = dialog.findViewById<View>(R.id.splash_dialog_left) as TextView

        val cancelButton = dialog.findViewById<View>(R.id.splash_dialog_right) as TextView

        cancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }
        tvContent.visibility = View.VISIBLE
        uploadFileTitle.visibility = View.GONE
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reloads using whichever store id is currently saved.
     */
    override fun onRefresh() {
        buildData()
    }

    fun buildData() {

        try {
            // The spinner is turned on here and turned off in both callbacks. If an exception is
            // thrown before the request is sent, the catch below turns it off.
            refreshLayout.isRefreshing = true

            // Asks for page 0 with up to 1000 schedules in a single request; no further pages are
            // fetched.
            val obj = JSONObject()
            obj.put("curPage", 0)
            obj.put("name", "")
            obj.put("pageSize", 1000)
            // This throws if departmentId is missing or not numeric. The catch below then stops
            // the spinner, and no request is sent.
            obj.put("storeId", Common.getParam(this,"departmentId").toLong())


            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.lighting-api.example/api/lighting/schedule/getList").tag(this)
                .upJson(obj).execute(object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        response?.let {
                            // When returnSuccess is false, only the server message is shown; the
                            // grid and the empty view stay as they were.
                            if (it.body().returnSuccess) {
                                val it1 = it.body().data
                                // A null or empty list shows the empty-state view and hides the
                                // grid. data itself is not cleared in that branch.
                                if (it1 != null && it1.isNotEmpty()) {
                                    data.clear()
                                    data.addAll(it1)
                                    adapter.notifyDataSetChanged()
                                    ll_no_data.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                } else {
                                    ll_no_data.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                }
                            } else {
                                showToast(it.body().returnErrMsg, false)
                            }
                        }
                        // The view is looked up again, and the safe call skips the stop if the
                        // lookup returns null.
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.apply {
                            if (isRefreshing) {
                                isRefreshing = false
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        // The exception message is shown only when a response object arrives. The
                        // spinner is stopped either way.
                        response?.let {
                            PhoneInfoUtils.showToast(it.exception.message, false)
                        }
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.apply {
                            if (isRefreshing) {
                                isRefreshing = false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Fills storePageList, picks a default store and loads its schedules. If there are no stores,
     * it shows a toast and sends no request.
     */
    private fun storePage() {

        // Clearing first keeps repeated calls from adding the same stores twice.
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))

        if (storePageList.size > 0) {
            // Stores with the most lights come first
            Collections.sort(storePageList, object : Comparator<storePage> {
                override fun compare(p0: storePage?, p1: storePage?): Int {
                    // Example: for p0 with 5 lights and p1 with 12, this returns 12 - 5 = 7, which
                    // is positive, so the 12-light store sorts ahead of the 5-light one.
                    return (p1!!.lightNum - p0!!.lightNum).toInt()
                }

            })

            // The first store after sorting becomes the default. It is shown in the title, saved
            // as departmentId and name, and flagged before buildData reads the saved id.
            title_centre.text = storePageList[0].name

            Common.setUserParam(this, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this, "departmentName", storePageList[0].name)

            storePageList[0].checkFlag = true
            buildData()
        } else {
            showToast("暂无店铺",false)
        }
    }

    /**
     * Opens the delete confirmation. ruleId and position are taken when the dialog opens, and both
     * the request and the removal on success use them.
     */
    private fun showDialogs(ruleId:String,position: Int) {
        val alertDialog = AlertDialog.Builder(this).create()
        val dialog = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(dialog, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        if (!this@DateSettingActivity.isFinishing)
            alertDialog.show()


        val windowManager: WindowManager = windowManager
        val display: Display = windowManager.getDefaultDisplay()
        val width: Int = display.getWidth()

        val layoutParams: WindowManager.LayoutParams = alertDialog.window!!.attributes

        // On a phone the dialog takes five sixths of the screen width. For example, 1080 - 1080 /
        // 6 = 1080 - 180 = 900 pixels, which is the fixed width used on a pad.
        if (CommonUtil.isPad(this)) {
            layoutParams.width = 900
        } else {
            layoutParams.width = width - width / 6
        }

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        layoutParams.gravity = Gravity.CENTER

        // The size and centering are written back after show(), and window is taken as non-null
        // from the created dialog.
        alertDialog.window!!.attributes = layoutParams

        val tvMes = dialog.findViewById<View>(R.id.tv_message) as TextView
        val tvContent = dialog.findViewById<View>(R.id.tv) as TextView
        val uploadFileTitle = dialog.findViewById<View>(R.id.edt_content) as EditText

        tvMes.text = "删除"
        tvContent.text = "您确定删除该日程吗？"
        val okButton = dialog.findViewById<View>(R.id.splash_dialog_left) as TextView

        val cancelButton = dialog.findViewById<View>(R.id.splash_dialog_right) as TextView

        // The right-hand button sends the delete, and the left-hand button only dismisses.
        cancelButton.setOnClickListener {
            // The query carries ruleId as id, the saved departmentId as storeId and the schedule
            // name. Uri.encode percent-encodes the name so that spaces, & or = in it do not split
            // the query.
            OkGo.delete<ServerResponse<Any>>("https://www.lighting-api.example/api/lighting/scene/deleteScene?id=${ruleId}&storeId=${Common.getParam(this,"departmentId")}&name=${Uri.encode(data[position].name)}&type=2").tag(this)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        response?.run {
                            if (this.body().returnSuccess) {
                                // On success the entry at the captured position is removed and the
                                // whole grid rebinds. For example, removing position 1 from three
                                // schedules leaves two.
                                data.removeAt(position)
                                adapter.notifyDataSetChanged()
                                showToast("删除成功",false)
                                alertDialog.dismiss()
                            } else {
                                showToast(this.body().returnErrMsg,false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        response?.let {
                            // The dialog is dismissed and the error shown only when a response
                            // object is passed in.
                            alertDialog.dismiss()
                            PhoneInfoUtils.showToast(it.exception.message,false)
                        }
                    }
                })


        }
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }
        tvContent.visibility = View.VISIBLE
        uploadFileTitle.visibility = View.GONE
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
