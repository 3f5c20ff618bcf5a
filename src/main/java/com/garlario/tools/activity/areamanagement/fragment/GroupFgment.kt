/*
 * Shows a searchable, pull-to-refresh list of the groups in one room, loaded from the server, and
 * lets the user rename, delete or open a group. newInstance packs the arguments, and onViewCreated
 * reads them back and wires the views. onResume and swipe-to-refresh both call buildData1, which
 * replaces two lists: data1 holds the full server result, and data is the list the adapter draws.
 * The search box rebuilds data from data1 on every edit. Row and child clicks fetch the group's
 * devices, then start GroupSetActivity or LightDeviceControlActivity with the device ids as
 * extras. Rename and delete share one dialog layout and change the local lists on success instead
 * of reloading, and noData switches between the empty view and the list based on the size of data.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.GroupSetActivity
import com.garlario.tools.activity.areamanagement.LightDeviceControlActivity
import com.garlario.tools.adapter.GroupDivisionAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.Dps
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceListGroup
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.LoadingDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout can call onRefresh on the fragment
 * directly. adapter and loadingDialog are lateinit and are assigned in onViewCreated, so the
 * watcher, the dialogs and the network callbacks must not run before that point.
 */
class GroupFgment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the arguments in onViewCreated, falling back to 0. buildData1 copies it into the
     * storeId of every loaded group, but it is not sent in any request.
     */
    var projectId: Long = 0//门店id
    /**
     * Sent as roomId in the getList request, and written into every loaded group so that intents
     * carry it later.
     */
    var roomId: String = "" //分区ID
    var name: String = ""  //组别名
    lateinit var adapter: GroupDivisionAdapter
    /**
     * The list the adapter is bound to. It is passed by reference to GroupDivisionAdapter, so its
     * contents are cleared and refilled but the reference is never reassigned, and every change
     * must be followed by notifyDataSetChanged.
     */
    val data: MutableList<group> = ArrayList()
    /**
     * Unfiltered copy of the last successful load and the only source the search filter reads. It
     * holds the same group objects as data, so a rename or an added Dps on an item shows in both
     * lists.
     */
    val data1: MutableList<group> = ArrayList()
    /**
     * Built once in onViewCreated. It is shown only while a delete request runs, and every delete
     * outcome dismisses it.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Forwarded only by the settings-icon path into GroupSetActivity.
     */
    var areaId: Long = 0

    companion object {
        /**
         * Stores the four values under the same keys that onViewCreated reads back. The key
         * strings in both places must match, or the fields silently keep their defaults.
         */
        @JvmStatic
        fun newInstance(
            projectId: Long,
            roomId: String,
            name: String,
            areaId: Long,
        ): GroupFgment {
            val args = Bundle()
            args.putLong("projectId", projectId)
            args.putString("roomId", roomId)
            args.putString("name", name)
            args.putLong("areaId", areaId)
            val fragment = GroupFgment()
            // The values travel as fragment arguments rather than constructor parameters, so they
            // are still there when the system recreates the fragment through its no-argument
            // constructor.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(com.garlario.tools.R.layout.fragment_group, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }


    /**
     * Runs after onCreateView and before the first onResume. This order guarantees that adapter
     * and loadingDialog exist before onResume calls onRefresh and before any callback touches
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field has its own null check on arguments. getLong returns 0 for a missing key, so
        // both a missing bundle and a missing key give 0.
        projectId = if (arguments != null) {
            requireArguments().getLong("projectId")
        } else {
            0
        }
        areaId = if (arguments != null) {
            requireArguments().getLong("areaId")
        } else {
            0
        }

        roomId = if (arguments != null) {
            // Passing "" as the default means a missing key yields an empty string instead of
            // null, which keeps the non-null String field valid.
            requireArguments().getString("roomId", "")
        } else {
            ""
        }

        name = if (arguments != null) {
            requireArguments().getString("name", "")
        } else {
            ""
        }
        val editText = requireView().findViewById<EditText>(R.id.edt_name)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty box restores the whole of data1. Any other text keeps the groups whose name
            // contains the text, using a case-sensitive substring match. Example: with names "Hall
            // A", "Hall B" and "Office", typing "Hall" leaves two rows, "hall" leaves none, and
            // clearing the box brings back all three.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "") {
                    data.clear()
                    data.addAll(data1)
                    adapter.notifyDataSetChanged()
                } else {
                    // filter the full list, not the already filtered one
                    val data2 = ArrayList<group>()
                    // The filter reads data1 rather than data, so deleting characters widens the
                    // result again instead of narrowing an already filtered list.
                    for (i in 0 until data1.size) {
                        // Precondition: every group in data1 must have a non-null name, because !!
                        // throws on null.
                        val name = data1[i].name!!
                        if (name.contains(s.toString())) {
                            data2.add(data1[i])
                        }
                    }
                    data.clear()
                    data.addAll(data2)
                    adapter.notifyDataSetChanged()
                }

                // Called after both branches, so a search with no matches shows the empty view
                // instead of a blank list.
                noData()
            }

        })

        // Built once and cancelable, so the user can close it with back while a delete is still in
        // flight.
        val build = LoadingDialog.Builder(requireContext())
            .setMessage("正在请求...")
            .setCancelable(true)
        loadingDialog = build.create()

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        // onViewCreated runs once for each view it inflates, and each view has its own
        // RecyclerView, so this decoration is never added twice to the same list.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(20))
        // The adapter gets data, the filtered list. Positions it reports in the click listeners
        // are therefore indexes into data, not into data1.
        adapter = GroupDivisionAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // A row tap fetches the group's devices and opens GroupSetActivity with the group, its
        // roomId, the stored store id and the list of deviceSaasIds. Only the first page, with
        // curPage 0 and pageSize 500, is requested, so at most 500 devices are passed on.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as group
            try {
                val jsonObject = JSONObject()
                jsonObject.put("curPage", 0)
                jsonObject.put("groupId", item.id)
                jsonObject.put("pageSize", 500)
                // In this lambda, this is the fragment. The request is therefore tagged with the
                // fragment, which is the tag OkGo cancels by.
                OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.lighting-cloud.example/api/lighting/group/getDevices")
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(object :
                        JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                            response?.let {
                                if (it.body().returnSuccess) {
                                    // The response can arrive after the fragment has left its
                                    // activity. context and startActivity need an attached
                                    // fragment, so nothing is launched when isAdded is false.
                                    if (isAdded) {
                                        val data: List<deviceListGroup> = it.body().data
                                        // The list is typed ArrayList so that putExtra picks the
                                        // Serializable overload. Index i holds the deviceSaasId of
                                        // the i-th device returned.
                                        val arrayList = ArrayList<Any?>()
                                        for (i in 0 until data.size) {
                                            arrayList.add(data[i].deviceSaasId)
                                        }
                                        val intent =
                                            Intent(
                                                context,
                                                GroupSetActivity::class.java
                                            )
                                        // Selects the Parcelable overload of putExtra. The cast
                                        // requires group to implement Parcelable.
                                        intent.putExtra("group", item as Parcelable)
                                        intent.putExtra("roomId", item.roomId)
                                        // The store id is the saved "departmentId" value, not
                                        // projectId. toLong requires the stored value to be a
                                        // number or a numeric string.
                                        val storeId = Common.getParam(
                                            context,
                                            "departmentId"
                                        )
                                        intent.putExtra("storeId", storeId.toLong())
                                        intent.putExtra("array", arrayList)
                                        startActivity(intent)
                                    }
                                } else {
                                    // The call reached the server, but the server reported a
                                    // failure, so its error text is shown and nothing opens.
                                    PhoneInfoUtils.showToast(
                                        it.body().returnErrMsg,
                                        false
                                    )
                                }
                            }
                        }

                        // Transport or parse failures carry an exception. Its message is shown
                        // only while the fragment is added.
                        override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                            response?.let {
                                if (isAdded) {
                                    PhoneInfoUtils.showToast(
                                        it.exception.message,
                                        false
                                    )
                                }
                            }
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Child clicks are sent on by the id of the tapped view: delete, edit, the card body
        // (shadowView) or settings. Taps on any other child view do nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item: group = adapter.getItem(position) as group
            if (view.id == R.id.iv_delete) {
                // Deletion is keyed by groupPackageId, which must be non-null here. position is
                // passed as well so that the dialog can read the name and remove the row.
                showDialogs(item.groupPackageId!!, position)
            } else if (view.id == R.id.iv_edit) {
                // Opens the rename dialog with the tapped group and its index in data.
                showDialog(item, position)
            } else if (view.id == R.id.shadowView) {
                // Requests the same device page as a row tap, but opens LightDeviceControlActivity
                // with three parallel lists. Example: devices d1 and d2 produce array=[saas1,
                // saas2], array1=[id1, id2] and array2=[name1, name2], so the same index refers to
                // the same device in all three lists.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("curPage", 0)
                    jsonObject.put("groupId", item.id)
                    jsonObject.put("pageSize", 500)
                    OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.lighting-cloud.example/api/lighting/group/getDevices")
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(object :
                            JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                response?.let {
                                    if (it.body().returnSuccess) {
                                        if (isAdded) {
                                            val data: List<deviceListGroup> = it.body().data
                                            val arrayList = ArrayList<Any?>()
                                            val arrayList1 = ArrayList<Any?>()
                                            val arrayList2 = ArrayList<Any?>()
                                            for (i in 0 until data.size) {
                                                arrayList.add(data[i].deviceSaasId)
                                                arrayList1.add(data[i].deviceId)
                                                arrayList2.add(data[i].deviceName)
                                            }
                                            val intent =
                                                Intent(
                                                    context,
                                                    LightDeviceControlActivity::class.java
                                                )
                                            // This activity gets the group's name and id, not the
                                            // group parcel, roomId or store id.
                                            intent.putExtra("name", item.name)
                                            intent.putExtra("array", arrayList)
                                            intent.putExtra("array1", arrayList1)
                                            intent.putExtra("array2", arrayList2)
                                            intent.putExtra("id", item.id)
                                            startActivity(intent)
                                        }
                                    } else {
                                        PhoneInfoUtils.showToast(
                                            it.body().returnErrMsg,
                                            false
                                        )
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                response?.let {
                                    PhoneInfoUtils.showToast(
                                        it.exception.message,
                                        false
                                    )
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (view.id == R.id.iv_setting) {
                // Same as a row tap, except that it also passes areaId and makes sure dps is
                // non-null before the group is parcelled.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("curPage", 0)
                    jsonObject.put("groupId", item.id)
                    jsonObject.put("pageSize", 500)
                    OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.lighting-cloud.example/api/lighting/group/getDevices")
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(object :
                            JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                            override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                response?.let {
                                    if (it.body().returnSuccess) {
                                        if (isAdded) {
                                            val data: List<deviceListGroup> = it.body().data
                                            // Typed as String here, so every deviceSaasId must be
                                            // a non-null String.
                                            val arrayList = ArrayList<String>()
                                            for (i in 0 until data.size) {
                                                arrayList.add(data[i].deviceSaasId)
                                            }
                                            val intent =
                                                Intent(
                                                    context,
                                                    GroupSetActivity::class.java
                                                )
                                            // The default Dps is written into the group object
                                            // itself. Because that object sits in data and data1,
                                            // the default stays on the listed item until the next
                                            // load replaces it.
                                            if (item.dps == null) {
                                                item.dps =
                                                    Dps(0, "", "", false, 0, "")
                                            }
                                            intent.putExtra("group", item as Parcelable)
                                            intent.putExtra("areaId", areaId)
                                            intent.putExtra("roomId", item.roomId)
                                            val storeId = Common.getParam(
                                                context,
                                                "departmentId"
                                            )
                                            intent.putExtra("storeId", storeId.toLong())
                                            intent.putExtra("array", arrayList)
                                            startActivity(intent)
                                        }
                                    } else {
                                        PhoneInfoUtils.showToast(
                                            it.body().returnErrMsg,
                                            false
                                        )
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                                response?.let {
                                    PhoneInfoUtils.showToast(
                                        it.exception.message,
                                        false
                                    )
                                }
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Pull-to-refresh calls onRefresh on this fragment. The spinner is stopped only in the
        // callbacks of buildData1.
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Reloads every time the fragment resumes, including the first display and the return from
     * either activity started above, so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Swipe refresh and onResume share this single path.
     */
    override fun onRefresh() {
        buildData1()
    }

    /**
     * Posts getList for this roomId and the saved store id, with an empty name filter and a single
     * page of up to 500 groups. On success, data and data1 both receive the whole result, so any
     * text still in the search box is not reapplied until the user edits it again.
     */
    private fun buildData1() {
        try {
            val storeId = Common.getParam(activity, "departmentId")
            val jsonObject = JSONObject()
            jsonObject.put("curPage", 0)
            jsonObject.put("name", "")
            jsonObject.put("pageSize", 500)
            jsonObject.put("roomId", roomId)
            jsonObject.put("storeId", storeId)
            OkGo.post<ServerResponse<List<group>>>("https://www.lighting-cloud.example/api/lighting/group/getList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<List<group>>>() {

                    override fun onSuccess(response: Response<ServerResponse<List<group>>>?) {
                        // The response may come back after the view has been destroyed. Returning
                        // early keeps requireView below from throwing.
                        if (view == null) return
                        response?.let {
                            if (it.body().returnSuccess) {
                                val data = it.body().data
                                // roomId and storeId are overwritten on each group from the
                                // fragment's own fields before storing, so later intents and
                                // requests use these values whatever the server sent.
                                if (data != null && data.isNotEmpty()) {
                                    this@GroupFgment.data.clear()
                                    this@GroupFgment.data1.clear()
                                    for (i in 0 until data.size) {
                                        //分区ID
                                        data[i].roomId = roomId
                                        //门店ID
                                        data[i].storeId = projectId
                                    }
                                    // The same objects are added to both lists, so data and data1
                                    // differ only in which items they contain, not in the items
                                    // themselves.
                                    this@GroupFgment.data.addAll(data)
                                    this@GroupFgment.data1.addAll(data)
                                    adapter.notifyDataSetChanged()
                                } else {
                                    this@GroupFgment.data.clear()
                                    this@GroupFgment.data1.clear()
                                    adapter.notifyDataSetChanged()
                                }
                                // Only reached when returnSuccess is true. On a server-reported
                                // failure both lists and the visibility are left as they were.
                                noData()
                            }
                        }
                        // The spinner is stopped whether or not the server reported success.
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                    }

                    // On a transport error the lists are left unchanged. noData reflects whatever
                    // data already holds, and the spinner is stopped.
                    override fun onError(response: Response<ServerResponse<List<group>>>?) {
                        if (view == null) return
                        noData()
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                    }

                });
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rename dialog for the group at index p of data. It uses the shared custom_dialog_reject_plan
     * layout with the message line hidden and the edit field holding the current name.
     */
    @SuppressLint("InflateParams")
    internal fun showDialog(data: group, p: Int) {
        val dialog: AlertDialog = AlertDialog.Builder(activity).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // show is skipped while the activity is finishing. The window attributes are still set
        // afterwards, and those values take effect on the window the dialog already has.
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
        val wm = requireActivity().windowManager
        val display: Display = wm.defaultDisplay
        val width: Int = display.width
        val lp = dialog.window!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            // On phones the width is five sixths of the display width, computed with integer
            // division. Example: 1080 px gives 1080 - 180 = 900, and 1000 px gives 1000 - 166 =
            // 834. On tablets the width is a fixed 900 px.
            lp.width = width - width / 6
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val title = view.findViewById<TextView>(R.id.tv_message)
        val imageView = view.findViewById<TextView>(R.id.tv)
        imageView.visibility = View.GONE
        title.text = "群组名称"
        val textView = view.findViewById<EditText>(R.id.edt_content)
        textView.hint = "请输入群组名称"
        textView.setText(data.name)
        val btnLeft = view.findViewById<TextView>(R.id.splash_dialog_left)
        val btnRight = view.findViewById<TextView>(R.id.splash_dialog_right)
        // The dialog closes first. Empty input only shows a toast and sends nothing. Otherwise
        // uploadGroup is posted with an empty deviceSaasIds array, the store id, the
        // groupPackageId and the new name.
        btnRight.setOnClickListener {
            dialog.dismiss()
            if (textView.text.toString().isEmpty()) {
                PhoneInfoUtils.showToast("请输入内容", false)
            } else {
                try {
                    val jsonObject = JSONObject()
                    val jsonArray = JSONArray()
                    val storeId = Common.getParam(activity, "departmentId")
                    jsonObject.put("deviceSaasIds", jsonArray)
                    jsonObject.put("storeId", storeId)
                    jsonObject.put("groupPackageId", data.groupPackageId)
                    jsonObject.put("name", textView.text.toString())
                    OkGo.post<ServerResponse<Any>>("https://www.lighting-cloud.example/api/lighting/group/uploadGroup")
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                response?.let {
                                    if (it.body().returnSuccess) {
                                        // On success the name is updated in place at index p of
                                        // data instead of reloading the list. Because data1 holds
                                        // the same object, the search filter sees the new name
                                        // too.
                                        this@GroupFgment.data[p].name = textView.text.toString()
                                        adapter.notifyDataSetChanged()
                                        PhoneInfoUtils.showToast("修改成功", false)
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

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        btnLeft.setOnClickListener {
            dialog.dismiss()
        }
        // A fully transparent window background, so only the layout's own background is drawn
        // around the content.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(0x00000000)
        )
    }

    /**
     * Delete confirmation using the same layout as showDialog, with the message shown and the edit
     * field hidden. ruleId is the group's groupPackageId, and position is its index in data.
     */
    @SuppressLint("InflateParams")
    internal fun showDialogs(ruleId: String, position: Int) {
        val dialog = AlertDialog.Builder(
            activity
        ).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        if (!requireActivity().isFinishing) {
            dialog.show()
        }

        val wm = requireActivity().windowManager
        val display: Display = wm.defaultDisplay
        val width: Int = display.width
        val lp = dialog.window!!.attributes
        if (CommonUtil.isPad(requireContext())) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val title = view.findViewById<TextView>(R.id.tv_message)
        val msg = view.findViewById<TextView>(R.id.tv)
        val content = view.findViewById<EditText>(R.id.edt_content)
        title.text = "删除"
        msg.text = "您确定删除该群组吗？"

        val btnLeft = view.findViewById<TextView>(R.id.splash_dialog_left)
        val btnRight = view.findViewById<TextView>(R.id.splash_dialog_right)
        btnRight.setOnClickListener {
            dialog.dismiss()
            // Covers the request until a callback dismisses it in every outcome: success, server
            // failure or transport error.
            loadingDialog.show()
            try {
                val storeId = Common.getParam(activity, "departmentId")
                // Sends a DELETE with its parameters in the query string. Only the name is
                // URL-encoded as UTF-8, so spaces and non-ASCII characters survive, while the id
                // and storeId are appended as they are. The name is read from data at the time of
                // the click.
                OkGo.delete<ServerResponse<Any>>(
                    "https://www.lighting-cloud.example/api/lighting/group/deleteGroup" + "?id=" + ruleId + "&name=" + URLEncoder.encode(this@GroupFgment.data[position].name.toString(), "UTF-8") + "&storeId=" + storeId
                )
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            response?.let {
                                if (it.body().returnSuccess) {
                                    // On success the item is removed from the shown list and the
                                    // same object from the full list, and the change is not
                                    // refetched from the server.
                                    data1.remove(data.removeAt(position))
                                    adapter.notifyDataSetChanged()
                                    noData()
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                    PhoneInfoUtils.showToast("删除成功", false)
                                    dialog.dismiss()
                                } else {
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                    PhoneInfoUtils.showToast(it.body().returnErrMsg, false)
                                }
                            }
                        }

                        // The loading dialog closes even when response is null. The toast needs a
                        // response to read the exception from.
                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            response?.let {
                                PhoneInfoUtils.showToast(it.exception.message, false)
                            }
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        btnLeft.setOnClickListener {
            dialog.dismiss()
        }
        // Done after show, which is safe because the view is already attached to the dialog. This
        // reverses what showDialog does: the message is shown and the input is hidden.
        msg.visibility = View.VISIBLE
        content.visibility = View.GONE
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(0x00000000)
        )
    }

    /**
     * The choice depends on data, the filtered list, so both an empty load and a search with no
     * matches show lay_nodata. requireView throws without a view, so callers must only call it
     * while the view exists, as the load callbacks check with view == null.
     */
    fun noData() {
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) != null &&
            requireView().findViewById<RecyclerView>(R.id.recyclerView) != null
        ) {
            if (data.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }
        }
    }

}
