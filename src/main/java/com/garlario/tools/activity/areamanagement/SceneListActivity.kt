/*
 * Lists the scenes of one room as a two-column grid of checkable cards and hands the checked ones
 * on as scheduled actions. The area comes in through the launching intent and fixes the room and
 * store that every list request asks for. Each resume and each pull-to-refresh sends the request
 * again and refills the single list that the adapter shares, keeping earlier checks by scene id. A
 * tap on a card only flips its check flag. The title's right button turns each checked scene into
 * a schedule_group_delay, closes the screen and posts the list as a sticky EventBus event.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.garlario.tools.adapter.SceneSettingAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ActionSchedule
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.bean.schedule_group_delay
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_one_click.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class SceneListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared with the adapter; each item's checkFlag is the only record of what the user selected.
     */
    var data: MutableList<sceneItem> = ArrayList()
    lateinit var adapter: SceneSettingAdapter
    /**
     * Set once in initView from the intent and read by every scene request for its roomId and
     * storeId.
     */
    lateinit var areaTree: AreaTree

    override fun getLayoutId(): Int {
        return R.layout.activity_one_click
    }

    override fun initView(savedInstanceState: Bundle?) {
         //设置状态栏的颜色
        StatusBarUtil.setColor(this@SceneListActivity, ContextCompat.getColor(this@SceneListActivity, R.color.status))
        title_centre.text = "场景列表"
        //标题左侧按钮事件(按钮为一个返回图标,所以在此处直接写了返回上一页)
        title_left.setOnClickListener { finish() }
        title_right_2.visibility=View.VISIBLE
        title_right_2.text="保存"
        title_right_2.setOnClickListener {
            // With no scenes loaded the button does nothing: no toast and no finish.
            if (data.isNotEmpty()){
                var flag = false
                // Stops at the first checked scene; one is enough to allow saving.
                for (i in 0 until data.size) {
                    if (data[i].checkFlag) {
                        flag = true
                        break
                    }
                }
                // Nothing checked shows a toast and returns, so the screen stays open.
                if (!flag) {
                    showToast("请选择场景", false)
                    return@setOnClickListener
                }

                try {
                    // finish() only schedules the close, so the loop and the post below still run
                    // in this click.
                    finish()
                    val actiononlist1 = java.util.ArrayList<schedule_group_delay>()
                    // Actions follow the order of data, one per checked scene; for example, with
                    // scenes A, B and C and only A and C checked, the posted list holds two
                    // entries, A then C.
                    for (i in data.indices) {
                        if (data[i].checkFlag) {
                            val action = ActionSchedule()
                            // The display text is the scene name followed by a fixed suffix.
                            action.actionDisplay = data[i].name + "   执行"
                            action.actionExecutor = "ruleTrigger"
                            action.entityId = data[i].id
                            action.entityName = data[i].name
                            action.executorType = 4
                            val scheduleGroupDelay = schedule_group_delay()
                            scheduleGroupDelay.action = action
                            actiononlist1.add(scheduleGroupDelay)
                        }
                    }
                    // Sticky, so a subscriber that registers after this screen closes still
                    // receives the latest list of this type.
                    EventBus.getDefault().postSticky(actiononlist1)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        // The launching intent must carry an AreaTree under "data"; the cast throws if the extra
        // is missing or of another type.
        areaTree = intent.getSerializableExtra("data") as AreaTree
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = GridLayoutManager(this@SceneListActivity, 2)
        recyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        // The adapter gets the same list object, so the later clear and addAll calls on data
        // change what it shows.
        adapter = SceneSettingAdapter(data, false, areaTree)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        // The tap toggles the flag on the shared item and redraws the whole grid so the checked
        // state shows.
        adapter.setOnItemChildClickListener{adapter, view, position ->
            data[position].checkFlag=!data[position].checkFlag

            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {

    }

    private fun showDialog() {
        val dialog2 = AlertDialog.Builder(this@SceneListActivity).create()
        val inflate = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog2.setView(inflate, 0, 0, 0, 0)
        dialog2.setCancelable(true)
        if (!isFinishing) {
            dialog2.show()
        }
        val width = windowManager.defaultDisplay.width
        val lp = dialog2.window!!.attributes
        if (CommonUtil.isPad(this@SceneListActivity)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog2.window!!.attributes = lp
        val tvMessage = inflate.findViewById<TextView>(R.id.tv_message)
        val tv = inflate.findViewById<TextView>(R.id.tv)
        val edt = inflate.findViewById<TextView>(R.id.edt_content) as EditText
        tvMessage.text = "执行场景"
        tv.text = "您确定执行当前场景吗？"
        val tvLeft = inflate.findViewById<TextView>(R.id.splash_dialog_left)
        val tvRight = inflate.findViewById<TextView>(R.id.splash_dialog_right)
        tvRight.setOnClickListener {
            dialog2.dismiss()
        }
        tvLeft.setOnClickListener {
            dialog2.dismiss()
        }
        tv.visibility = View.VISIBLE
        edt.visibility = View.GONE
        dialog2.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, not only the first time, so scenes changed
        // elsewhere appear; checks survive through the id matching below.
        onRefresh()
    }

    override fun onRefresh() {
        scene()
    }

    private fun scene() {
        try {
            // The spinner is shown here as well, so a reload from onResume also shows it.
            refreshLayout.isRefreshing=true
            val `object` = JSONObject()
            // Asks for the first page of up to 1500 scenes, limited to the area's one room (sent
            // as a one-element array) and its store.
            `object`.put("curPage", 0)
            `object`.put("name", "")
            `object`.put("pageSize", 1500)
            val array = JSONArray()
            array.put(areaTree.roomId)
            `object`.put("roomId", array)
            `object`.put("storeId", areaTree.storeId)
            // Tagged with this activity so requests can be cancelled by tag.
            OkGo.post<ServerResponse<List<sceneItem>>>("https://app.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(`object`)
                .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>) {
                        if (response != null) {
                            // A body that reports failure leaves the shown scenes untouched and
                            // shows the server's error message instead.
                            if (response.body().returnSuccess) {
                                val sceneList = response.body().data
                                if (sceneList != null) {
                                    // A null list keeps the scenes already shown and only
                                    // toasts; an empty list clears them.
                                    if (sceneList.isNotEmpty()) {
                                        // The list is cleared and refilled in place so the adapter
                                        // keeps the same list; checked scenes stay checked.
                                        val checkedIds = data.filter { it.checkFlag }.map { it.id }.toSet()
                                        data.clear()
                                        data.addAll(sceneList)
                                        data.forEach { if (it.id in checkedIds) it.checkFlag = true }
                                        adapter.notifyDataSetChanged()

                                    } else {
                                        data.clear()
                                        adapter.notifyDataSetChanged()
                                        showToast("暂无数据", false)
                                    }
                                } else {
                                    showToast("暂无数据", false)
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Reached on every success path, including a failure body, so the spinner
                        // always stops once a response arrives.
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing=false
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<sceneItem>>>) {
                        if (response != null) {
                            // Transport or parse errors only show the exception message; the
                            // current list stays as it was.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing=false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // An exception while building or sending the request is only printed.
            e.printStackTrace()
        }
    }
}
