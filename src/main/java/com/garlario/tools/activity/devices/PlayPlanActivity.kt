/*
 * Shows the list of play plans in a pull-to-refresh RecyclerView and lets the user create, rename
 * and delete plans through one shared dialog. Every load goes through onRefresh, which calls
 * getPlanList, and the reply replaces the contents of datas, which the adapter displays. Tapping a
 * row opens PlayTaskActivity for that plan. A row's child buttons first store the row in
 * currentPlan, then open the rename dialog, the delete dialog or PlanInfoActivity. After a
 * successful add, edit or delete the list is reloaded, and the isadd flag makes the reload after
 * an add open the first plan of the new list.
 */
package com.garlario.tools.activity.devices

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.PlayPlanAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.getPlanList
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * Acts as its own pull-to-refresh listener, so both a swipe on the list and initData end in
 * onRefresh.
 */
class PlayPlanActivity : BaseActivity() , SwipeRefreshLayout.OnRefreshListener{
    /**
     * Backing list for the adapter. It is cleared and refilled in place on each successful load
     * rather than replaced, so the adapter built on it in initView sees the new rows.
     */
    var datas: MutableList<getPlanList> = mutableListOf()
    lateinit var adapter: PlayPlanAdapter
    /**
     * The plan last touched in the list. The rename and delete branches of showDialogs read its id
     * and name, so a row or child click must set it before those dialogs are shown; the new-plan
     * dialog does not use it.
     */
    lateinit var currentPlan: getPlanList
    /**
     * Shared progress dialog, shown before each request and dismissed in both the success and the
     * error callbacks; the isShowing checks skip the dismiss when it is already closed.
     */
    lateinit var loadingDialog: LoadingDialog
    override fun getLayoutId(): Int {
        return R.layout.activity_play_plan
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this, ContextCompat.getColor(
                this, R.color.status
            )
        )
        loadingDialog= LoadingDialog.Builder(this).setMessage("加载中...")
            .setCancelable(true).create()
        findViewById<TextView>(R.id.title_centre).text="播放方案"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
        // The top-right icon is made visible and used as the add button; it opens showDialogs in
        // mode 1 with an empty name.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showDialogs(1,"")
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        //规定每个item间隔
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        adapter =  PlayPlanAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The adapter parameter shadows the field, so the row is read from the clicked
                // adapter; the plan is kept in currentPlan and only its id is passed on.
                currentPlan=adapter!!.getItem(position) as getPlanList
                var intent= Intent(this@PlayPlanActivity, PlayTaskActivity::class.java)
                intent.putExtra("id",currentPlan.id)
                startActivity(intent)
            }
        })

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The row is stored first because the edit and delete dialogs read currentPlan
                // later, when their OK button is pressed.
                currentPlan=adapter!!.getItem(position) as getPlanList
                when (view!!.id) {
                    R.id.iv_edit -> {
                         // Edit mode pre-fills the text box with the plan's current name.
                         showDialogs(2,currentPlan.name)
                    }
                    R.id.iv_delete -> {
                        showDialogs(3,"")
                    }
                    R.id.iv_send -> {
                        var intent= Intent(this@PlayPlanActivity, PlanInfoActivity::class.java)
                        // Passes the whole plan object as an extra, so getPlanList must be
                        // serializable or parcelable for this putExtra call to compile.
                        intent.putExtra("data",currentPlan)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun initData() {
        // The first load uses the same path as a pull-down refresh.
        onRefresh()
    }

    /**
     * Loads all plans and shows both the loading dialog and the refresh spinner until the reply
     * arrives; both are cleared on success and on error.
     */
    private fun getPlanList() {
        try {
            loadingDialog.show()
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            // Requests page 0 with page size 1000 and an empty name filter, so the whole list
            // comes back in one call. The tag ties the request to this activity so OkGo can cancel
            // it by tag.
            OkGo.get<ServerResponse<List<getPlanList>>>( "https://www.plans.example/api/plan/getPlanList?curPage=0&pageSize=1000&name=")
                .tag(this)
                .execute(object :
                    JsonCallback<ServerResponse<List<getPlanList>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<getPlanList>>>) {
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                        // A reply with returnSuccess false is handled like an error: the list
                        // keeps its old rows and a toast shows returnErrMsg.
                        if(response!!.body().returnSuccess){
                            datas.clear()
                            datas.addAll(response!!.body().data)
                            adapter.notifyDataSetChanged()
                            // Set only after a successful add. It is cleared before the activity
                            // starts so later refreshes do not open a plan again; the first row of
                            // the reloaded list is the one opened.
                            if(isadd){
                                isadd=false
                                var intent= Intent(this@PlayPlanActivity, PlayTaskActivity::class.java)
                                intent.putExtra("id",datas.get(0).id)
                                startActivity(intent)
                            }
                            // An empty list swaps the RecyclerView for the no-data layout; a list
                            // with rows swaps it back.
                            if(datas!!.size==0){
                                findViewById<LinearLayout>(R.id.lay_nodata).visibility=View.VISIBLE
                                findViewById<RecyclerView>(R.id.recyclerView).visibility=View.GONE
                            }else{
                                findViewById<LinearLayout>(R.id.lay_nodata).visibility=View.GONE
                                findViewById<RecyclerView>(R.id.recyclerView).visibility=View.VISIBLE
                            }
                        }else{
                            // Failed loads also clear isadd, so a pending open after an add is
                            // dropped rather than fired on a later refresh.
                            isadd=false
                            PhoneInfoUtils.showToast(response!!.body().returnErrMsg, false)
                        }
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<getPlanList>>>) {
                        isadd=false
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }
                })}catch (e:Exception){
                e.printStackTrace()
            }

    }
    /**
     * True between a successful add and the reload that add triggers.
     */
    var isadd=false
    /**
     * Builds one dialog for three modes: flag 1 creates a plan, 2 renames currentPlan with name as
     * the starting text, and any other value deletes currentPlan. The OK button sends the matching
     * request. The dialog closes only on a successful reply, so after a failure the user can retry
     * with the text still in place.
     */
    private fun showDialogs(flag:Int,name:String) {
        val dialog = AlertDialog.Builder(this).create()
        val dialogview: View =  layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(dialogview, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // Skipped once the activity is finishing; the sizing steps below still run.
        if (!isFinishing) {
            dialog.show()
        }
        val dm = windowManager.defaultDisplay
        val width = dm.width
        val p: WindowManager.LayoutParams = dialog.window!!.attributes
        // Tablets get a fixed width of 900 pixels. Phones get five sixths of the display width by
        // integer division: a 1080-pixel display gives 1080 - 180 = 900.
        if (CommonUtil.isPad(this)) {
            p.width = 900
        } else {
            p.width = width - width / 6
        }
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p
        val tv_message = dialogview.findViewById<TextView>(R.id.tv_message)
        val tv = dialogview.findViewById<TextView>(R.id.tv)
        val edittext= dialogview.findViewById<EditText>(R.id.edt_content)
        // Delete mode hides this box further down, so the empty name passed for it is never seen.
        edittext.setText(name)
        // Only the title, hint and message text depend on flag here; the visibility of the text
        // box and the message is set after the listeners.
        when(flag){
            1->{
                tv_message.setText("新建方案")
                edittext.hint="请输入方案名称"
            }
            2->{
                tv_message.setText("编辑方案名称")
                edittext.hint="请输入方案名称"
            }
            else->{
                tv_message.setText("删除方案")
                tv.setText("您确定删除该方案吗？删除后不可恢复。")
            }
        }

        val cancle = dialogview.findViewById<TextView>(R.id.splash_dialog_left)
        val ok = dialogview.findViewById<TextView>(R.id.splash_dialog_right)
        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                when(flag){
                    1->{
                        // Only an empty string is rejected, so text made of spaces is sent.
                        // Returning here leaves the dialog open.
                        if(edittext.text.toString().length==0){
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        loadingDialog.show()
                        // Inside the listener object, this would be the listener, so the activity
                        // is named explicitly for the tag.
                        OkGo.post<ServerResponse<Any>>( "https://www.plans.example/api/plan/addPlan")
                            .tag(this@PlayPlanActivity)
                            .upJson(JSONObject().apply{
                                put("name",edittext.text.toString())
                            })
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                    if(response!!.body().returnSuccess){
                                        dialog.dismiss()
                                        PhoneInfoUtils.showToast("新增方案成功", false)
                                        // Marks the coming reload so getPlanList opens the first
                                        // plan of the new list.
                                        isadd=true
                                        onRefresh()
                                    }else{
                                        PhoneInfoUtils.showToast(response!!.body().returnErrMsg, false)
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response!!.exception.message, false)
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                    }
                    2->{
                        if(edittext.text.toString().length==0){
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        loadingDialog.show()
                        OkGo.post<ServerResponse<Any>>( "https://www.plans.example/api/plan/updatePlan")
                            .tag(this@PlayPlanActivity)
                            .upJson(JSONObject().apply{
                                // Sends the plan id, the new name and the old name as oname.
                                put("id",currentPlan.id)
                                put("name",edittext.text.toString())
                                put("oname",currentPlan.name)
                            })
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                    if(response!!.body().returnSuccess){
                                        dialog.dismiss()
                                        PhoneInfoUtils.showToast("编辑方案成功", false)
                                        onRefresh()
                                    }else{
                                        PhoneInfoUtils.showToast(response!!.body().returnErrMsg, false)
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response!!.exception.message, false)
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                    }
                    else->{
                        loadingDialog.show()
                        // The id goes in the query string, and no body is sent.
                        OkGo.delete<ServerResponse<Any>>( "https://www.plans.example/api/plan/deletePlan?id="+currentPlan.id)
                            .tag(this@PlayPlanActivity)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>) {
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                    if(response!!.body().returnSuccess){
                                        dialog.dismiss()
                                        PhoneInfoUtils.showToast("删除方案成功", false)
                                        onRefresh()
                                    }else{
                                        PhoneInfoUtils.showToast(response!!.body().returnErrMsg, false)
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response!!.exception.message, false)
                                    if(loadingDialog.isShowing){
                                        loadingDialog.dismiss()
                                    }
                                }
                            })
                    }
                }
            }
        })
        cancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        // Create and rename show the text box and hide the message line; delete shows only the
        // message.
        when(flag){
            1->{
                tv.visibility=View.GONE
                edittext.visibility=View.VISIBLE
            }
            2->{
                tv.visibility=View.GONE
                edittext.visibility=View.VISIBLE
            }
            else->{
                tv.visibility=View.VISIBLE
                edittext.visibility=View.GONE
            }
        }
        // A colour of 0 is fully transparent, so only the custom layout's own background is drawn,
        // not the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Called by the swipe gesture, by initData and after each successful add, edit or delete.
     */
    override fun onRefresh() {
        getPlanList()
    }
}
