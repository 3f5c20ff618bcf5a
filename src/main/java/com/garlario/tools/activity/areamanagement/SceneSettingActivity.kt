/*
 * Shows the lighting scenes of one store and one area in a two-column grid, and lets the user add,
 * edit, delete or run them. On start, storePage picks the store with the most lights from a cached
 * list. buildDatanew then fetches the area tree and flattens that store's home into three levels
 * (data1, data2, data3) plus their concatenation dataLLL, and scene walks dataLLL one request at a
 * time, appending each area's scenes to data. Choosing a store in the title popup rebuilds the
 * levels from the already loaded datall and restarts that walk, while choosing one area calls
 * scene1, which replaces data with just that area's scenes. chainId and p are the shared state
 * that keep only the newest walk's replies and advance it by one index per reply.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.garlario.tools.R
import com.garlario.tools.adapter.AreaAdapter
import com.garlario.tools.adapter.SceneSettingAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.TopMiddlePopup
import com.lzy.okgo.model.Response
import com.tuya.sdk.os.lighting.TuyaCommercialLightingScene
import com.tuya.smart.sdk.api.IResultCallback

import java.net.URLEncoder
import java.util.Collections
import java.util.Comparator

import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers itself as the pull-to-refresh listener; the selection state lives in plain fields that
 * the click handlers, the network callbacks and onResume all read and write.
 */
class SceneSettingActivity : BaseActivity(), OnRefreshListener {
    /**
     * Set to true only by the add button once an area is chosen; while true, onResume reloads
     * roomId and storeId through scene1.
     */
    var resume: Boolean = false
    lateinit var adapter: SceneSettingAdapter
    /**
     * Last area picked in the area dialog; scene1 is rerun with these values on resume, and they
     * keep their defaults until an area is picked.
     */
    var roomId: String = ""
    var storeId: Long = 0L
    /**
     * homeId of the selected store, used to find the matching home inside datall.
     */
    var projectId: Long = 0L
    /**
     * Area node handed to AddSceneActivity as "areaTree"; set by an area pick or, when editing, by
     * matching the scene's roomId in dataLLL.
     */
    var datalocal: AreaTree? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_scene_setting
    }

    /**
     * Scenes shown in the grid; the adapter is built on this same list instance, so it must be
     * changed in place (clear, addAll, remove) and followed by notifyDataSetChanged rather than
     * reassigned.
     */
    var data: MutableList<sceneItem> = java.util.ArrayList()
    var topMiddlePopup: TopMiddlePopup? = null

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this@SceneSettingActivity, ContextCompat.getColor(this@SceneSettingActivity, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "场景设置"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            val area = findViewById<TextView>(R.id.quyu).text.toString()
            // The add button needs one specific area: while the area label still shows the
            // placeholder text that a store switch and the top-level choice write, it only shows a
            // toast.
            if (area == "全部区域>>") {
                showToast("请选择一个区域!", false)
                return@setOnClickListener
            }
            // Makes onResume reload the chosen area when this screen comes back to the front after
            // AddSceneActivity.
            resume = true
            val intent = Intent(this@SceneSettingActivity, AddSceneActivity::class.java)
            intent.putExtra("areaTree", datalocal)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_centre).setOnClickListener {
            // The title toggles the store popup; a fresh popup is built on each opening.
            if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                topMiddlePopup!!.dismiss()
            } else {
                // With no cached stores the title click does nothing.
                if (storePageList.size > 0) {
                    topMiddlePopup = TopMiddlePopup(this@SceneSettingActivity, { adapter, view, position ->
                        //更新部门的id
                        Common.setUserParam(this@SceneSettingActivity, "departmentId", storePageList[position].id.toString())
                        Common.setUserParam(this@SceneSettingActivity, "lightingType", storePageList[position].lightingType)
                        Common.setUserParam(this@SceneSettingActivity, "departmentName", storePageList[position].name)
                        // Bumping chainId makes any in-flight scene reply from the previous store
                        // return early, and p = 0 lets the new walk start at index 0.
                        chainId++
                        p = 0
                        // A store switch clears resume, so returning to this screen no longer
                        // reloads the old store's area.
                        resume = false
                        for (i in storePageList.indices) {
                            storePageList[i].checkFlag = false
                        }
                        storePageList[position].checkFlag = true
                        findViewById<TextView>(R.id.title_centre).text = storePageList[position].name
                        // homeId must be non-null here or the !! throws inside the click handler.
                        projectId = storePageList[position].homeId!!.toLong()
                        findViewById<TextView>(R.id.quyu).text = "全部区域>>"
                        // The levels are rebuilt from the datall already in memory, without a new
                        // area request; for example, a home with 2 top areas, each holding 3
                        // children with 1 child each, gives data1 2, data2 6, data3 6 and dataLLL
                        // 14 entries.
                        data1.clear()
                        data2.clear()
                        data3.clear()
                        data.clear()
                        dataLLL.clear()
                        this@SceneSettingActivity.adapter.notifyDataSetChanged()
                        // The old chain's replies are dropped, so its spinner is stopped here.
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        for (i in datall.indices) {
                            if (datall[i].homeId == projectId) { //找到 home
                                val rooms = datall[i].rooms
                                data1.addAll(rooms!!)
                                // Level two is the children of every level-one node and level
                                // three the children of every level-two node; a null rooms list on
                                // any node throws.
                                for (j in data1.indices) {
                                    val rooms1 = data1[j].rooms
                                    data2.addAll(rooms1!!)
                                }
                                for (j in data2.indices) {
                                    val rooms2 = data2[j].rooms
                                    data3.addAll(rooms2!!)
                                }

                                // dataLLL keeps level order, so the walk loads every top area
                                // before any of its children.
                                dataLLL.addAll(data1)
                                dataLLL.addAll(data2)
                                dataLLL.addAll(data3)
                                // With no areas under the home no request is made and the grid
                                // stays empty.
                                if (dataLLL.size > 0) {
                                    scene(0)
                                }
                            }
                        }
                        topMiddlePopup!!.dismiss()
                    }, storePageList)
                    topMiddlePopup!!.show(findViewById(R.id.title_centre))
                }
            }
        }
        findViewById<TextView>(R.id.quyu).setOnClickListener() {
            // Area picker shown as a bottom sheet stretched to the full screen width, closed by
            // touching outside it.
            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_device_area, null)
            dialog.setContentView(contentView)
            val layoutParams: ViewGroup.LayoutParams = contentView.getLayoutParams()
            layoutParams.width = this.getResources().getDisplayMetrics().widthPixels
            contentView.setLayoutParams(layoutParams)
            dialog.setCanceledOnTouchOutside(true)
            dialog.getWindow()?.setGravity(Gravity.BOTTOM)
            dialog.getWindow()?.setWindowAnimations(R.style.BottomDialog_Animation)

            val rv1: RecyclerView = contentView.findViewById(R.id.recyclerView1)
            val tv_name: TextView = contentView.findViewById(R.id.tv_name)
            val tv_area: TextView = contentView.findViewById(R.id.name)
            // Top-level entry: clears the grid, restarts the full walk over dataLLL and puts the
            // area label back to its placeholder.
            val onClickRoom = View.OnClickListener { v: View? ->
                //数据，重置
                data.clear()
                adapter.notifyDataSetChanged()
                // A new chain id drops replies still arriving from an earlier walk before the new
                // walk starts.
                chainId++
                p = 0
                if (dataLLL.size > 0) {
                    scene(0)
                }
                findViewById<TextView>(R.id.quyu).text = "全部区域>>"
                dialog.dismiss()
            }
            tv_name.setOnClickListener(onClickRoom)
            // The dialog header repeats the area label currently shown on the screen.
            tv_area.text = findViewById<TextView>(R.id.quyu).text.toString()
            val rv3: RecyclerView = contentView.findViewById(R.id.recyclerView3)
            rv3.setLayoutManager(LinearLayoutManager(this))
            val width = 0
            rv3.addItemDecoration(SpaceItemDecorationNew(width))
            val adapter3 = AreaAdapter(data3, 3, findViewById<TextView>(R.id.quyu).text.toString())
            rv3.setAdapter(adapter3)
            // Picking an area loads only that area; scene1 replaces data wholesale, and the
            // chainId bump stops an unfinished full walk from appending more scenes afterwards.
            adapter3.setOnItemClickListener { adapter, view, position ->
                //数据，重置
                chainId++
                p = 0
                // The node must carry both roomId and storeId, or the !! throws; these are kept
                // for onResume.
                roomId = data3[position].roomId!!
                storeId = data3[position].storeId!!
                scene1(data3[position].roomId, data3[position].storeId)
                datalocal = data3[position]
                findViewById<TextView>(R.id.quyu).text = data3[position].name!! + ">>"
                dialog.dismiss()
            }

            val rv2: RecyclerView = contentView.findViewById(R.id.recyclerView2)
            rv2.setLayoutManager(LinearLayoutManager(this))
            rv2.addItemDecoration(SpaceItemDecorationNew(width))
            val adapter2 = AreaAdapter(data2, 2, findViewById<TextView>(R.id.quyu).text.toString())
            rv2.setAdapter(adapter2)
            // Same as the level-three handler, for a level-two area.
            adapter2.setOnItemClickListener { adapter, view, position ->
                //数据，重置
                chainId++
                p = 0
                roomId = data2[position].roomId!!
                storeId = data2[position].storeId!!
                findViewById<TextView>(R.id.quyu).text = data2[position].name!! + ">>"
                scene1(data2[position].roomId, data2[position].storeId)
                datalocal = data2[position]
                dialog.dismiss()
            }

            val rv1Adapter = AreaAdapter(data1, 1, findViewById<TextView>(R.id.quyu).text.toString())
            rv1.setLayoutManager(LinearLayoutManager(this))
            rv1.addItemDecoration(SpaceItemDecorationNew(width))
            rv1.setAdapter(rv1Adapter)
            // Same as the level-three handler, for a top-level area.
            rv1Adapter.setOnItemClickListener { adapter, view, position ->
                //数据，重置
                chainId++
                p = 0
                roomId = data1[position].roomId!!
                storeId = data1[position].storeId!!
                findViewById<TextView>(R.id.quyu).text = data1[position].name!! + ">>"
                scene1(data1[position].roomId, data1[position].storeId)
                datalocal = data1[position]
                dialog.dismiss()
            }

            val iv_close: ImageView = contentView.findViewById(R.id.iv_close)
            // The close icon is hidden, so the sheet is closed by an outside touch, the back key
            // or a pick.
            iv_close.visibility = View.GONE
            iv_close.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            dialog.show()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // Scenes are laid out in two columns with spacing from SpaceItemDecoration.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this@SceneSettingActivity, 2)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 2))
        // The adapter shares the data list, so every change to data shows up after
        // notifyDataSetChanged.
        adapter = SceneSettingAdapter(data, true, null)
        recyclerView.adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this@SceneSettingActivity)
        // Tapping a card asks to execute the scene (mode 2).
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as sceneItem
            showDialog(2, item)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as sceneItem
            // The delete icon opens the delete confirmation (mode 1); the other icon opens the
            // editor directly, with no dialog.
            if (view.id == R.id.iv_delete) {
                showDialog(1, item)
            } else if (view.id == R.id.iv_update_or_check) {
                val intent = Intent(this@SceneSettingActivity, AddSceneActivity::class.java)
                // Finds the area whose roomId matches the scene; if several match, the last one
                // wins, and if none match, datalocal keeps its previous value.
                for (i in dataLLL.indices) {
                    if (item.roomId == dataLLL[i].roomId) {
                        datalocal = dataLLL[i]
                    }
                }
                intent.putExtra("areaTree", datalocal)
                intent.putExtra("data", item)
                startActivity(intent)
            }
        }
    }

    /**
     * Loading starts from the cached store list; the area tree and scenes follow from there.
     */
    override fun initData() {
        //查询所有店铺
        storePage()

    }

    /**
     * Shows one confirmation dialog whose mode comes from deleteOrExceFlag: 1 deletes on the
     * server, 2 executes through the lighting SDK, and 3 only sets texts, so its confirm button
     * just dismisses.
     */
    private fun showDialog(deleteOrExceFlag: Int, data: sceneItem) {
        val builder = AlertDialog.Builder(this@SceneSettingActivity)
        val localDialog = builder.create()
        val promptView = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        localDialog.setView(promptView, 0, 0, 0, 0)
        localDialog.setCancelable(true)
        // The window attributes below are applied after show, and they are still applied when the
        // dialog was not shown.
        if (!isFinishing) localDialog.show()
        val width = windowManager.defaultDisplay.width
        val params = localDialog.window!!.attributes
        // A tablet gets a fixed width of 900 px; a phone gets five sixths of the screen, e.g. 1080
        // - 1080 / 6 = 900.
        if (CommonUtil.isPad(this@SceneSettingActivity)) {
            params.width = 900
        } else {
            params.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        localDialog.window!!.attributes = params
        val dialogTitle = promptView.findViewById<TextView>(R.id.tv_message)
        val message = promptView.findViewById<TextView>(R.id.tv)
        val plan_reject_reason = promptView.findViewById<EditText>(R.id.edt_content)
        if (deleteOrExceFlag == 1) {
            dialogTitle.text = "删除场景"
            message!!.text = "您确定删除当前场景吗？"
        } else if (deleteOrExceFlag == 2) {
            dialogTitle.text = "执行场景"
            message!!.text = "您确定执行当前场景吗？"
        } else if (deleteOrExceFlag == 3) {
            dialogTitle.text = "编辑场景"
            message!!.text = "您确定编辑当前场景吗？"
        }
        val splashDialogLeft = promptView.findViewById<TextView>(R.id.splash_dialog_left)
        val splashDialogRight = promptView.findViewById<TextView>(R.id.splash_dialog_right)
        // The confirm button closes the dialog first and then runs the chosen action
        // asynchronously.
        splashDialogRight.setOnClickListener {
            localDialog.dismiss()
            if (deleteOrExceFlag == 1) {
                try {
                    //departmentId
                    var departmentId: String? = null
                    // departmentId is the selected store's id, written by storePage or by the
                    // store popup.
                    departmentId = Common.getParam(this@SceneSettingActivity, "departmentId")
                    // The scene name is URL-encoded as UTF-8 so that spaces and non-ASCII
                    // characters survive in the query; id and storeId are inserted as they are.
                    com.lzy.okgo.OkGo.delete<ServerResponse<Any>>("https://www.scene-cloud.example/api/lighting/scene/deleteScene?id=${data.id}&storeId=${departmentId}&name=${URLEncoder.encode(data.name, "UTF-8")}&type=1")
                            .tag(this@SceneSettingActivity)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        if (response!!.body().returnSuccess) {
                                            // On success the scene is removed locally with
                                            // List.remove, which drops the first element equal to
                                            // data, so no reload is needed.
                                            this@SceneSettingActivity!!.data.remove(data)
                                            adapter!!.notifyDataSetChanged()
                                            showToast("删除成功", false)
                                        } else {
                                            showToast(response?.body()?.returnErrMsg, false)
                                        }
                                    }
                                }

                                // A network failure shows the exception message and leaves the
                                // list untouched.
                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response!!.getException().message, false)
                                    }
                                }
                            })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (deleteOrExceFlag == 2) {
                //执行场景
                TuyaCommercialLightingScene.newScene(data.ruleId).executeScene(object : IResultCallback {
                    // Execution is addressed by the scene's ruleId rather than its server id, and
                    // the list is left unchanged.
                    override fun onSuccess() {
                        showToast("执行场景成功", false)
                    }

                    // An error that has a null message shows no toast.
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        if (errorMessage != null) {
                            showToast("执行场景失败：$errorMessage", false)
                        }
                    }
                })
            }
        }
        splashDialogLeft.setOnClickListener { localDialog.dismiss() }
        // The shared dialog layout has a text input that is hidden here, so only the message is
        // shown.
        message!!.visibility = View.VISIBLE
        plan_reject_reason!!.visibility = View.GONE
        // A transparent window background lets the layout's own background show.
        localDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * resume is set by the add button and cleared by a store switch; while set, every return to
     * this screen reloads just the chosen area through scene1.
     */
    override fun onResume() {
        super.onResume()
        if (resume) {
            scene1(roomId, storeId)
        }
    }

    /**
     * Pull-to-refresh only hides the spinner again; the list is not reloaded here.
     */
    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

    }

    /*--------------------------------分页初始化-始------------------------------------------*/
    var p = 0

    // Identifies the current scene chain; replies from an earlier chain are ignored.
    private var chainId = 0

    //区域数据结构
    var datall: MutableList<AreaTree> = java.util.ArrayList()
    /**
     * The three levels of the selected home's area tree, filled by buildDatanew or by a store
     * switch.
     */
    var data3: MutableList<AreaTree> = java.util.ArrayList()
    var data2: MutableList<AreaTree> = java.util.ArrayList()
    var data1: MutableList<AreaTree> = java.util.ArrayList()
    /**
     * Concatenation of data1, data2 and data3, in that order; scene walks it by index.
     */
    var dataLLL: MutableList<AreaTree> = java.util.ArrayList()

    /**
     * Requests scenes for dataLLL[index] and, on the reply, requests index + 1, so areas load
     * strictly one after another. The reply must match the chain captured at the start, and p must
     * equal index for the reply to append and advance, so a repeated reply neither adds scenes
     * twice nor forks the walk. Example with 3 areas: scene(0) appends, p = 1, then scene(1)
     * appends, p = 2, then scene(2) appends, and since index 2 is the last, p becomes 10000 and
     * the spinner stops.
     */
    fun scene(index: Int) {
        val chain = chainId
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val inputBean = JSONObject()
            inputBean.put("curPage", 0)
            inputBean.put("name", "")
            // Each area's scenes are requested as the first page with up to 1500 entries.
            inputBean.put("pageSize", 1500)
            val roomId = JSONArray()
            // An index past the end of dataLLL throws here and is caught below, so no request is
            // sent.
            roomId.put(dataLLL[index].roomId)
            inputBean.put("roomId", roomId)
            inputBean.put("storeId", dataLLL[index].storeId)
            com.lzy.okgo.OkGo.post<ServerResponse<List<sceneItem>>>("https://www.scene-cloud.example/api/lighting/scene/getList")
                    .tag(this@SceneSettingActivity)
                    .upJson(inputBean)
                    .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>?) {
                            // A reply from a walk that a store or area change has replaced is
                            // ignored entirely, including its step to the next index.
                            if (chain != chainId) return
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    val list = response.body().data
                                    // An empty list appends nothing, but the walk still moves on
                                    // below.
                                    if (list != null && !list.isEmpty()) {
                                        if (p == index) {
                                            data.addAll(list)
                                        }
                                        adapter.notifyDataSetChanged()
                                    }
                                } else {
                                    // A server-side failure only shows a toast; the walk still
                                    // continues to the next area.
                                    showToast(response.body()?.returnErrMsg, false)
                                }

                                //此处为分页获取数据的核心
                                //判断当数据获取到第几条(如果大于我的数据)
                                //先连续加载，先判断索引的大小(防止大于数据个数)
                                //判断是否是当前index,防止重复调用
                                if (index < dataLLL.size - 1) {
                                    // Advancing only when p equals index means a reply handled
                                    // twice cannot start a second request for index + 1.
                                    if (p == index) {
                                        p++

                                        //根据获取到的索引，继续向下获取
                                        scene(index + 1)
                                    }
                                } else {
                                    // Once p is 10000, p == index fails for any index below that,
                                    // so late replies of this chain neither append nor advance.
                                    p = 10000
                                    //此处关闭刷新布局
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                                    }
                                }
                            }
                        }

                        // An error stops the walk: no later index is requested, so the remaining
                        // areas stay unloaded until a new walk starts.
                        override fun onError(response: Response<ServerResponse<List<sceneItem>>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response!!.getException().message, false)
                            }
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads one area's scenes and, on success, replaces data with them instead of appending. It
     * does not check chainId, so whichever reply arrives last decides what the grid shows.
     */
    fun scene1(roomId: String?, storeId: Long) {
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            val inputBean = JSONObject()
            inputBean.put("curPage", 0)
            inputBean.put("name", "")
            inputBean.put("pageSize", 1500)
            val roomBean = JSONArray()
            roomBean.put(roomId)
            inputBean.put("roomId", roomBean)
            inputBean.put("storeId", storeId)
            com.lzy.okgo.OkGo.post<ServerResponse<List<sceneItem>>>("https://www.scene-cloud.example/api/lighting/scene/getList")
                    .tag(this@SceneSettingActivity)
                    .upJson(inputBean)
                    .execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    // data is cleared only on a successful reply; on failure the
                                    // previous scenes stay on screen.
                                    data.clear()
                                    val list = response.body().data
                                    if (list != null && !list.isEmpty()) {
                                        data.addAll(list)
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        adapter.notifyDataSetChanged()
                                        // An area with no scenes shows an empty grid and a toast.
                                        showToast("暂无数据", false)
                                    }
                                } else {
                                    showToast(response.body()?.returnErrMsg, false)
                                }
                            }
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }

                        override fun onError(response: Response<ServerResponse<List<sceneItem>>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response!!.getException().message, false)
                            }
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the whole area tree into datall. For the home whose homeId equals projectId, it
     * fills the three levels and dataLLL and starts the walk at index 0. It is called from
     * storePage when the screen loads, while the level lists are still empty.
     */
    private fun buildDatanew() {
        try {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            com.lzy.okgo.OkGo.get<ServerResponse<List<AreaTree>>>("https://www.scene-cloud.example/api/lighting/area/getListTree?wfq=0").tag(this@SceneSettingActivity).execute(object : JsonCallback<ServerResponse<List<AreaTree>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<AreaTree>>>?) {
                    if (response != null) {
                        // The body's data must be non-null here, or the !! throws inside the
                        // callback.
                        datall = response.body().data!!.toMutableList()
                        if (!datall.isEmpty()) {
                                for (i in datall.indices) {
                                    if (datall[i].homeId == projectId) { //找到 home
                                        val rooms = datall[i].rooms
                                        data1.addAll(rooms!!)
                                        for (j in data1.indices) {
                                            val rooms1 = data1[j].rooms
                                            data2.addAll(rooms1!!)
                                        }
                                        for (j in data2.indices) {
                                            val rooms1 = data2[j].rooms
                                            data3.addAll(rooms1!!)
                                        }
                                        dataLLL.addAll(data1)
                                        dataLLL.addAll(data2)
                                        dataLLL.addAll(data3)
                                        // p is reset before the first call so that scene(0)'s
                                        // reply passes the p == index check.
                                        p = 0
                                        scene(0)
                                    }
                                }
                        }
                    }
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                }

                override fun onError(response: Response<ServerResponse<List<AreaTree>>>?) {
                    // Shows the exception message and stops the spinner; no scenes are requested.
                    PhoneInfoUtils.showToast(response!!.getException().message, false)
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores read from CommonUtil's cached list, sorted by light count; checkFlag marks the
     * selected one for the popup.
     */
    var storePageList = mutableListOf<storePage>()
    /**
     * Selects the store with the most lights, stores its id and name as user parameters for later
     * requests, and starts the area-tree load.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.size > 0) {
            //进行顺序的排序，直接倒序，大到小
            val comparator = Comparator { s1: storePage, s2: storePage -> (s2.lightNum - s1.lightNum).toInt() } //lambda表达式
            Collections.sort(storePageList, comparator)
            //第一个店铺被选中
            findViewById<TextView>(R.id.title_centre).text = storePageList[0].name
            // departmentId is read back by the delete request, so it must be set before any scene
            // can be deleted.
            Common.setUserParam(this@SceneSettingActivity, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this@SceneSettingActivity, "departmentName", storePageList[0].name)
            for (i in storePageList.indices) {
                storePageList[i].checkFlag = false
            }
            storePageList[0].checkFlag = true

            // projectId must be set before buildDatanew, because it picks the home by this value.
            projectId = storePageList[0].homeId!!.toLong()
            buildDatanew()
        } else {
            // With no cached stores, no area or scene request is made and the grid stays empty.
            showToast("暂无店铺", false)
        }
    }
    /*--------------------------------分页初始化-终------------------------------------------*/
}
