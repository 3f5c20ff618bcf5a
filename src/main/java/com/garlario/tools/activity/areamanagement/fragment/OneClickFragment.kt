/*
 * Shows a project's one-click execution schedules in a grid and lets the user run, edit or delete
 * them. buildData fetches the project's whole list into data1, then copies into data only the
 * items that pass the current name text and sceneTypeFilter. data is the same list object the
 * adapter draws, so every change goes through clear/addAll followed by notifyDataSetChanged and
 * noData, which swaps in the empty view. Loads start from setdata when the project changes, from a
 * swipe refresh, and from every onResume after the first. Running and deleting each open a confirm
 * dialog built from one shared layout, send an OkGo request, and report the result by toast.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.garlario.tools.activity.areamanagement.AddExecutionActivity
import com.garlario.tools.activity.areamanagement.wylight.AddWYOneKeyActivity
import com.garlario.tools.adapter.DateSettingListAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.YSData
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StringUtils
import com.garlario.tools.view.SelectScencePopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 一键执行
 */
class OneClickFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment OneClickFragment.
         */
        @JvmStatic
        fun newInstance() =
            OneClickFragment().apply {
                // The arguments Bundle is empty, so nothing is read back from arguments; the
                // project arrives later through setdata.
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Built in onViewCreated over data, so any use before the view exists would hit an
     * uninitialised lateinit.
     */
    lateinit var adapter: DateSettingListAdapter
    /**
     * Stays false until the first onResume, which lets onResume skip the reload exactly once.
     */
    var isget: Boolean = false
    /**
     * Sent as storeId when loading the list; 0 until setdata supplies a different id.
     */
    var projectId: Long = 0
    var selectPopup1: SelectScencePopup1? = null
    var name = ""
    /**
     * The displayed list and the adapter's backing list; it must only be changed in place, since
     * assigning a new list would leave the adapter drawing the old one.
     */
    var data: MutableList<scheduleItem> = ArrayList()
    /**
     * The full server list. Filters always rebuild data from here, so items hidden by one filter
     * come back under another.
     */
    var data1: MutableList<scheduleItem> = ArrayList()

    // 0 shows all scene types, otherwise only items whose sceneType equals this value.
    private var sceneTypeFilter = 0

    /**
     * Shared by the text watcher and buildData so a reload or a new search keeps the scene type
     * already chosen.
     */
    private fun matchesType(item: scheduleItem) = sceneTypeFilter == 0 || item.sceneType == sceneTypeFilter

    /**
     * Reloads only when the id differs; calling again with the same id, even with a new name,
     * changes nothing. The load may start before the view exists, and the callback returns early
     * in that case.
     */
    fun setdata(projectId1: Long, name1: String) {
        if (projectId != projectId1) {
            projectId = projectId1
            name = name1
            buildData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_oneclick, container, false)

        // Registers the host activity with ManagerActivity each time this view is inflated.
        ManagerActivity.instance.addActivity(activity)
        return view

    }

    /**
     * Wires the grid, the search box, the scene type popup and the item listeners. All view
     * lookups go through requireView, so this must run only while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        // Tablets get four columns and phones two, with the spacing decoration told the same
        // column count.
        if (CommonUtil.isPad(requireContext())) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 4)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 4))
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 2)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10, 2))
        }
        // Hands the adapter the data list itself, which is why later code edits data in place.
        adapter = DateSettingListAdapter(data, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var data = adapter.getItem(position)
                data as scheduleItem
                // Only when the stored lightingType is "wangyue" does an item need sync == 1
                // before it may run; any other sync value gives a retry toast instead of the
                // dialog.
                if (Common.getParam(requireContext(), "lightingType").equals("wangyue")) {//网关执行判断是否正在同步数据
                    if (data.sync != 1) {
                        PhoneInfoUtils.showToast("网关同步中，请刷新后重试。。", false)
                    } else {
                        showDialog(data)
                    }
                } else {
                    showDialog(data)
                }
            }
        })
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box restores every item in data1 of the picked scene type. Otherwise the
            // match is a case-sensitive substring test on the name, within that type.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1.filter { matchesType(it) })
                    adapter!!.notifyDataSetChanged()
                    noData()
                } else {
                    var list = ArrayList<scheduleItem>()
                    // For an empty data1 the range 0..-1 is empty, so the list stays empty and
                    // noData shows the empty view.
                    for (i in 0..data1.size - 1) {
                        if(data1[i].name.contains(s.toString()) && matchesType(data1[i])){
                            list.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(list)
                    adapter.notifyDataSetChanged()
                    noData()
                }
            }

        })
        // Edit opens one of two screens by sceneType, passing the item as the "data" extra, so
        // scheduleItem must be Serializable or Parcelable for putExtra to accept it.
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var data = adapter.getItem(position)
                data as scheduleItem
                when (view.id) {
                    R.id.iv_update -> {
                        // sceneType 2 goes to AddWYOneKeyActivity and every other value to
                        // AddExecutionActivity. On return, onResume reloads the list.
                        if (data.sceneType == 2) {
                            val intent = Intent(context, AddWYOneKeyActivity::class.java)
                            intent.putExtra("data", data)
                            startActivity(intent)
                        } else {
                            val intent = Intent(context, AddExecutionActivity::class.java)
                            intent.putExtra("data", data)
                            startActivity(intent)
                        }

                    }
                    R.id.iv_delete -> {
                        // position indexes data, the filtered list, not data1.
                        showDialogs(data.ruleId, position)
                    }


                }
            }
        })
        adapter!!.setOnItemChildLongClickListener(object : BaseQuickAdapter.OnItemChildLongClickListener {
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                // Long press opens delete only when ishaslightpresicess returns false. It returns
                // true either way, so the long press always counts as handled.
                if (!StringUtils.ishaslightpresicess(requireContext())) {
                    var data = adapter.getItem(position)
                    data as scheduleItem
                    showDialogs(data.ruleId, position)
                }

                return true
            }
        })
        //场景类型筛选
        requireView().findViewById<TextView>(R.id.view111).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A new popup is built on every tap. The three rows map to filters 0, 1 and 2;
                // each row rebuilds data from data1 by the current search text, stores the filter,
                // and relabels the button.
                selectPopup1 = SelectScencePopup1(requireContext(),object :BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if(position==0){
                            var list  = ArrayList<scheduleItem>()
                            for (i in 0..data1.size-1) {
                                // Row 0 applies no type test. With an empty search box every name
                                // contains "", so all of data1 is shown.
                                if(data1[i].name.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString())){
                                    list.add(data1[i])
                                }
                            }
                            data.clear()
                            data.addAll(list)
                            // Qualified because this adapter would otherwise mean the popup
                            // callback's parameter, not the fragment's grid adapter.
                            this@OneClickFragment.adapter.notifyDataSetChanged()
                            noData()
                            sceneTypeFilter = 0
                            requireView().findViewById<TextView>(R.id.view111).text = "全部"
                            // The label turns black for "全部" and green for either narrowed type.
                            requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

                        }else if(position==1){
                            var list  = ArrayList<scheduleItem>()
                            for (i in 0..data1.size-1) {
                                if(data1[i].name.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString())&&data1[i].sceneType==1){
                                    list.add(data1[i])
                                }
                            }
                            data.clear()
                            data.addAll(list)
                            this@OneClickFragment.adapter.notifyDataSetChanged()
                            noData()
                            sceneTypeFilter = 1
                            requireView().findViewById<TextView>(R.id.view111).text = "常规"
                            requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                        }else if(position==2){
                            var list  = ArrayList<scheduleItem>()
                            for (i in 0..data1.size-1) {
                                if(data1[i].name.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString())&&data1[i].sceneType==2){
                                    list.add(data1[i])
                                }
                            }
                            data.clear()
                            data.addAll(list)
                            this@OneClickFragment.adapter.notifyDataSetChanged()
                            noData()
                            sceneTypeFilter = 2
                            requireView().findViewById<TextView>(R.id.view111).text = "指令"
                            requireView().findViewById<TextView>(R.id.view111).setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                        }
                    }

                })
                // Anchored to the filter button.
                selectPopup1!!.show(requireView().findViewById<TextView>(R.id.view111))
            }

        })

    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Later resumes, such as returning from an edit
        // screen, fetch the list again so the user sees the changes.
        if (isget) {
            buildData()
        } else {
            isget = true
        }
    }

    /**
     * Asks for confirmation, then triggers the item's schedule by ruleId for the stored
     * departmentId with a GET request. The dialog closes as soon as the request is sent, and the
     * outcome arrives later as a toast.
     */
    private fun showDialog(data: scheduleItem) {
        val alertDialog = AlertDialog.Builder(activity as Context).create()
        val layout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(layout, 0, 0, 0, 0) //加载弹出框的布局
        alertDialog.setCancelable(true)
        // Skips show() when the activity is finishing, so no dialog is attached to a window that
        // is going away.
        if (!requireActivity().isFinishing) {//判断窗口是否存在
            alertDialog.show()
        }
        val display = requireActivity().getWindowManager().getDefaultDisplay()
        val width = display.getWidth()
        val lp = alertDialog.window!!.attributes
        //窗体宽度
        if (CommonUtil.isPad(requireContext())) {
            // Tablets use a fixed 900 pixels. Phones use five sixths of the display width; for
            // example, 1080 − 1080/6 = 1080 − 180 = 900.
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER //窗体重心
        // Applied after show(), once the dialog's window has its attributes.
        alertDialog.window!!.attributes = lp
        val tv_message = layout.findViewById<TextView>(R.id.tv_message)
        val tv = layout.findViewById<TextView>(R.id.tv)
        val tv_password = layout.findViewById<EditText>(R.id.edt_content)
        val splash_dialog_left = layout.findViewById<TextView>(R.id.splash_dialog_left)//取消
        val splash_dialog_right = layout.findViewById<TextView>(R.id.splash_dialog_right)//确定
        tv_message.text = "一键执行"
        tv.text = "是否确认执行!"
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val departmentId = Common.getParam(activity as Context, "departmentId")
                // The name is URL-encoded so characters such as spaces or & stay inside the query
                // value; for example, "A&B" is sent as "A%26B".
                OkGo.get<ServerResponse<YSData>>(
                    "https://www.smarthome.example/api/lighting/schedule/trigger?ruleId=${data.ruleId}&storeId=$departmentId&name=${
                        URLEncoder.encode(data.name, "UTF-8")
                    }&type=2"
                )
                    .tag(this@OneClickFragment)
                    .execute(object : JsonCallback<ServerResponse<YSData>>() {
                        override fun onSuccess(response: Response<ServerResponse<YSData>>?) {
                            val body = response!!.body()
                            if (body.returnSuccess) {
                                PhoneInfoUtils.showToast("一键执行成功", false)
                            } else {
                                // A failed trigger shows the server's returnErrMsg; a transport
                                // error shows the exception message instead.
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                        override fun onError(response: Response<ServerResponse<YSData>>?) {
                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }


                    })
                // Runs right after the request is queued, not after the response arrives.
                alertDialog.dismiss()
            }
        })

        splash_dialog_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alertDialog.dismiss()
            }
        })
        tv.visibility = View.VISIBLE
        // The shared layout's input field is hidden because this dialog only asks yes or no.
        tv_password.visibility = View.GONE
        // Clears the window's default background so only the inflated layout draws.
        alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * POSTs one page, curPage "0" with pageSize "1500", so at most that many items arrive. Name
     * and roomId are sent empty, and storeId is projectId. The try only covers building and
     * queueing the request, because the callbacks run later.
     */
    private fun buildData() {
        try {
            val params = JSONObject()
            params.put("name", "")
            params.put("roomId", JSONArray())
            params.put(
                "curPage",
                "0"
            )
            params.put(
                "pageSize",
                "1500"
            )
            params.put("storeId", projectId)
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.smarthome.example/api/lighting/schedule/getYjList")
                .tag(this)
                .upJson(params)
                .execute(object : JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        val body = response?.body()
                        // The response can arrive after the view is gone, and requireView would
                        // throw then; this return leaves data, data1 and the spinner untouched.
                        if (!isAdded || view == null) return
                        if (body != null) {
                            if (body.returnSuccess) {
                                if (!isAdded) return
                                // Both lists are cleared before refilling, so a successful reply
                                // always replaces, never appends.
                                data.clear()
                                data1.clear()
                                val list: List<scheduleItem>? = body.data
                                if (list != null && list.isNotEmpty()) {
                                    data1.addAll(list)
                                    // Reapplies the current search text and type filter, so a
                                    // refresh keeps the user's narrowing. For example, with query
                                    // "Hall" and filter 2, only type-2 items whose names contain
                                    // "Hall" are shown.
                                    val query = requireView().findViewById<EditText>(R.id.edt_name).text.toString()
                                    data.addAll(list.filter { it.name.contains(query) && matchesType(it) })

                                    adapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                                } else {
                                    // An empty reply leaves data empty, and noData then shows the
                                    // empty view.
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                }
                            } else {
                                PhoneInfoUtils.showToast(body.returnErrMsg, false)
                            }
                            noData()
                        }
                        // Stops the pull-to-refresh spinner after every success callback that gets
                        // past the view check, including one with a null body.
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>?) {
                        if (response != null) {
                            // The toast is shown even when the fragment has left the screen; the
                            // view checks only guard the view updates after it.
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (!isAdded || view == null) return
                        noData()
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Confirms and deletes one item by id. position is captured when the dialog opens, and the
     * item's name is read from data at that index when the user confirms.
     */
    private fun showDialogs(id: String, position: Int) {
        val alertDialog = AlertDialog.Builder(activity as Context).create()
        val layout = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        alertDialog.setView(layout, 0, 0, 0, 0) //加载弹出框的布局
        alertDialog.setCancelable(true)
        if (!requireActivity().isFinishing) {//判断窗口是否存在
            alertDialog.show()
        }
        val display = requireActivity()!!.windowManager.defaultDisplay
        val width = display.width
        val lp = alertDialog.window!!.attributes
        //窗体宽度
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER //窗体重心
        alertDialog.window!!.attributes = lp
        val tv_message = layout.findViewById<TextView>(R.id.tv_message)
        val tv = layout.findViewById<TextView>(R.id.tv)
        val tv_password = layout.findViewById<EditText>(R.id.edt_content)
        val splash_dialog_left = layout.findViewById<TextView>(R.id.splash_dialog_left)//取消
        val splash_dialog_right = layout.findViewById<TextView>(R.id.splash_dialog_right) //确定
        tv_message.text = "删除"
        tv.text = "您确定删除该执行吗？"
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads departmentId from the activity at confirm time, not when the dialog
                // opened.
                val departmentId = Common.getParam(activity, "departmentId")
                OkGo.delete<ServerResponse<Any>>(
                    "https://www.smarthome.example/api/lighting/scene/deleteScene?id=$id&storeId=$departmentId&name=${
                        URLEncoder.encode(data.get(
                            position
                        ).name, "UTF-8")
                    }&type=3"
                )
                    .tag(this@OneClickFragment)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {

                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            response?.let { res ->
                                if (res.body()!!.returnSuccess) {
                                    // position indexes the displayed, possibly filtered data list;
                                    // the item leaves data1 too, so no filter brings it back.
                                    data1.remove(data.removeAt(position))
                                    adapter.notifyDataSetChanged()
                                    // noData uses requireView, so it is skipped when the response
                                    // arrives after the view is gone.
                                    if (this@OneClickFragment.view != null) noData()
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    // The dialog closes only on a successful delete. On a server
                                    // or network failure it stays open with an error toast, so the
                                    // user can retry or cancel.
                                    alertDialog.dismiss()
                                } else {
                                    PhoneInfoUtils.showToast(res.body()!!.returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(res: Response<ServerResponse<Any>>?) {
                            res?.let {
                                PhoneInfoUtils.showToast(it.exception.message, false)
                            }
                        }
                    })
            }
        })
        splash_dialog_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alertDialog.dismiss()
            }
        })
        tv.visibility = View.VISIBLE
        tv_password.visibility = View.GONE
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Swipe refresh reloads the whole list; buildData clears the spinner when it finishes.
     */
    override fun onRefresh() {
        buildData()
    }

    /**
     * Shows the empty layout when data, the filtered list, is empty, even if data1 still holds
     * items hidden by the filters. Callers must have a view, since requireView throws without one.
     */
    fun noData() {
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) != null && requireView().findViewById<RecyclerView>(R.id.recyclerView) != null) {
            if (data.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }
        }
    }

}
