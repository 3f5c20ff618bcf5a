/*
 * Lets the user pick devices of one room for a lighting group, either creating a new group or
 * changing the members of an existing group passed in the intent. Each resume reloads the room's
 * devices into datass, the full list, while datas is the filtered subset the adapter shows. Both
 * lists hold the same device objects, so a checkFlag toggled through datas is seen when saving
 * walks datass. The deviceSaasIds kept in array survive a reload and check those devices again,
 * and search() rebuilds datas from datass using the name box and the status in isonline. Saving
 * posts either the checked ids to addGroup or a membership difference to uploadGroup, then closes
 * the screen on success.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceGroupAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceListGroup
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.SelectPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.util.function.Predicate
import java.util.stream.Collectors
import kotlinx.android.synthetic.main.activity_devices_group.*
import org.json.JSONArray
import org.json.JSONObject

class DevicesGroupActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built over datas itself, the very list instance it is given, so every rebuild of datas must
     * be followed by notifyDataSetChanged to show.
     */
    lateinit var adapter: DeviceGroupAdapter
    /**
     * The rows on screen, a filtered view of datass rebuilt by search(); the click listener's
     * position indexes into this list, not into datass.
     */
    var datas: MutableList<deviceListGroup> = ArrayList()
    /**
     * Every device from the last successful load, unfiltered; filtering reads from here, and both
     * save paths walk it, so hidden rows still count.
     */
    var datass: MutableList<deviceListGroup> = ArrayList()
    /**
     * Room, area and store come from the intent; roomId and storeId go into the device-list
     * request, and an areaId of 1 blocks picking devices that already have a groupId.
     */
    var roomId: String = ""
    var storeId: Long = 0
    var areaId: Long = 0
    /**
     * Set only when editing an existing group; null means the save button creates a new group.
     */
    var group: group? = null
    /**
     * Holds the deviceSaasId of each checked device, starting with the edited group's. It outlives
     * a reload, so buildData can check those devices again.
     */
    var array: MutableList<String> = ArrayList()
    /** The deviceSaasIds of the edited group's devices when the screen opened ("array" extra). */
    var members: List<String> = ArrayList()
    /**
     * Created anew on each tap of the status label.
     */
    var selectPopup: SelectPopup? = null
    /**
     * Status filter: empty for all, otherwise a deviceStatus value that a row must equal ("normal"
     * or "offline").
     */
    var isonline: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        title_centre.text = "设备分组"
        title_left.setOnClickListener { finish() }
        // The !! makes the screen fail to open if no roomId extra is passed.
        roomId = intent.getStringExtra("roomId")!!
        areaId = intent.getLongExtra("areaId", 0)
        storeId = intent.getLongExtra("storeId", 0)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(10))

        adapter = DeviceGroupAdapter(datas)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(this)
        // The index i is a position in datas, the filtered list, so datas[i] is the same object
        // that datass holds.
        adapter.setOnItemChildClickListener { _, _, i ->
            if (datas[i].deviceStatus != "normal") {
                showToast("离线设备不能添加!", false)
                return@setOnItemChildClickListener
            }
            //areaId为1时,有groupId的设备已被添加
            if (areaId == 1L && datas[i].groupId != null) {
                showToast("该设备已被添加!", false)
                return@setOnItemChildClickListener
            }
            // Flipping the flag on the shared object and mirroring it in array keeps the choice
            // through filtering and through the reload that onResume runs.
            datas[i].checkFlag = !datas[i].checkFlag
            if (datas[i].checkFlag) {
                if (array != null)
                    array.add(datas[i].deviceSaasId)
            } else {
                if (array != null)
                    array.remove(datas[i].deviceSaasId)
            }
            adapter.notifyDataSetChanged()
        }
        group = intent.getParcelableExtra<group>("group")
        // With a group, the button reads as save and the current members start out checked;
        // members itself stays unchanged as the baseline for the edit difference.
        if (group != null) {
            tv_save.text = "保存"
            // If the extra is absent the cast yields null and the empty default list is kept.
            members = intent.getSerializableExtra("array") as List<String>? ?: members
            array.addAll(members)
        }
        // Filters by name as a case-sensitive substring, then search() applies both the name and
        // the status choice in isonline.
        edt_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "") {
                    datas.clear()
                    datas.addAll(datass)
                    adapter.notifyDataSetChanged()
                } else {//需要搜索的时候
                    val temp = ArrayList<deviceListGroup>()
                    for (i in 0 until datass.size) {
                        if (datass[i].deviceName.contains(s.toString())) {
                            temp.add(datass[i])
                        }
                    }
                    datas.clear()
                    datas.addAll(temp)
                    adapter.notifyDataSetChanged()
                }
                search()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //新增或修改群组
        tv_save.setOnClickListener {
            // Create mode: needs at least one checked device in the full list, then asks for a
            // name in a dialog before posting.
            if (group == null) {
                if (datass.isEmpty()) {
                    return@setOnClickListener
                }
                var flag = false
                for (i in 0 until datass.size) {
                    if (datass[i].checkFlag) {
                        flag = true
                        break
                    }
                }
                //没有选中
                if (!flag) {
                    showToast("请选择设备", false)
                    return@setOnClickListener
                }
                //弹出输入群组名称的对话框
                val builder = AlertDialog.Builder(this).create()
                val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
                builder.setView(view, 0, 0, 0, 0)
                builder.setCancelable(true)
                if (!isFinishing)
                    // The dialog is shown only while the activity is not finishing, but its window
                    // is still sized below.
                    builder.show()
                val windowManager = windowManager
                val display = windowManager.defaultDisplay
                val width = display.width
                var lp = builder.window!!.attributes
                // The dialog takes five sixths of the screen width, for example a 1080 px wide
                // screen gives 1080 - 180 = 900 px.
                lp.width = width - width / 6
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                builder.window!!.attributes = lp
                val tvMessage = view.findViewById<TextView>(R.id.tv_message)
                val tv = view.findViewById<TextView>(R.id.tv)
                // The shared dialog layout's second text view is hidden, leaving only the title
                // and the input.
                tv.visibility = View.GONE
                tvMessage.text = "群组名称"
                val edtName = view.findViewById<EditText>(R.id.edt_content)
                edtName.hint = "请输入群组名称"
                val tvLeft = view.findViewById<TextView>(R.id.splash_dialog_left)
                val tvRight = view.findViewById<TextView>(R.id.splash_dialog_right)
                tvLeft.setOnClickListener { builder.dismiss() }
                tvRight.setOnClickListener {
                    // The dialog closes before the name check, so an empty name only shows a toast
                    // and the user must tap save again to reopen it.
                    builder.dismiss()
                    if (edtName.text.toString().length == 0) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                        return@setOnClickListener
                    }
                    try {
                        val obj = JSONObject()
                        val deviceSaasIds = JSONArray()
                        // Only checked devices are sent, taken from the full list, so ones hidden
                        // by the current filter are included.
                        for (i in 0 until datass.size) {
                            if (datass[i].checkFlag) {
                                deviceSaasIds.put(datass[i].deviceSaasId)
                            }
                        }
                        // This local storeId is read from the stored departmentId parameter and
                        // shadows the field, which is used only when loading devices.
                        val storeId = Common.getParam(this@DevicesGroupActivity, "departmentId")
                        obj.put("deviceSaasIds", deviceSaasIds)
                        obj.put("roomId", roomId)
                        obj.put("storeId", storeId)
                        obj.put("name", edtName.text.toString())
                        OkGo.post<ServerResponse<Any>>("https://www.server.example/api/lighting/group/addGroup").tag(this@DevicesGroupActivity)
                            .upJson(obj)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        if (response.body().returnSuccess) {
                                            showToast("新增群组成功", false)
                                            // The screen closes only on success; on a server error
                                            // it stays with its selection so the user can try
                                            // again.
                                            finish()
                                        } else {
                                            showToast(response.body().returnErrMsg, false)
                                        }
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        PhoneInfoUtils.showToast(response.exception.message, false)
                                    }
                                }

                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Ends create mode so the edit path below is not run.
                return@setOnClickListener


            }

            //修改
            try {
                // A device is sent when its checked state differs from whether it is a member.
                // Checked and not a member is sent; unchecked and a member is sent.
                val obj = JSONObject()
                // Example: members [A, B] and checked now A and C: A is skipped, B is sent as an
                // unchecked member, C as a checked newcomer, giving [B, C] in datass order. An
                // unchanged selection still posts, with an empty array.
                val deviceSaasIds = JSONArray()
                for (i in 0 until datass.size) {
                    if (datass[i].checkFlag) {//选中的
                        if (members.contains(datass[i].deviceSaasId)) {
                            //已经存在的不用加进来
                        } else {
                            deviceSaasIds.put(datass[i].deviceSaasId)
                        }
                    } else {//未选中的
                        //原来有现在无,需要删除
                        if (members.contains(datass[i].deviceSaasId)) {
                            deviceSaasIds.put(datass[i].deviceSaasId)
                        } else {
                            //这部分是原来无现在无的
                        }
                    }
                }
                val storeId = Common.getParam(this@DevicesGroupActivity, "departmentId")
                obj.put("deviceSaasIds", deviceSaasIds)
                // Edit mode sends the group's existing name; the change carried here is the
                // membership difference.
                obj.put("name", group!!.name)
                obj.put("storeId", storeId)
                // The group being changed is named by the groupPackageId of the group from the
                // intent.
                obj.put("groupPackageId", group!!.groupPackageId)
                OkGo.post<ServerResponse<Any>>("https://www.server.example/api/lighting/group/uploadGroup").tag(this@DevicesGroupActivity)
                    .upJson(obj)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    showToast("修改群组成功", false)
                                    finish()
                                } else {
                                    showToast(response.body().returnErrMsg, false)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Status popup: position 0 clears the filter, 1 selects normal and any other position
        // offline; each choice runs search() again, so the name filter stays applied.
        view11.setOnClickListener {
            selectPopup = SelectPopup(this@DevicesGroupActivity, BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    isonline = ""// 全部,不用根据状态来过滤了
                    view11.text = "全部"
                    view11.setTextColor(ContextCompat.getColor(this@DevicesGroupActivity, R.color.black))
                    search()
                } else if (position == 1) {
                    isonline = "normal"
                    view11.text = "在线"
                    view11.setTextColor(ContextCompat.getColor(this@DevicesGroupActivity, R.color.green))
                    search()
                } else {
                    isonline = "offline"
                    view11.text = "离线"
                    view11.setTextColor(ContextCompat.getColor(this@DevicesGroupActivity, R.color.red))
                    search()
                }
            })
            selectPopup!!.show(view11)
        }
    }

    /**
     * Reloading on every resume refreshes statuses on return, and array puts the user's checks
     * back on the fresh objects.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onRefresh() {
        buildData()
    }

    /**
     * Fetches up to 500 devices of the room in one page with an empty name, so all name and status
     * filtering is done locally in search().
     */
    private fun buildData() {
        try {
            // The spinner is turned on here and turned off in both callbacks.
            refreshLayout.isRefreshing = true
            val obj = JSONObject()
            obj.put("curPage", 0)
            obj.put("name", "")
            obj.put("pageSize", 500)
            obj.put("roomId", roomId)
            obj.put("storeId", storeId)
            OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.server.example/api/lighting/group/devicesList").tag(this).upJson(obj)
                .execute(object : JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // A null or empty list leaves the previous rows and checks in
                                // place and only shows a toast.
                                if (response.body().data != null && response.body().data.isNotEmpty()) {
                                    // Both lists are reset to the full response. The current name
                                    // and status filters are applied again below.
                                    datas.clear()
                                    datas.addAll(response.body().data)
                                    datass.clear()
                                    datass.addAll(response.body().data)
                                    // Marks each remembered id on the newly loaded objects, which
                                    // arrive with their own checkFlag; ids that match no loaded
                                    // device change nothing and stay in array.
                                    if (array != null)
                                        if (!array.isEmpty()) {
                                            for (i in 0 until array.size) {
                                                for (j in 0 until datas.size) {
                                                    if (datas[j].deviceSaasId == array[i]) {
                                                        datas[j].checkFlag = true
                                                        datass[j].checkFlag = true
                                                    }
                                                }
                                            }
                                        }
                                    // Applies the current name box and status choice to the fresh
                                    // data before showing it.
                                    search()
                                } else {
                                    showToast("暂无数据", false)
                                }
                            } else {
                                // A server-side failure keeps the old lists and shows the returned
                                // message.
                                showToast(response.body().returnErrMsg, false)
                            }
                        }
                        // Stops the spinner whatever the outcome; the findViewById check skips
                        // this when the layout's refresh view cannot be found.
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                    // A failed request leaves both lists as they were and shows the exception
                    // message.
                    override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.isRefreshing = false
                            }
                        }
                    }

                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_devices_group
    }

    /**
     * Rebuilds datas from datass: a row's name must contain the box text as a case-sensitive
     * substring and, when isonline is set, its deviceStatus must equal it. Example: datass [Lamp1
     * normal, Lamp2 offline, Fan normal], box "Lamp" and isonline "normal" give [Lamp1].
     */
    fun search() {
        if (edt_name.text.toString() == "") {//不需要搜索的时候
            if (isonline == "") {//不根据在线离线来过滤的
                datas.clear()
                datas.addAll(datass)
            } else {
                datas.clear()
                // Status only: with an empty box every name passes, so just deviceStatus is
                // compared.
                val collect = datass.stream().filter(object : Predicate<deviceListGroup> {
                    override fun test(t: deviceListGroup): Boolean {
                        return t.deviceStatus == isonline
                    }

                }).collect(Collectors.toList())
                datas.addAll(collect)
            }
        } else {//需要搜索的时候
            if (isonline == "") {//不根据在线离线状态过滤的
                datas.clear()
                val collect = datass.stream().filter(object : Predicate<deviceListGroup> {
                    override fun test(t: deviceListGroup): Boolean {
                        return t.deviceName.contains(edt_name.text.toString())
                    }

                }).collect(Collectors.toList())
                datas.addAll(collect)
            } else {
                datas.clear()
                // Both filters run in turn, name first, then status.
                val collect = datass.stream().filter(object : Predicate<deviceListGroup> {
                    override fun test(t: deviceListGroup): Boolean {
                        return t.deviceName.contains(edt_name.text.toString())
                    }
                }).filter { t -> t.deviceStatus == isonline }.collect(Collectors.toList())
                datas.addAll(collect)
            }


        }
        // One full refresh covers all four branches, since datas is replaced in each of them.
        adapter.notifyDataSetChanged()
    }
}
