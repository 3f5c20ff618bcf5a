/*
 * Shows the lighting devices of a chosen store's project in a searchable, refreshable list, and
 * lets the user rename, remove or add devices. On start the saved store list is sorted and its
 * first entry is selected. Selecting a store runs getXiangmu, which switches the SDK project and
 * then walks the area tree in strict order: top areas, their sub-areas, those sub-areas'
 * sub-areas, and finally the devices of every collected area. Each step starts the next from
 * inside its callback, and the getlouceng, getroom and getdev flags decide whether the chain keeps
 * going. Devices go through transformData into dataTuya1, the full set, and dataTuya, the
 * search-filtered set bound to the adapter.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.LightingDevicesAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.DateUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.ProgressUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.garlario.tools.view.TopMiddlePopup
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.commerciallighting.commonbiz.bizbundle.project.api.AbsBizBundleProjectService
import com.tuya.sdk.os.TuyaOSDevice
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingBLE
import com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice
import com.tuya.sdk.os.lighting.TuyaCommercialLightingProject
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.base.event.NetWorkStatusEvent
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.DeviceRespBean
import com.tuya.smart.lighting.sdk.bean.AreaBean
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean

import java.util.ArrayList
import java.util.Collections

/**
 * 灯光设备列表
 */
class LightingDevicesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, NetWorkStatusEvent {

    /**
     * Read from the launching intent's "intentType" extra in initView, 0 when absent.
     */
    var intentType = 0
    /**
     * Project of the selected store, taken from its homeId in getXiangmu; every area query and the
     * device activation flow use it.
     */
    var projectId: Long = 0
    /**
     * Area whose devices are shown when a single area is loaded; set by getDevices1 and used as
     * the target when newly activated devices are transferred.
     */
    var areaId: Long = 0
    /**
     * Read from the "wfq" intent extra in initView, 0 when absent.
     */
    var wfq = 0

    /**
     * Devices currently displayed; the adapter is built on this exact list, so it is changed in
     * place and followed by notifyDataSetChanged rather than reassigned.
     */
    val dataTuya: MutableList<DeviceBean> = ArrayList()
    /**
     * Full, unfiltered device set; the search box rebuilds dataTuya from it, so every add or
     * remove has to touch both lists to keep search results correct.
     */
    val dataTuya1: MutableList<DeviceBean> = ArrayList()
    lateinit var adapter: LightingDevicesAdapter
    /**
     * One device instance per devId with a registered listener; replacing an entry unregisters the
     * old one, and onDestroy unregisters and destroys whatever remains.
     */
    private val devListeners = HashMap<String, ITuyaDevice>()

    /**
     * Store picker anchored under the title, rebuilt on each opening from the current
     * storePageList.
     */
    var topMiddlePopup: TopMiddlePopup? = null
    /**
     * Gates for the area-walking chain: each stage recurses or moves on only while its flag is
     * true. Selecting a store clears all three so callbacks still in flight stop; getXiangmu sets
     * getlouceng again once project details arrive, and the end of each stage copies its flag into
     * the next.
     */
    var getlouceng = true
    var getroom = true
    var getdev = true

    /**
     * Every area collected by the chain, in load order: top areas first, then their sub-areas,
     * then those sub-areas' sub-areas; getDevices walks it by index.
     */
    var dataAll: MutableList<AreaBean> = ArrayList()
    /**
     * Sub-areas of the datass entries, filled by getRoom.
     */
    var datasss: MutableList<AreaBean> = ArrayList()
    /**
     * Sub-areas of the datas entries, filled by getlouceng.
     */
    var datass: MutableList<AreaBean> = ArrayList()
    /**
     * Top-level areas of the project, filled by getLouyu.
     */
    var datas: MutableList<AreaBean> = ArrayList()

    /**
     * Stores offered in the title picker, sorted by lightNum in storePage; after any selection
     * exactly one entry has checkFlag set.
     */
    var storePageList: MutableList<storePage> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        //修改状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<TextView>(R.id.title_centre).text = "灯光设备"
        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_centre).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping the title while the picker is open closes it, so the title acts as a
                // toggle.
                if (topMiddlePopup != null && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return
                }
                // No picker is built when no stores were loaded.
                if (storePageList.size > 0) {
                    topMiddlePopup = TopMiddlePopup(
                        this@LightingDevicesActivity,
                        object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(
                                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                                view: View,
                                i: Int
                            ) {

                                // The choice is saved in user params; later device removals in
                                // showDialog send this stored departmentId.
                                Common.setUserParam(
                                    this@LightingDevicesActivity,
                                    "departmentId",
                                    storePageList[i].id.toString()
                                )
                                Common.setUserParam(
                                    this@LightingDevicesActivity,
                                    "departmentName",
                                    storePageList[i].name
                                )
                                Common.setUserParam(
                                    this@LightingDevicesActivity,
                                    "lightingType",
                                    storePageList[i].lightingType
                                )
                                // Clearing the flags keeps an area chain still running for the
                                // previous store from loading more into the shared lists.
                                getlouceng = false
                                getroom = false
                                getdev = false
                                for (j in storePageList.indices) {
                                    storePageList[j].checkFlag = false
                                }
                                storePageList[i].checkFlag = true
                                findViewById<TextView>(R.id.title_centre).text =
                                    storePageList[i].name
                                // Lists and area label are reset before loading, so onResume and
                                // onRefresh treat the screen as showing all areas until an area is
                                // chosen again.
                                dataTuya.clear()
                                dataTuya1.clear()
                                findViewById<TextView>(R.id.quyu).text = "全部区域>>"
                                getXiangmu(i)
                                topMiddlePopup!!.dismiss()
                                // Clearing the search text fires afterTextChanged with an empty
                                // string, which copies the now empty full list into dataTuya.
                                findViewById<EditText>(R.id.edt_name).setText("")
                            }
                        },
                        storePageList
                    )
                    topMiddlePopup!!.show(findViewById<TextView>(R.id.title_centre))
                }
            }
        })
        findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Filters the full list by case-sensitive substring match on the device name; with
            // devices "Desk Lamp" and "lamp 2", typing "Lamp" keeps only "Desk Lamp". An empty box
            // restores every device.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() == "") {
                    dataTuya.clear()
                    dataTuya.addAll(dataTuya1)
                    adapter.notifyDataSetChanged()
                } else {
                    val list: MutableList<DeviceBean> = ArrayList()
                    for (i in dataTuya1.indices) {
                        val name = dataTuya1[i].name
                        if (name.contains(s.toString())) {
                            list.add(dataTuya1[i])
                        }
                    }
                    dataTuya.clear()
                    dataTuya.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        intentType = intent.getIntExtra("intentType", 0)
        wfq = intent.getIntExtra("wfq", 0)
        // Registers for network status events delivered to onEvent; onDestroy unregisters.
        TuyaSdk.getEventBus().register(this)
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            // Adding devices needs a target area, so it is refused while the label still shows the
            // all-areas placeholder.
            if (findViewById<TextView>(R.id.quyu).text.toString() == "全部区域>>") {
                showToast("请选择一个区域!", false)
                return@setOnClickListener
            }
            // Starts the SDK device activation flow for the current project; the listener set next
            // receives the ids of the devices it adds.
            TuyaDeviceActivatorManager.startDeviceActiveAction(this, projectId)
            TuyaDeviceActivatorManager.setListener(object : ITuyaDeviceActiveListener {
                override fun onDevicesAdd(deviceIds: List<String>) {
                    Log.e("initView", "onDevicesAdd:" + JSON.toJSONString(deviceIds))
                    // The transfer runs on the UI thread because it shows a loading dialog and
                    // toasts.
                    runOnUiThread {
                        ProgressUtil.showLoading(this@LightingDevicesActivity, "")
                        // Moves the new devices into areaId; on success onRefresh reloads that
                        // area so they appear in the list, while an error only hides the loading
                        // dialog and toasts.
                        TuyaCommercialLightingArea.newAreaInstance(projectId, areaId)
                            .transferDevices(
                                deviceIds,
                                object : DefaultDeviceTransferListener() {
                                    override fun handleResult(transferResultSummary: TransferResultSummary?) {
                                        showToast("Success",false)
                                        ProgressUtil.hideLoading()
                                        onRefresh()
                                    }

                                    override fun onError(errorMsg: String?, errorCode: String?) {
                                        ProgressUtil.hideLoading()
                                        showToast("Failed",false)
                                    }
                                }
                            )
                    }
                }

                override fun onRoomDataUpdate() {

                }

                override fun onOpenDevicePanel(devId: String?) {

                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(5))
        adapter = LightingDevicesAdapter(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Pull-to-refresh calls onRefresh on this activity.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        adapter.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Online devices open their control panel through the panel caller service;
                    // offline ones get a toast instead.
                    if (dataTuya[position].isOnline) {
                        if (dataTuya[position] != null) {
                            // The service is looked up by interface name and cast, so an
                            // AbsPanelCallerService implementation has to be registered for this
                            // cast to succeed.
                            val panelCallerService =
                                MicroContext.getServiceManager()
                                    .findServiceByInterface<MicroService>(
                                        AbsPanelCallerService::class.java.name
                                    ) as AbsPanelCallerService

                            panelCallerService.goPanelWithCheckAndTip(
                                this@LightingDevicesActivity,
                                dataTuya[position].devId
                            )
                        } else {
                            val panelCallerService =
                                MicroContext.getServiceManager()
                                    .findServiceByInterface<MicroService>(
                                        AbsPanelCallerService::class.java.name
                                    ) as AbsPanelCallerService

                            panelCallerService.goPanelWithCheckAndTip(
                                this@LightingDevicesActivity,
                                dataTuya[position].devId
                            )
                        }
                    } else {
                        showToast("设备已离线", false)
                    }
                }
            }
        adapter.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ): Boolean {
                // Long press opens the dialog in removal mode (flag 2); position indexes the
                // filtered dataTuya, not the full list.
                val activeBean = dataTuya[position]
                showDialog(activeBean, 2, position)
                return true
            }
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only the edit icon inside a row opens the rename dialog (flag 1).
                if (view.id == R.id.icon_edit) {
                    val activeBean = dataTuya[position]
                    showDialog(activeBean, 1, position)
                }
            }
        })
    }
    /**
     * Builds one dialog for two actions chosen by flag: 1 renames the device, 2 removes it. Other
     * flags show the removal text, but the confirm button does nothing for them. positon is the
     * row's index in dataTuya when the dialog opened, and the callbacks use it to update that row.
     */
    private fun showDialog(data: DeviceBean, flag: Int, positon: Int) {
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The dialog is shown only while the activity is not finishing; its window attributes are
        // applied after show.
        if (!isFinishing) {
            dialog.show()
        }
        val d = windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        // Tablets get a fixed width of 900 pixels; phones get five sixths of the display width
        // with integer division, e.g. 1080 - 1080 / 6 = 1080 - 180 = 900.
        if (CommonUtil.isPad(this)) {
            p.width = 900
        } else {
            p.width = d.width - d.width / 6
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        dialog.window!!.attributes = p
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        val tv = view.findViewById<TextView>(R.id.tv)
        val edt_name = view.findViewById<EditText>(R.id.edt_content)
        when (flag) {
            1 -> {
                tv_message.text = "修改名称"
                edt_name.setText(data.name)
                edt_name.hint = "请输入设备名称"
            }
            else -> {
                tv_message.text = "移除设备"
                edt_name.visibility = View.GONE
                tv.visibility = View.VISIBLE
                tv.text = "是否移除此设备？"
            }
        }
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splash_dialog_right = view.findViewById<TextView>(R.id.splash_dialog_right)
        splash_dialog_right.setOnClickListener {
            when (flag) {
                1 -> {
                    // isEmpty checks the raw text, so a name made only of spaces passes.
                    val isEdit = edt_name.text.isEmpty()
                    if (isEdit) {
                        PhoneInfoUtils.showToast("请输入内容", false)
                        return@setOnClickListener
                    }
                    val mITuyaDevice = TuyaOSDevice.newDeviceInstance(data.devId)
                    // Renames through the device instance; the local bean and row change only
                    // after the SDK reports success, and an error leaves the dialog open with the
                    // SDK message shown.
                    mITuyaDevice.renameDevice(
                        edt_name.text.toString(),
                        object : IResultCallback {
                            override fun onError(code: String, error: String) {
                                showToast(error, false)
                            }

                            override fun onSuccess() {
                                showToast("修改设备名称成功", false)
                                data.name = edt_name.text.toString()
                                dataTuya[positon] = data
                                adapter.notifyDataSetChanged()
                                dialog.dismiss()
                            }
                        }
                    )
                }
                2 -> {
                    //移除设备
                    try {
                        // Removal is requested from the backend with the stored departmentId and
                        // the device id; the lists change only when the body reports
                        // returnSuccess, otherwise the dialog stays open without a message.
                        OkGo.get<ServerResponse<Any>>("https://www.vendor-api.example/api/lighting/device/DelDevice?sid=" + Common.getParam(this,"departmentId") + "&did=" + data.devId)
                            .tag(this)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response != null && response.body().returnSuccess == true) {
                                        showToast("设备移除成功", false)
                                        dialog.dismiss()
                                        // The row is removed by index from the displayed list and
                                        // by equality from the full list, keeping the two in step.
                                        dataTuya.removeAt(positon)
                                        dataTuya1.remove(data)
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        splash_dialog_left.setOnClickListener { dialog.dismiss() }
        // Visibility is set again after the text setup above: flag 1 hides the message view and
        // shows the editor, while every other flag shows the message and hides the editor.
        when (flag) {
            1 -> {
                tv.visibility = View.GONE
                edt_name.visibility = View.VISIBLE
            }
            2 -> {
                tv.visibility = View.VISIBLE
                edt_name.visibility = View.GONE
            }
            else -> {
                tv.visibility = View.VISIBLE
                edt_name.visibility = View.GONE
            }
        }
        // ColorDrawable(0) is fully transparent, so no default window color shows around the
        // inflated view.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }
    /**
     * Loading starts from the saved store list; storePage picks a store and triggers the whole
     * area chain.
     */
    override fun initData() {
        storePage()

    }

    /**
     * Returning to the screen reloads only a chosen area; while the all-areas placeholder is shown
     * nothing reloads.
     */
    override fun onResume() {
        super.onResume()
        if (!findViewById<TextView>(R.id.quyu).text.toString().equals("全部区域>>")) {
            getDevices1(areaId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lighting_devices
    }
    /**
     * Same rule as onResume; with no area chosen the spinner is simply stopped so the gesture
     * ends.
     */
    override fun onRefresh() {
        if (!findViewById<TextView>(R.id.quyu).text.toString().equals("全部区域>>")) {
            getDevices1(areaId)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
    }


    /**
     * Turns response entries into full DeviceBeans from the SDK device manager and appends them to
     * both lists. Entries the manager does not know are skipped entirely, including listener
     * registration. Callers clear the lists first when a fresh load is wanted; getDevices calls
     * this once per area, so devices from several areas accumulate.
     */
    private fun transformData(devices: List<DeviceRespBean>) {
        for (device in devices) {
            val dev = TuyaCommercialLightingDevice.getDeviceManager()
                .getDeviceBean(device.devId) ?: continue

                dataTuya.add(dev)
                dataTuya1.add(dev)
                // Any known device found ends the refresh spinner.
                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                }



            //注册设备监听
            val devInstance = TuyaOSDevice.newDeviceInstance(device.devId)
            // put returns the instance previously stored for this devId, which is unregistered so
            // reloading a device does not stack listeners on it.
            devListeners.put(device.devId, devInstance)?.unRegisterDevListener()
            devInstance
                .registerDevListener(object : IDevListener {
                    override fun onDpUpdate(devId: String, dpStr: String) {

                    }

                    override fun onRemoved(devId: String) {

                    }

                    override fun onStatusChanged(devId: String, online: Boolean) {

                    }

                    override fun onNetworkStatusChanged(devId: String, status: Boolean) {}
                    override fun onDevInfoUpdate(devId: String) {}
                })
        }
        // One notify covers the whole batch.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the event bus registration from initView and releases every device instance kept
        // in devListeners.
        TuyaSdk.getEventBus().unregister(this)
        for (dev in devListeners.values) {
            dev.unRegisterDevListener()
            dev.onDestroy()
        }
        devListeners.clear()
    }

    override fun onEvent(event: NetWorkStatusEventModel) {

    }

    /**
     * 获取店铺
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))
        if (storePageList.isNotEmpty()) {
            val comparator = Comparator<storePage> { lhs, rhs -> (rhs.lightNum - lhs.lightNum).toInt() }
            Collections.sort(storePageList, comparator)
            findViewById<TextView>(R.id.title_centre).text = storePageList[0].name
            Common.setUserParam(this, "departmentId", storePageList[0].id.toString())
            Common.setUserParam(this, "departmentName", storePageList[0].name)
            for (j in storePageList.indices) {
                storePageList[j].checkFlag = false
            }
            storePageList[0].checkFlag = true
            getXiangmu(0)
        } else {
            showToast("暂无店铺",false)
        }
    }

    /**
     * Makes the store at index the current project: projectId comes from its homeId, the business
     * bundle's current project is switched, the spinner starts and project details are fetched.
     * Success starts a client for the first sig mesh, if the project has one, then sets getlouceng
     * and calls getLouyu; a null result or an error stops the spinner and ends the chain.
     */
    fun getXiangmu(index: Int) {
        Log.e("xiangmu", DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss"))
        projectId = storePageList[index].homeId.toLong()
        val bizBundleProjectService = MicroServiceManager.getInstance()
            .findServiceByInterface<MicroService>(
                AbsBizBundleProjectService::class.java.name
            ) as AbsBizBundleProjectService
        projectId = storePageList[index].homeId.toLong()
        bizBundleProjectService.shiftCurrentProject(projectId, storePageList[index].name)
        findViewById<TextView>(R.id.title_centre).text = storePageList[index].name
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        TuyaCommercialLightingProject.newProjectInstance(projectId)
            .getProjectDetail(object : ITuyaHomeResultCallback {
                override fun onSuccess(result: HomeBean?) {
                    if (result != null) {
                        if (result.sigMeshList != null && result.sigMeshList.size > 0) {
                            TuyaCommercialLightingBLE.getTuyaSigMeshClient()
                                .startClient(result.sigMeshList[0])
                        }
                        getlouceng = true
                        Log.e(
                            "xiangmu",
                            DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss")
                        )
                        getLouyu(storePageList[index].homeId.toLong())
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                }

                override fun onError(
                    errorCodeStr: String,
                    errorMsg: String
                ) {
                    PhoneInfoUtils.showToast(errorMsg, false)
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                }
            })
    }

    /**
     * First stage of the chain: fetches the project's top-level areas into datas and dataAll.
     * dataAll and datasss are cleared at once, datas when the result arrives, and datass just
     * before the next stage starts.
     */
    fun getLouyu(projectId: Long) {
        dataAll.clear()
        datasss.clear()
        Log.e("louyu", DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss"))
        TuyaCommercialLightingProject.newProjectInstance(projectId).getAreaList(object :
            ITuyaResultCallback<List<AreaBean?>> {
            override fun onSuccess(result: List<AreaBean?>?) {
                if (result != null) {
                    datas.clear()
                    for (j in result.indices) {
                        // break ends the scan at the first unassigned-area entry, so it and every
                        // entry after it are left out; e.g. [A, B, No area assigned, C] yields A
                        // and B.
                        if ("No area assigned" == result[j]!!.name ||
                            "未分区" == result[j]!!.name
                        ) break
                        datas.add(result[j]!!)
                        dataAll.add(result[j]!!)
                    }
                    // With no top areas a toast asks for a building to be created and the chain
                    // stops here.
                    if (datas.size > 0) {
                        if (getlouceng) {
                            datass.clear()
                            Log.e(
                                "louyu",
                                DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss")
                            )
                            getlouceng(0)
                        }
                    } else {
                        PhoneInfoUtils.showToast("请创建楼宇", false)
                    }
                }
            }

            override fun onError(
                errorCodeStr: String,
                errorMsg: String
            ) {
                PhoneInfoUtils.showToast(errorMsg, false)
                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    }
                }
            }
        })
    }
    /**
     * Second stage: fetches sub-areas of datas[index] one area at a time, each request issued from
     * the previous callback, appending to datass and dataAll. After the last top area it continues
     * with rooms when datass has entries, otherwise goes straight to devices when dataAll has any.
     */
    fun getlouceng(index: Int) {
        Log.e("getlouceng", DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss"))
        TuyaCommercialLightingArea.newAreaInstance(projectId, datas[index].areaId)
            .getSubAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                override fun onSuccess(result: List<AreaBean>?) {
                    if (result != null) {
                        for (j in result.indices) {
                            // Same cutoff as in getLouyu, matched against this stage's names: the
                            // scan stops at the first match.
                            if ("No area assigned" == result[j].name ||
                                "未分区设备" == result[j].name
                            ) break
                            datass.add(result[j])
                            dataAll.add(result[j])
                        }
                        // index < size - 1 means more areas remain; with 3 top areas, indexes 0
                        // and 1 recurse and index 2 moves on to the next stage.
                        if (index < datas.size - 1) {
                            if (getlouceng) {
                                Log.e(
                                    "getlouceng",
                                    DateUtil.convert2String(
                                        System.currentTimeMillis(),
                                        "hh:mm:ss"
                                    )
                                )
                                getlouceng(index + 1)
                            }
                        } else {
                            if (datass.size > 0) {
                                // The flag is handed on, so a stop that arrives during this stage
                                // also keeps the room stage from starting.
                                getroom = getlouceng
                                if (getroom) {
                                    datasss.clear()
                                    getRoom(0)
                                }
                            } else {
                                getdev = getlouceng
                                if (dataAll.size > 0) {
                                    if (getdev) {
                                        // Lists are cleared once before the device stage because
                                        // getDevices appends per area.
                                        dataTuya.clear()
                                        dataTuya1.clear()
                                        getDevices(0)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(
                    errorCodeStr: String,
                    errorMsg: String
                ) {
                    PhoneInfoUtils.showToast(errorMsg, false)
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }
                }
            })
    }
    /**
     * Third stage: the same sequential walk over datass, appending each area's sub-areas to
     * datasss and dataAll, then starting the device stage after the last one.
     */
    fun getRoom(index: Int) {
        Log.e("room", DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss"))
        TuyaCommercialLightingArea.newAreaInstance(projectId, datass[index].areaId)
            .getSubAreaList(object : ITuyaResultCallback<List<AreaBean>> {
                override fun onSuccess(result: List<AreaBean>?) {
                    if (result != null) {
                        for (j in result.indices) {
                            if ("No area assigned" == result[j].name ||
                                "未分区设备" == result[j].name
                            ) break
                            datasss.add(result[j])
                            dataAll.add(result[j])
                        }
                        if (index < datass.size - 1) {
                            if (getroom) {
                                Log.e(
                                    "room",
                                    DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss")
                                )
                                getRoom(index + 1)
                            }
                        } else {
                            getdev = getroom
                            if (getdev) {
                                dataTuya.clear()
                                dataTuya1.clear()
                                getDevices(0)
                            }
                        }
                    }
                }

                override fun onError(
                    errorCodeStr: String,
                    errorMsg: String
                ) {
                    PhoneInfoUtils.showToast(errorMsg, false)
                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }
                }
            })
    }
    /**
     * Fourth stage: queries the devices of dataAll[index], hands non-empty results to
     * transformData while getdev holds, then moves to the next area. An empty area still continues
     * the walk; a null response or an error stops the spinner and ends the walk, so later areas
     * are not loaded.
     */
    fun getDevices(index: Int) {
        Log.e("getDevices", DateUtil.convert2String(System.currentTimeMillis(), "hh:mm:ss"))
        TuyaCommercialLightingArea.newAreaInstance(projectId, dataAll[index].areaId)
            .queryDeviceListInArea(
                "",
                1000,
                "1",
                object : ITuyaResultCallback<LightingDeviceListBean> {
                    override fun onSuccess(result: LightingDeviceListBean?) {
                        if (result != null) {

                                if (result.devices.size > 0) {
                                    if (getdev) {
                                        transformData(result.devices)

                                    }
                                } else {
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                                false
                                        }
                                    }
                                }
                            if (index < dataAll.size - 1) {
                                if (getdev) {
                                    Log.e(
                                        "getDevices",
                                        DateUtil.convert2String(
                                            System.currentTimeMillis(),
                                            "hh:mm:ss"
                                        )
                                    )
                                    getDevices(index + 1)
                                }
                            }
                        } else {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                        false
                                }
                            }
                        }
                    }

                    override fun onError(
                        errorCodeStr: String,
                        errorMsg: String
                    ) {
                        showToast(errorMsg, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                    }
                })
    }
    /**
     * Loads one area directly, outside the chain and its flags: clears both lists, remembers the
     * area in areaId, and fills the list from a single query; an empty area shows a toast and an
     * emptied list.
     */
    fun getDevices1(areaId1: Long) {//设备列表
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        dataTuya.clear()
        dataTuya1.clear()
        areaId = areaId1
        TuyaCommercialLightingArea.newAreaInstance(projectId, areaId1)
            .queryDeviceListInArea(
                "",
                1000,
                "1",
                object : ITuyaResultCallback<LightingDeviceListBean> {
                    override fun onSuccess(result: LightingDeviceListBean?) {
                        if (result != null) {
                            if (result.devices.size > 0) {
                                transformData(result.devices)
                            } else {
                                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                    if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                            false
                                    }
                                }
                                showToast("暂无数据!", false)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                                if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                        false
                                }
                            }
                        }
                    }

                    override fun onError(
                        errorCodeStr: String,
                        errorMsg: String
                    ) {
                        showToast(errorMsg, false)
                        if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                    false
                            }
                        }
                    }
                })
    }
}
