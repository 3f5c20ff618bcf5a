/*
 * Shows the devices that belong to one lighting group inside a room and store, and lets the user
 * search them, filter them by status and open a device's control panel. A refresh runs two chained
 * requests. The first fetches the group's members and stores their deviceSaasId values in array.
 * The second fetches the room's devices and keeps only those matching array, copying the result
 * into datas1 (the full cache) and datas (the list the adapter draws). The search box and the
 * status popup each rebuild datas from datas1, and noData swaps the empty view and the list.
 */
package com.garlario.tools.activity.areamanagement.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceGroupAdapter1
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceListGroup
import com.garlario.tools.bean.group
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

import java.util.stream.Collectors

import org.json.JSONObject

class DeviceGroupFragment1 : Fragment(), SwipeRefreshLayout.OnRefreshListener{
    /**
     * Sent as storeId in the room device request; read from the arguments in onViewCreated.
     */
    var storeId = 0L
    /**
     * Its id selects the group in the member request; buildData1 dereferences it with !!, so it
     * must be set before a refresh.
     */
    var group: group? = null
    /**
     * deviceSaasId values of the group's members; starts from the arguments and is replaced by
     * each successful member request before buildData uses it to flag devices.
     */
    var array: ArrayList<String>? = null
    /**
     * The list the adapter was built on; it is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows the new contents.
     */
    var datas: MutableList<deviceListGroup> = ArrayList()
    /**
     * The whole list from the last successful load, with no search or status filtering; every
     * filter pass rebuilds datas from it, and while it is empty the search box and popup do
     * nothing.
     */
    var datas1: MutableList<deviceListGroup> = ArrayList()
    lateinit var adapter: DeviceGroupAdapter1
    var roomId = ""
    /**
     * Status compared with each item's deviceStatus when isonline is not 0: "normal" after popup
     * position 1, "offline" after position 2.
     */
    var deviceStatus = ""
    var selectPopup:SelectPopup?=null
    var selectPopup1:SelectPopup1?=null
    /**
     * 0 shows every status, while 1 and 2 restrict the list to deviceStatus; set by the popup and
     * read by the search box.
     */
    var isonline = 0
    /**
     * Set when a tap sends the user to a device panel, so the next onResume skips the reload;
     * onResume clears it again.
     */
    var isindetail = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_devicesgroup1, container, false)
        // Registers the hosting activity with ManagerActivity before the inflated view is
        // returned.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments come from newInstance; requireArguments throws if the fragment was created
        // without them.
        roomId = requireArguments().getString("roomId", "")
        storeId = requireArguments().getLong("storeId")
        group = requireArguments().getParcelable("group")
        array = requireArguments().getStringArrayList("array")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(10))
        // The adapter shares the datas list instance, which is why every filter mutates datas
        // rather than replacing it.
        adapter = DeviceGroupAdapter1(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only items whose status is exactly "normal" can be opened; any other value shows
                // a toast and stops here.
                if (datas[position].deviceStatus != "normal") {
                    PhoneInfoUtils.showToast("设备已离线", false)
                    return
                }
                // Set before the asynchronous query so that coming back from the panel does not
                // reload the list.
                isindetail = true
                catchdev(datas[position].deviceId)
            }
        })
        requireView().findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rebuilds datas from datas1 on each edit. An empty box restores all loaded devices,
            // narrowed to deviceStatus when isonline is not 0. Otherwise the name must also
            // contain the typed text, case sensitive. For example, with isonline 1 and text
            // "Lamp", an online "Lamp 2" stays, while an offline "Lamp 3" and an online "lamp 4"
            // are dropped.
            override fun afterTextChanged(s: Editable?) {
                // 在文本改变后执行实时搜索操作
                if (datas1.size == 0) {
                    return
                }
                if (s.toString() == "") {
                    datas.clear()
                    if (isonline != 0){
                        datas.addAll(
                            datas1.stream().filter { group -> return@filter group.deviceStatus.equals(deviceStatus) }
                                .collect(
                                    Collectors.toList())
                        )
                    }else{
                        datas.addAll(
                            datas1)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // 清空当前列表并重新添加搜索到的设备
                    datas.clear()
                    if (isonline != 0) {
                        datas.addAll(
                            datas1.stream().filter { group -> return@filter group.deviceStatus.equals(deviceStatus) }
                                .filter { group -> group.deviceName.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }
                                .collect(
                                    Collectors.toList()
                                )
                        )
                    } else {
                        datas.addAll(
                            datas1.stream()
                                .filter { group -> group.deviceName.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }
                                .collect(
                                    Collectors.toList())
                        )
                    }
                    adapter.notifyDataSetChanged()
                }
                // Runs after both branches so the empty view appears whenever nothing matches.
                noData()

            }
        })

        requireView().findViewById<TextView>(R.id.view11).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (datas1.size == 0) {
                    return
                }
                // A new popup is built on each click; its three rows map to isonline 0, 1 and 2,
                // each also setting the label and its colour (black, green, red).
                selectPopup = SelectPopup(requireContext(), object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                    ) {
                        // Position 0 drops the status filter but keeps the current search text, so
                        // the two filters always combine.
                        if (position == 0) {
                            datas.clear()
                            isonline = 0
                            datas.addAll(
                                datas1.stream().filter{group -> return@filter group.deviceName.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString())}
                                    .collect(
                                        Collectors.toList()
                                    )
                            )
                            requireView().findViewById<TextView>(R.id.view11).text = "全部"
                            noData()
                            requireView().findViewById<TextView>(R.id.view11)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.black
                                    )
                                )
                            this@DeviceGroupFragment1.adapter.notifyDataSetChanged()
                        } else if (position == 1) {
                            datas.clear()
                            isonline = 1
                            // deviceStatus is assigned before the stream runs because the filter
                            // lambda reads the field.
                            deviceStatus = "normal"
                            datas.addAll(
                                datas1.stream().filter { group -> return@filter group.deviceStatus.equals(deviceStatus) }
                                    .filter { group -> group.deviceName.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }
                                    .collect(
                                        Collectors.toList()
                                    )
                            )
                            noData()
                            requireView().findViewById<TextView>(R.id.view11).text = "在线"
                            requireView().findViewById<TextView>(R.id.view11)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.green
                                    )
                                )
                            this@DeviceGroupFragment1.adapter.notifyDataSetChanged()
                        } else {
                            datas.clear()
                            isonline = 2
                            deviceStatus = "offline"
                            datas.addAll(
                                datas1.stream().filter { group -> return@filter group.deviceStatus.equals(deviceStatus) }
                                    .filter { group -> group.deviceName.contains(requireView().findViewById<EditText>(R.id.edt_name).text.toString()) }
                                    .collect(
                                        Collectors.toList()
                                    )
                            )
                            noData()
                            requireView().findViewById<TextView>(R.id.view11).text = "离线"
                            requireView().findViewById<TextView>(R.id.view11)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.red
                                    )
                                )
                            this@DeviceGroupFragment1.adapter.notifyDataSetChanged()
                        }
                    }
                })
                // Anchored on the same text view that shows the current choice.
                selectPopup!!.show(requireView().findViewById<TextView>(R.id.view11))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A normal resume, including the first after onViewCreated, reloads the list. Only the
        // resume that follows a tap which set isindetail skips it.
        if (!isindetail){
            onRefresh()
        }
        isindetail = false
    }

    companion object {
        /**
         * Builds the fragment with its values in a Bundle; the keys here must match the ones
         * onViewCreated reads.
         */
        @JvmStatic
        fun newInstance(roomId1: String, array1: ArrayList<String>, group1: group, storeId1: Long) =
            DeviceGroupFragment1().apply {
                // Kept in the bundle so they survive fragment recreation; onViewCreated reads them
                // into the fields.
                arguments = Bundle().apply {
                    putString("roomId", roomId1)
                    putLong("storeId", storeId1)
                    putParcelable("group", group1)
                    putStringArrayList("array", array1)
                }
            }
    }

    /**
     * Called from onResume and as the swipe-refresh listener; starts the two-request chain.
     */
    override fun onRefresh() {
        buildData1()
    }

    /**
     * Fetches the group's members in a single page (curPage 0, pageSize 3000) and turns them into
     * the id list that buildData matches against.
     */
    private fun buildData1() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("curPage",0)
            // If group is null, the !! throws here; the catch below handles it and no request is
            // sent.
            jsonObject.put("groupId",group!!.id)
            jsonObject.put("pageSize",3000)
            OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.vendor.example/api/lighting/group/getDevices")
                .tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response == null) {
                            return
                        }
                        if (response.body().returnSuccess) {
                            // Stops if the fragment was detached while the request ran, so neither
                            // array nor the list is touched.
                            if (!isAdded) {
                                return
                            }
                            val data = response.body().data
                            // For example, members with ids a and c give array [a, c]. The room
                            // request starts only after this step succeeds.
                            val array = ArrayList<String>()
                            for(i in 0 until data.size){
                                array.add(data[i].deviceSaasId)
                            }
                            this@DeviceGroupFragment1.array = array
                            buildData()
                        }else{
                            // On a server-side failure, the error text is shown and buildData is
                            // not called, so the current list stays.
                            PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response == null) {
                            return
                        }
                        if (!isAdded) {
                            return
                        }
                        // Shows the message of the exception carried by the failed response.
                        PhoneInfoUtils.showToast(response.exception.message,false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches every device in the room and store with an empty name filter in one page, then keeps
     * only the group's members.
     */
    private fun buildData() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("curPage",0)
            jsonObject.put("name","")
            jsonObject.put("pageSize",3000)
            jsonObject.put("roomId",roomId)
            jsonObject.put("storeId",storeId)
            OkGo.post<ServerResponse<List<deviceListGroup>>>("https://www.vendor.example/api/lighting/group/devicesList")
                .tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<List<deviceListGroup>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response == null) {
                            return
                        }
                        if (response.body().returnSuccess) {
                            if (!isAdded) {
                                return
                            }
                            val data = response.body().data
                            // A null or empty result only shows a toast; datas and datas1 keep
                            // what they held, and noData then reflects that.
                            if (data == null || data.isEmpty()) {
                                PhoneInfoUtils.showToast("暂无数据", false)
                            } else {
                                datas.clear()
                                datas.addAll(data)

                                // 标记已在分组中的设备
                                if (array != null && array!!.isNotEmpty()) {
                                    // Compares every id in array with every device and sets
                                    // checkFlag on a match. With array [a, c] and devices a, b, c,
                                    // devices a and c are flagged.
                                    for(i in 0 until array!!.size){
                                        for(j in 0 until datas.size){
                                            if (datas[j].deviceSaasId == array!![i]){
                                                datas[j].checkFlag = true
                                            }
                                        }
                                    }
                                }

                                // Collects the devices whose checkFlag is set, in response order,
                                // so in the example only a and c remain.
                                var data12 = ArrayList<deviceListGroup>()
                                for(i in 0 until datas.size){
                                    if (datas[i].checkFlag){
                                        data12.add(datas[i])
                                    }
                                }
                                // Both lists are cleared and refilled from data12, so datas1 holds
                                // the same devices as datas. datas shows the full kept list until
                                // the next edit or popup choice.
                                datas.clear()
                                datas1.clear()

                                datas.addAll(data12)
                                datas1.addAll(datas)
                                adapter.notifyDataSetChanged()
                            }
                            noData()
                        }else{
                            // Unlike the success path, the detach check here comes before the
                            // error toast, so a detached fragment shows nothing.
                            if (!isAdded) {
                                return
                            }
                            noData()
                            PhoneInfoUtils.showToast(response.body().returnErrMsg,false)
                        }
                    }

                    // The error toast is shown even when the fragment is detached; the view is
                    // updated only while it is added.
                    override fun onError(response: Response<ServerResponse<List<deviceListGroup>>>?) {
                        if (response != null) {
                            PhoneInfoUtils.showToast(response.exception.message,false)
                        }
                        if (!isAdded) {
                            return
                        }
                        noData()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows lay_nodata and hides the list when datas is empty, and does the reverse otherwise. It
     * goes through requireView, so it must run while the fragment has a view.
     */
    fun noData(){
        if (requireView().findViewById<LinearLayout>(R.id.lay_nodata) != null){
            if (requireView().findViewById<RecyclerView>(R.id.recyclerView) != null){
                if (datas.size == 0){
                    requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.lay_nodata).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Queries the device through the Tuya device plugin and, on success, opens its panel for the
     * hosting activity through the panel caller service. If the plugin service is missing, it
     * returns without a query.
     */
    fun catchdev(id: String){
        val instance= PluginManager.service(ITuyaDevicePlugin::class.java) ?:return
        instance.getSyteNoDeviceInstance().queryDev(id, object : ITuyaDataCallback<DeviceBean?> {
            override fun onSuccess(result: DeviceBean?) {
                // The lookup result is cast with as to a non-null type, so a missing service
                // throws here instead of being skipped.
                val absPanelCallerService =
                    MicroContext.getServiceManager()
                        .findServiceByInterface(AbsPanelCallerService::class.java.getName()) as AbsPanelCallerService
                absPanelCallerService.goPanelWithCheckAndTip(
                    requireActivity(),
                    id
                )
            }

            // A failure shows the error message; the query is not sent again.
            override fun onError(errorCode: String?, errorMessage: String?) {
                PhoneInfoUtils.showToast(errorMessage, false)
            }
        })
    }
}
