/*
 * Shows every scene of the current store in a grid, lets the user check scenes and, on save, hands
 * the checked ones to another screen as a sticky EventBus list. Each saved entry is a
 * schedule_group_delay whose action is an ActionSchedule with executor "ruleTrigger" and
 * executorType 4. The list in data is shared by the adapter and the network callback, and it is
 * only changed in place. Every resume or swipe calls scene(), which reloads from the server. The
 * callback uses the lateinit adapter, so initView must assign it before any response arrives.
 */
package com.garlario.tools.activity.areamanagement

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as its own swipe listener, so the pull gesture and onResume reach the same reload path.
 */
class SceneListAllActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned once in initView; the network callbacks call notifyDataSetChanged on it after
     * changing data.
     */
    lateinit var adapter: SceneSettingAdapter
    /**
     * The adapter is built around this same list object, so the code clears and refills it rather
     * than assigning a new list.
     */
    var data: MutableList<sceneItem> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_one_click
    }

    override fun initData() {

    }

    var areaTree: AreaTree? = null

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this@SceneListAllActivity,
            ContextCompat.getColor(this@SceneListAllActivity, R.color.status)
        )
        findViewById<TextView>(R.id.title_centre).text = "场景列表"
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title_right_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_right_2).text = "保存"
        findViewById<TextView>(R.id.title_right_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With nothing loaded, the save tap is ignored silently, without a toast.
                if (data.isEmpty()) {
                    return
                }

                // flag ends true if at least one scene is checked. return@forEach only leaves the
                // current lambda call, so the loop still visits every item.
                var flag = false
                data.forEach {
                    if (it.checkFlag) {
                        flag = true
                        return@forEach
                    }
                }

                // No checked scene means the screen stays open with a toast and nothing is posted.
                if (!flag) {
                    showToast("请选择场景", false)
                    return
                }
                try {
                    // finish() only asks for the activity to close, so the rest of this handler
                    // still runs and posts the list.
                    finish()
                    // Wrap each checked scene as a rule-trigger action
                    var scheduleEventList: ArrayList<schedule_group_delay> = ArrayList()
                    // Checked scenes are added in list order. For example, with three scenes where
                    // the first and third are checked, two entries are posted.
                    data.forEachIndexed { index, sceneItem ->
                        if (sceneItem.checkFlag) {
                            var actionSchedule = ActionSchedule()
                            // The display text is the scene name, three spaces and a fixed label,
                            // while entityId and entityName keep the raw scene id and name.
                            actionSchedule.actionDisplay = data[index].name + "   执行"
                            actionSchedule.actionExecutor = "ruleTrigger"
                            actionSchedule.entityId = data[index].id
                            actionSchedule.entityName = data[index].name
                            actionSchedule.executorType = 4
                            var schedule_group_delay = schedule_group_delay()
                            schedule_group_delay.action = actionSchedule
                            scheduleEventList.add(schedule_group_delay)
                        }
                    }
                    // Sticky posting keeps the last list in EventBus, so a subscriber that
                    // registers after this activity closes still receives it.
                    EventBus.getDefault().postSticky(scheduleEventList);
                } catch (e: Exception) {
                    // A failure here is only logged; the activity is already closing.
                    e.printStackTrace()
                }
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        // The grid has three columns on a tablet and two otherwise.
        if (CommonUtil.isPad(this@SceneListAllActivity)) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this@SceneListAllActivity, 3)
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this@SceneListAllActivity, 2)
        }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 2))
        adapter = SceneSettingAdapter(data, false, areaTree)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        // A tap on an item's child view flips its checkFlag. The whole list is redrawn rather than
        // just that cell.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            data[position].checkFlag = !data[position].checkFlag
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. The list is then replaced with new objects from the response;
        // check marks set earlier are carried over by scene id.
        onRefresh()
    }

    override fun onRefresh() {
        scene()
    }

    private fun scene() {
        try {
            // The spinner is turned on here too, so reloads started by onResume also show it.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val jsonObject1 = JSONObject().apply {
                put("name", "")
                // The stored departmentId is sent as a number; if toLong() throws, the outer catch
                // logs it and stops the spinner.
                put("storeId", Common.getParam(this@SceneListAllActivity, "departmentId").toLong())
            }
            OkGo.post<ServerResponse<List<sceneItem>>>("https://www.lighting-tools.example/api/lighting/scene/getAllList")
                .tag(this@SceneListAllActivity)
                .upJson(jsonObject1)
                .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>?) {
                        response?.let {
                            // If the server reports failure, its message is shown and the current
                            // list and check marks stay as they are.
                            if (response.body().returnSuccess) {
                                val data = response.body().data
                                if (data != null && data.isNotEmpty()) {
                                    // The list is replaced only when the response has items. A
                                    // null result leaves the previous scenes on screen and only
                                    // shows a toast; an empty one clears them.
                                    val checkedIds = this@SceneListAllActivity.data.filter { it.checkFlag }.map { it.id }.toSet()
                                    // Clearing and refilling the same list keeps the adapter's
                                    // reference valid.
                                    this@SceneListAllActivity.data.clear()
                                    this@SceneListAllActivity.data.addAll(data)
                                    this@SceneListAllActivity.data.forEach { if (it.id in checkedIds) it.checkFlag = true }
                                    adapter.notifyDataSetChanged()
                                } else {
                                    if (data != null) {
                                        this@SceneListAllActivity.data.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                    this@SceneListAllActivity.showToast("暂无数据", false)
                                }
                            } else {
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // The spinner is stopped after every success outcome, including a null
                        // response and a server-side failure.
                        this@SceneListAllActivity.let {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && this@SceneListAllActivity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                this@SceneListAllActivity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    }

                    // On a transport or parse error, the exception message is shown and the list
                    // is left unchanged.
                    override fun onError(response: Response<ServerResponse<List<sceneItem>>>?) {
                        response?.let {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        this@SceneListAllActivity?.let {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            // The safe call keeps this cleanup from throwing a second time if the view cannot be
            // found.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        }
    }

}
