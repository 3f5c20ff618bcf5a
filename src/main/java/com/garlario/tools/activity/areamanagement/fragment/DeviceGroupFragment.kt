/*
 * Lets the user pick devices in a room for a lighting group, then creates a new group or updates
 * an existing one through JSON POST requests. Each resume fetches the room's devices into datas1,
 * the full list, and puts the same objects into datas, the list the adapter shows. The name box
 * and the status popup rebuild datas from datas1 by filtering. Because both lists hold the same
 * device objects, taps that flip checkFlag in a filtered view are still seen on save, which reads
 * datas1. Arguments must come from newInstance before onViewCreated reads them, and whether group
 * is null decides create versus update.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceGroupAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceListGroup
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.PhoneInfoUtils.showToast
import com.garlario.tools.view.SelectPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_devicesgroup.*
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONObject

class DeviceGroupFragment : Fragment() {
    /**
     * Room whose devices are listed; sent with the device-list request and the create request.
     */
    var roomId: String = ""
    var storeId: Long = 0
    var areaId: Long = 0
    /**
     * Null means create mode; non-null means the screen edits this group, and its id, name and
     * groupPackageId are used below.
     */
    var group: group? = null
    /**
     * Saas ids of devices already in the group, used to pre-check devices after each fetch and to
     * work out what changed on update.
     */
    var array: ArrayList<String>? = null
    /**
     * Filtered list shown by the adapter; it is handed to the adapter once and afterwards only
     * cleared and refilled in place before notifyDataSetChanged.
     */
    var datas: MutableList<deviceListGroup> = ArrayList()
    lateinit var adapter: DeviceGroupAdapter
    /**
     * Clock time in milliseconds of the last save tap that passed the three-second check; it
     * starts at 0, so the first tap always passes.
     */
    var time: Long = 0
    /**
     * Every device from the last successful non-empty fetch, unfiltered; the filters and both save
     * paths read from it.
     */
    var datas1: MutableList<deviceListGroup> = ArrayList()
    var selectPopup: SelectPopup? = null

    // 0 = all devices, 1 = online only, 2 = offline only
    var isonline: Int = 0

    /**
     * Status string that devices must equal while isonline is non-zero; the popup sets it to
     * "normal" or "offline".
     */
    var deviceStatus = ""

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_devicesgroup, container, false)
        // Registers the host activity with ManagerActivity before the inflated view is returned.
        ManagerActivity.instance.addActivity(activity)

        return view
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to defaults: roomId becomes "" and storeId and areaId become 0.
        roomId = requireArguments().getString("roomId", "")
        storeId = requireArguments().getLong("storeId")
        group = requireArguments().getParcelable("group")
        array = requireArguments().getStringArrayList("array")
        areaId = requireArguments().getLong("areaId")

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpaceItemDecorationNew(10))
        // The adapter is built on datas, so every later filter works by mutating datas rather than
        // swapping the list.
        adapter = DeviceGroupAdapter(datas)
        recyclerView.adapter = adapter

        // Tapping a child view of a row toggles that device's checkFlag, subject to the checks
        // below.
        adapter.setOnItemChildClickListener { adapter, view, position ->

            if (datas[position].deviceStatus != "normal") {
                showToast("离线设备不能添加!", false)
                return@setOnItemChildClickListener

            }
            // When areaId is 1, a device with a groupId can only be toggled if that id equals this
            // group's id, so members of another group are refused with a toast; for other areaId
            // values the toggle is unconditional.
            if (areaId == 1L) {
                if (datas[position].groupId == null) {
                    datas[position].checkFlag = !datas[position].checkFlag
                    this@DeviceGroupFragment.adapter.notifyDataSetChanged()
                } else {
                    if (datas[position].groupId == group!!.id) {
                        datas[position].checkFlag = !datas[position].checkFlag
                        this@DeviceGroupFragment.adapter.notifyDataSetChanged()

                    } else {
                        showToast("该设备已有群组!", false)
                    }
                }
            } else {
                datas[position].checkFlag = !datas[position].checkFlag
                this@DeviceGroupFragment.adapter.notifyDataSetChanged()

            }


        }



        // In edit mode the save button is relabelled before any tap.
        if (group != null) {
            tv_save.text = "保存"
        }


        // Filters datas from datas1 by name after every edit, combining with the status filter
        // chosen in the popup.
        edt_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @RequiresApi(Build.VERSION_CODES.N)
            override fun afterTextChanged(s: Editable?) {

                // An empty box drops the name filter and applies only the status filter, or none
                // at all when isonline is 0.
                if (s.toString() == "") {
                    if (adapter == null) {
                        return
                    }
                    datas.clear()

                    if (isonline != 0) {

                        datas.addAll(datas1.stream()
                                .filter { t -> t.deviceStatus.equals(deviceStatus) }
                                .collect(Collectors.toList()))

                    } else {
                        datas.addAll(datas1)

                    }
                    adapter.notifyDataSetChanged()

                } else {
                    // contains is a case-sensitive substring match: typing "Lamp" keeps "Desk Lamp
                    // 2" but drops "desk lamp".
                    datas.clear()
                    if (isonline != 0) {
                        datas.addAll(datas1.stream()
                                .filter { t -> t.deviceStatus.equals(deviceStatus) }

                                .filter { t -> t.deviceName.contains(edt_name.text.toString()) }
                                .collect(Collectors.toList()))

                    } else {
                        datas.addAll(datas1.stream()

                                .filter { t -> t.deviceName.contains(edt_name.text.toString()) }
                                .collect(Collectors.toList()))
                    }


                    adapter.notifyDataSetChanged()

                }
                // Switches between the list and the empty layout based on the new size of datas.
                noData()
            }

        })
        // Each tap builds a new popup; position 0 shows all, 1 shows "normal" devices, and any
        // other position shows "offline" ones, each still narrowed by the name in edt_name.
        view11.setOnClickListener(object : View.OnClickListener {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onClick(v: View?) {
                if (adapter == null) {
                    return
                }
                selectPopup = SelectPopup(requireContext(), object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                            view: View?,
                            position: Int
                    ) {
                        // Resets isonline to 0 so later edits in the name box skip the status
                        // filter.
                        if (position == 0) {
                            datas.clear()
                            isonline = 0
                            datas.addAll(datas1.stream()

                                    .filter { t -> t.deviceName.contains(edt_name.text.toString()) }
                                    .collect(Collectors.toList()))
                            view11.text = "全部"

                            noData()
                            view11.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                            this@DeviceGroupFragment.adapter.notifyDataSetChanged()
                        } else if (position == 1) {
                            datas.clear()
                            // isonline and deviceStatus are stored here so the name watcher can
                            // apply the same status filter later.
                            isonline = 1
                            deviceStatus = "normal"


                            datas.addAll(datas1.stream()
                                    .filter { t -> t.deviceStatus.equals(deviceStatus) }

                                    .filter { t -> t.deviceName.contains(edt_name.text.toString()) }
                                    .collect(Collectors.toList()))
                            noData()

                            view11.text = "在线"


                            view11.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))

                            this@DeviceGroupFragment.adapter.notifyDataSetChanged()

                        } else {
                            datas.clear()
                            // Every position other than 0 and 1 lands here and selects "offline".
                            isonline = 2
                            deviceStatus = "offline"

                            datas.addAll(datas1.stream()
                                    .filter { t -> t.deviceStatus.equals(deviceStatus) }

                                    .filter { t -> t.deviceName.contains(edt_name.text.toString()) }
                                    .collect(Collectors.toList()))
                            noData()

                            view11.text = "离线"


                            view11.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))

                            this@DeviceGroupFragment.adapter.notifyDataSetChanged()

                        }
                    }

                })
                selectPopup!!.show(view11)
            }
        })

        tv_save.setOnClickListener {

            val currentTime = System.currentTimeMillis()

            // ignore repeated taps within three seconds
            if ((currentTime - time) < 3000) {
                showToast("您操作太快啦!", false)
                return@setOnClickListener
            } else {
                time = currentTime
            }



            // Create mode: at least one device in datas1 must be checked, then a dialog asks for
            // the new group's name.
            if (group == null) {
                // With no fetched devices the tap returns without any message; otherwise flag is
                // true if any device in datas1 is checked.
                val flag = if (datas1.isEmpty()) {
                    return@setOnClickListener
                } else {
                    var flash = false
                    for (device: deviceListGroup in datas1) {
                        if (device.checkFlag) {
                            flash = true
                            break
                        }
                    }
                    flash
                }

                if (!flag) {
                    showToast("请选择设备", false)
                    return@setOnClickListener
                }

                val dialog: AlertDialog = AlertDialog.Builder(activity as Context).create()

                val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
                dialog.setView(view, 0, 0, 0, 0)
                dialog.setCancelable(true)
                // The dialog is shown only while the activity is not finishing; the sizing below
                // runs either way.
                if (!requireActivity().isFinishing()) {
                    dialog.show()
                }


                val windowManager: WindowManager = requireActivity().windowManager
                val display: Display = windowManager.defaultDisplay
                val width: Int = display.width
                val layoutParams: WindowManager.LayoutParams = dialog.window!!.attributes
                // Dialog width is five sixths of the display width, for example 1080 - 1080 / 6 =
                // 900 pixels.
                layoutParams.width = width - width / 6
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                dialog.window!!.attributes = layoutParams
                val tv_message = view.findViewById(R.id.tv_message) as TextView
                val tv_online = view.findViewById(R.id.tv) as TextView
                // The layout's extra text view is hidden, leaving only the title and the input
                // box.
                tv_online.visibility = View.GONE
                tv_message.text = "群组名称"

                val edt_plandesc = view.findViewById(R.id.edt_content) as EditText
                edt_plandesc.hint = "请输入群组名称"


                val left = view.findViewById<TextView>(R.id.splash_dialog_left)

                val right = view.findViewById<TextView>(R.id.splash_dialog_right)
                left.setOnClickListener { dialog.dismiss() }
                // The dialog closes first; only a non-empty name goes on to the request.
                right.setOnClickListener {
                    dialog.dismiss()
                    val length = edt_plandesc.text.toString().length
                    if (length == 0) {
                        showToast("请输入内容", false)
                        return@setOnClickListener

                    }
                    try {
                        // Request body: the checked saas ids, roomId, storeId and the typed name.
                        val param = JSONObject()
                        val jsonArray = JSONArray()
                        // Only checked devices in the full fetched list are sent.
                        for (device: deviceListGroup in datas1) {
                            if (device.checkFlag) {
                                jsonArray.put(device.deviceSaasId)
                            }
                        }
                        param.put("deviceSaasIds", jsonArray)
                        param.put("roomId", roomId)
                        param.put("storeId", storeId)
                        param.put("name", edt_plandesc.text.toString())

                        OkGo.post<ServerResponse<Any>>("https://www.server.example/api/lighting/group/addGroup")
                                .tag(this@DeviceGroupFragment)
                                .upJson(param)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                        if (response != null) {
                                            // returnSuccess picks between the success toast and
                                            // the server's returnErrMsg; a null response shows
                                            // nothing.
                                            if (response.body().returnSuccess) {
                                                showToast("新增群组成功", false)

                                            } else {
                                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)

                                            }
                                        }
                                    }

                                    // Shows the message of the exception carried in the failed
                                    // response.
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


            } else {

                // Edit mode: sends the changed devices at once, with no dialog and no check that
                // anything is selected.
                try {
                    var param: JSONObject? = JSONObject()
                    val jsonArray = JSONArray()
                    // send only the devices whose selection differs from the group's current members
                    for (device: deviceListGroup in datas1) {
                        // Example: array holds A and B, and B and C are checked; A (unchecked
                        // member) and C (new pick) are sent, B is unchanged and skipped, giving
                        // [A, C].
                        if (device.checkFlag) {
                            if (!array!!.contains(device.deviceSaasId)) {
                                jsonArray.put(device.deviceSaasId)
                            }

                        } else {
                            if (array!!.contains(device.deviceSaasId)) {
                                jsonArray.put(device.deviceSaasId)
                            }
                        }
                    }
                    // Here storeId comes from the stored "departmentId" parameter rather than the
                    // storeId argument, roomId is not sent, and the group is identified by its
                    // name and groupPackageId.
                    val departmentId = Common.getParam(activity, "departmentId")
                    param!!.put("deviceSaasIds", jsonArray)
                    param.put("storeId", departmentId)
                    param.put("name", group!!.name)
                    param.put("groupPackageId", group!!.groupPackageId)


                    OkGo.post<ServerResponse<Any>>("https://www.server.example/api/lighting/group/uploadGroup")
                            .tag(this)
                            .upJson(param)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null) {
                                        // Same result handling as the create request, with a
                                        // different success message.
                                        if (response.body().returnSuccess) {
                                            PhoneInfoUtils.showToast("修改群组成功", false)

                                        } else {
                                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)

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

        }
    }


    /**
     * Refetches on every resume, so the lists and checkFlag values are rebuilt from the server and
     * array each time.
     */
    override fun onResume() {
        super.onResume()
        buildData()
    }

    companion object {
        @JvmStatic
        fun newInstance(
                roomId1: String,
                array1: ArrayList<String>,
                group1: group,
                storeId1: Long,
                areaId1: Long
        ): DeviceGroupFragment {
            // Kept in the bundle so they survive fragment recreation; onViewCreated reads them
            // into the fields.
            val args = Bundle()
            val fragment = DeviceGroupFragment()
            args.putString("roomId", roomId1)
            args.putLong("storeId", storeId1)
            args.putParcelable("group", group1)
            args.putStringArrayList("array", array1)
            args.putLong("areaId", areaId1)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Fetches the room's devices, refills datas and datas1, pre-checks the group's members and
     * refreshes the empty view.
     */
    private fun buildData() {
        try {
            val param = JSONObject()
            // A single request for page 0 with page size 500 and an empty name filter; no further
            // pages are requested.
            param.put("curPage", 0)
            param.put("name", "")
            param.put("pageSize", 500)
            param.put("roomId", roomId)
            param.put("storeId", storeId)
            OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.server.example/api/lighting/group/devicesList")
                    .tag(this)
                    .upJson(param)
                    .execute(object : JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    val data = response.body().data
                                    // Null or empty data only shows a toast; both lists keep their
                                    // previous contents.
                                    if (data != null && !data.isEmpty()) {

                                        // Stops if the fragment is no longer attached, before
                                        // either list is touched.
                                        if (!isAdded) return
                                        datas.clear()
                                        datas1.clear()
                                        datas.addAll(data)

                                        // pre-select the devices already in the group
                                        var selected = array
                                        if (selected != null && !selected.isEmpty()) {
                                            // Nested loop over ids and devices: with 3 ids and 40
                                            // devices it makes 120 comparisons, and each matching
                                            // device is checked.
                                            for (i in 0 until selected.size) {
                                                for (j: Int in 0 until datas.size) {
                                                    val saasId = datas!!.get(j).deviceSaasId
                                                    if (saasId == selected!!.get(i)) {
                                                        datas.get(j).checkFlag = true
                                                    }
                                                }
                                            }
                                        }
                                        // datas1 gets the same objects that datas holds, so
                                        // checkFlag changes made through datas are visible in
                                        // datas1.
                                        datas1.addAll(datas)



                                        // The current name and status filters are not reapplied
                                        // here, so datas shows every fetched device.
                                        adapter.notifyDataSetChanged()


                                    } else {
                                        showToast("暂无数据", false)
                                    }
                                    noData()
                                } else {
                                    PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                }
                            }
                            noData()

                        }

                        // On failure the exception message is shown and the empty view is updated;
                        // the lists are unchanged.
                        override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                            if (response != null) {
                                PhoneInfoUtils.showToast(response.exception.message, false)
                            }
                            noData()

                        }
                    })

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows lay_nodata in place of the list when datas is empty, otherwise shows the list.
     */
    fun noData() {
        // Does nothing when either view lookup returns null, which lets network callbacks call it
        // safely.
        if (lay_nodata != null && recyclerView != null) {
            if (datas.size == 0) {
                lay_nodata.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                lay_nodata.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }


}
