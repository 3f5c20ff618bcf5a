/*
 * Shows the lighting scenes of one room as a grid and lets the user filter, run, delete or open
 * them for editing. Each resume or pull-to-refresh posts a list request; the full reply is kept in
 * data1, and data holds the subset the adapter draws. Every path that changes the shown subset
 * rebuilds data from data1 by combining the typed name query with sceneTypeFilter, then calls
 * noData to swap between the grid and the empty-state layout. Deleting or running a scene goes
 * through a confirmation dialog that sends its own request, and only a successful delete edits the
 * lists locally.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddSceneActivity
import com.garlario.tools.activity.areamanagement.wylight.AddWYSceneActivity
import com.garlario.tools.adapter.SceneSettingAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.YSData
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.SelectScencePopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONObject

/**
 * Also serves as the refresh listener of its own SwipeRefreshLayout, so a pull calls onRefresh on
 * this fragment.
 */
class SceneFgment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * projectId, roomId and name are filled from the arguments in onViewCreated. Missing keys fall
     * back to 0 or an empty string; roomId is sent with every list request.
     */
    var projectId: Long = 0
    var name: String = ""
    var roomId: String = ""
    /**
     * Assigned in onViewCreated. The network callbacks that touch it start from onResume, which
     * runs after the view exists.
     */
    lateinit var adapter: SceneSettingAdapter
    lateinit var areaTree: AreaTree

    /**
     * Replaced with a new popup on every tap of the type label.
     */
    var selectPopup1: SelectScencePopup1? = null

    // 0 shows all scene types, otherwise only scenes whose sceneType equals this value.
    private var sceneTypeFilter = 0

    /**
     * For example, with the filter at 2 an item of type 1 fails and an item of type 2 passes; with
     * the filter at 0 every item passes.
     */
    private fun matchesType(item: sceneItem) = sceneTypeFilter == 0 || item.sceneType == sceneTypeFilter

    /**
     * The adapter holds this same list instance, so it must only be changed in place with clear,
     * addAll or remove. Assigning a new list would leave the grid showing stale rows.
     */
    val data: MutableList<sceneItem> = ArrayList()
    /**
     * The full server result for the room, never filtered. It is the source every filter rebuilds
     * from, and a deleted scene is removed from it so later filters don't bring it back.
     */
    val data1: MutableList<sceneItem> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(projectId: Long, roomId: String, name: String, areaTree: AreaTree) =
            SceneFgment().apply {
                // The keys must match the ones onViewCreated reads. AreaTree goes in through
                // putSerializable and comes back out with a cast.
                arguments = Bundle().apply {
                    putLong("projectId", projectId)
                    putString("roomId", roomId)
                    putString("name", name)
                    putSerializable("areaTree", areaTree)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.fragment_scene, container, false)
        // Passes the host activity, not the fragment, to ManagerActivity on every view creation.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        projectId = if (arguments != null) requireArguments().getLong("projectId") else 0
        roomId =  if (arguments != null) requireArguments().getString("roomId", "") else ""
        name =  if (arguments != null) requireArguments().getString("name", "") else ""
        // Unlike the three lines above, this read has no fallback. It relies on newInstance having
        // supplied the tree, which both editor screens receive as an extra.
        areaTree = requireArguments().getSerializable("areaTree") as AreaTree
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each change rebuilds data from data1, so deleting characters widens the result
            // again. Matching is a case-sensitive substring test on name, within the picked scene
            // type. An empty query restores every item of that type.
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box keeps the chosen scene type. Only the name part of the filter
                // is dropped.
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1.filter { matchesType(it) })
                    adapter.notifyDataSetChanged()
                } else {
                    val change = ArrayList<sceneItem>()
                    for (i in data1.indices) {
                        if (data1[i].name.contains(s.toString()) && matchesType(data1[i])
                        ) {
                            change.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(change)
                    adapter.notifyDataSetChanged()
                }
                // Runs on both branches, so a query that matches nothing shows the empty-state
                // layout instead of a blank grid.
                noData()
            }
        })
        //初始化RecyclerView
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()

        // Tablets get four columns and phones get two.
        if(CommonUtil.isPad(requireContext())){
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager= GridLayoutManager(
                context, 4)
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager= GridLayoutManager(
                context, 2)
        }
        //分割线
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecoration(10, 2))

        // The adapter receives the data list itself, which is why every filter refills that list
        // instead of replacing it.
        adapter = SceneSettingAdapter(data, true, null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(
            this)

        // The lambda's adapter and data parameters shadow the fields of the same names, so data
        // here is the tapped scene. With the stored lightingType equal to "wangyue" and sync not
        // 1, only a toast appears. Every other case opens the run dialog (flag 2).
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
            val data = adapter.getItem(i) as sceneItem

            if (Common.getParam(requireContext(), "lightingType") == "wangyue"&&data.sync!=1) {
                PhoneInfoUtils.showToast("网关同步中，请刷新后重试。。", false)
            }else{
                showDialog(2, data)
            }
        }

        // Child taps on the delete icon open the delete dialog (flag 1). The edit icon opens an
        // editor chosen by scene type.
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            val data = adapter.getItem(i) as sceneItem
            if (view.id == R.id.iv_delete) {
                showDialog(1, data)
            } else if (view.id == R.id.iv_update_or_check) {
                // Type 2 scenes go to AddWYSceneActivity and all other types go to
                // AddSceneActivity. Both receive the area tree and the scene as extras. Coming
                // back resumes this fragment, which reloads the list.
                if(data.sceneType==2){
                    val intent = Intent(context, AddWYSceneActivity::class.java)
                    intent.putExtra("areaTree",areaTree)
                    intent.putExtra("data", data)
                    startActivity(intent)
                }else{
                    val intent = Intent(context, AddSceneActivity::class.java)
                    intent.putExtra("areaTree",areaTree)
                    intent.putExtra("data", data)
                    startActivity(intent)
                }

            }
        }

        // The popup's position picks the type: 0 clears the type filter, 1 keeps type 1 and 2
        // keeps type 2. Each branch refilters data1 with the current name query, then stores the
        // new sceneTypeFilter so later typing and reloads keep the same type. Any other position
        // changes nothing except the noData check.
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener {
            //开启一个选择场景类型的popuwindow
            val selectListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                //选择器回调
                if (position == 0) {
                    val data2 = ArrayList<sceneItem>()
                    for (i in data1.indices) {
                        if (data1[i].name.contains(
                                requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                            )
                        ) {
                            data2.add(data1[i])
                        }
                    }

                    data.clear()
                    data.addAll(data2)
                    adapter.notifyDataSetChanged()
                    sceneTypeFilter = 0
                    requireView().findViewById<TextView>(R.id.view111).text = "全部"
                    requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                } else if (position == 1) {
                    val data2 = ArrayList<sceneItem>()
                    for (i in data1.indices) {
                        if (data1[i].name.contains(
                                requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                            ) && data1[i].sceneType == 1
                        ) {
                            data2.add(data1[i])
                        }
                    }

                    data.clear()
                    data.addAll(data2)
                    adapter.notifyDataSetChanged()
                    sceneTypeFilter = 1
                    requireView().findViewById<TextView>(R.id.view111).text = "常规"
                    requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                } else if (position == 2) {
                    val data2 = ArrayList<sceneItem>()
                    for (i in data1.indices) {
                        if (data1[i].name.contains(
                                requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                            ) && data1[i].sceneType == 2
                        ) {
                            data2.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(data2)
                    adapter.notifyDataSetChanged()
                    sceneTypeFilter = 2
                    requireView().findViewById<TextView>(R.id.view111).text = "指令"
                    requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                }
                // Runs after whichever branch was taken, so the empty-state layout follows the new
                // selection.
                noData()
            }
            selectPopup1 = SelectScencePopup1(requireContext(), selectListener)
            selectPopup1!!.show(requireView().findViewById(R.id.view111))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume is what refreshes the grid after returning from an editor
        // screen.
        onRefresh()
    }

    public override fun onRefresh() {
        // 刷新场景列表
        scene1()
    }

    /**
     * Turns the spinner on, posts a JSON body and, on success, replaces both lists. Any exception
     * thrown while the request is being built is caught below and only printed, and in that case
     * the spinner stays on.
     */
    private fun scene1() {
        try {
            val departmentId = Common.getParam(context, "departmentId")
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout.isRefreshing = true
            val jsonObject = JSONObject()
            // Asks for page 0 with a page size of 1500 and an empty name. Only that one page is
            // requested, so at most 1500 scenes for the room can be listed.
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 1500)
            val list = JSONArray()
            // roomId is sent as a one-element JSON array, for example ["12"], and storeId comes
            // from the saved departmentId.
            list.put(roomId)
            jsonObject.put("roomId", list)
            jsonObject.put("storeId", departmentId)
            // The request is tagged with this fragment, which lets OkGo find or cancel it by that
            // tag.
            val postRequest = OkGo.post<ServerResponse<List<sceneItem>>>("https://www.lighting-cloud.example/api/lighting/scene/getList").tag(this)
                .upJson(jsonObject)
            postRequest.execute(object : JsonCallback<ServerResponse<List<sceneItem>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>?) {
                    response?.let {
                        if (it.body().returnSuccess) {
                            //如果是属于当前的activity 则
                            if (!isAdded) return
                            data.clear()
                            // Both lists are cleared before refilling. A null or empty reply
                            // therefore leaves nothing to show, and noData switches to the
                            // empty-state layout.
                            data1.clear()
                            it.body().data.let { it ->
                                if (it != null && it.isNotEmpty()) {
                                    data1.addAll(it)
                                    val query = requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                    // The current query and type filter are applied again, so a
                                    // reload doesn't undo what the user has narrowed the list to.
                                    data.addAll(data1.filter { item -> item.name.contains(query) && matchesType(item) })
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            noData()
                        } else {
                            // A server-side failure shows its message and keeps the lists from the
                            // last load.
                            PhoneInfoUtils.showToast(it.body().returnErrMsg, false)
                        }
                    }
                    // Looks the view up through the nullable view property, so this line does
                    // nothing when the view is already gone.
                    val refresh = this@SceneFgment.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                    if (refresh != null && refresh.isRefreshing) refresh.isRefreshing = false
                }

                override fun onError(response: Response<ServerResponse<List<sceneItem>>>?) {
                    response?.let {
                        // Only a non-null response can stop here when detached. With a null
                        // response the lines below still run.
                        if (!isAdded) return

                        PhoneInfoUtils.showToast(it.exception.message, false)
                    }
                    noData()
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(
                            R.id.refreshLayout
                        ).isRefreshing
                    ) requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialog(deleteOrExceOrEditFlag: Int, data: sceneItem) {

        // Flag 1 means delete, 2 means run and 3 means edit. The flag picks the texts and the
        // confirm action.
        val alertDialog = AlertDialog.Builder(activity).create() //创建对话框
        val layout =
            layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(layout, 0, 0, 0, 0)
        alertDialog.setCancelable(true)
        // Shows the dialog only while the activity is not finishing. The window size is set after
        // show.
        if (!requireActivity().isFinishing) alertDialog.show()
        // 此处设置窗体大小
        val windowManager = requireActivity().windowManager
        val display = windowManager.defaultDisplay
        val widths = display.width
        val params = alertDialog.window!!.attributes
        if(CommonUtil.isPad(requireContext())){
            // Tablets use a fixed 900 px. Phones use five sixths of the display width, so a 1080
            // px screen gives 1080 - 1080/6 = 900.
            params.width = 900
        }else{
            params.width = widths - widths / 6
        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        alertDialog.window!!.attributes = params
        val tvMessage: TextView = layout.findViewById(R.id.tv_message)
        val tvContent: TextView = layout.findViewById(R.id.tv)
        val edt_rejuect_reason: EditText = layout.findViewById(R.id.edt_content)
        when (deleteOrExceOrEditFlag) {
            1 -> {
                tvMessage.text = "删除场景"
                tvContent.text = "您确定删除当前场景吗？"
            }

            2 -> {
                tvMessage.text = "执行场景"
                tvContent.text = "您确定执行当前场景吗？"
            }

            3 -> {
                tvMessage.text = "编辑场景"
                tvContent.text = "您确定编辑当前场景吗？"
            }

        }
        val tvLeft: TextView = layout.findViewById(R.id.splash_dialog_left)
        val tvRight: TextView = layout.findViewById(R.id.splash_dialog_right)
        // Confirming dismisses the dialog first and then sends the request for the flag. Only
        // flags 1 and 2 send anything.
        tvRight.setOnClickListener {
            alertDialog.dismiss()
            when (deleteOrExceOrEditFlag) {
                1 -> {
                    try {
                        val departmentId = Common.getParam(activity, "departmentId")
                        // Sends a DELETE with the scene id, storeId, the URL-encoded name and
                        // type=1. URLEncoder turns a name such as "a b" into "a+b" and
                        // percent-encodes non-ASCII characters as UTF-8 bytes.
                        val deleteRequest = OkGo.delete<ServerResponse<Any>>("https://www.lighting-cloud.example/api/lighting/scene/deleteScene" + "?id=" + data.id + "&storeId=" + departmentId + "&name=" + URLEncoder.encode(data.name, "UTF-8") + "&type=1").tag(this)
                        deleteRequest.execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                response?.let {
                                    if (it.body().returnSuccess) {
                                        // On success the scene leaves both lists, and no reload
                                        // is done here.
                                        this@SceneFgment.data.remove(data)
                                        // Both removals rely on equals. The scene came from the
                                        // adapter, so it is the same object that sits in data and
                                        // data1.
                                        data1.remove(data)
                                        adapter.notifyDataSetChanged()
                                        // The view check guards noData, which calls requireView
                                        // and would throw once the view is destroyed.
                                        if (this@SceneFgment.view != null) noData()
                                        PhoneInfoUtils.showToast("删除成功", false)
                                    } else {
                                        PhoneInfoUtils.showToast(it.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any>>?) {
                                response?.let {
                                    PhoneInfoUtils.showToast(it.exception.message, false)
                                }
                            }
                        }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                2 -> {
                    val departmentId = Common.getParam(activity, "departmentId")

                    // Running a scene uses the scene's ruleId, not its id. It only shows a toast
                    // and doesn't reload or change the lists.
                    val deleteRequest = OkGo.get<ServerResponse<YSData>>("https://www.lighting-cloud.example/api/lighting/schedule/trigger" + "?ruleId=" + data.ruleId + "&storeId=" + departmentId + "&name=" + URLEncoder.encode(data.name, "UTF-8") + "&type=1").tag(this)
                    deleteRequest.execute(object : JsonCallback<ServerResponse<YSData>>() {
                        override fun onSuccess(response: Response<ServerResponse<YSData>>) {
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("场景执行成功", false)
                            } else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<YSData>>) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    })
                }


            }
        }
        // The left button only closes the dialog, with no request sent.
        tvLeft.setOnClickListener {
            alertDialog.dismiss()
        }
        tvContent.visibility = View.VISIBLE
        // The shared dialog layout also has an input field, which these confirmations hide.
        // Setting the window background to ColorDrawable(0) makes it transparent so only the
        // layout's own background shows.
        edt_rejuect_reason.visibility = View.GONE
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Shows the empty-state layout when data is empty and the grid otherwise. It reads the view
     * through requireView, so callers must make sure the view still exists.
     */
    fun noData() {
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) != null && requireView().findViewById<RecyclerView>(
                R.id.recyclerView
            ) != null
        ) {
            if (data.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                    View.VISIBLE
            }
        }

    }
}
