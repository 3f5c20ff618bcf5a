/*
 * Shows the lighting devices of one area and lets the user open, rename or remove them. A load
 * runs in three stages. buildData asks the lighting SDK for the area's devices. buildDataServer
 * then posts a query to the app server for the area's room and store. transformData turns each SDK
 * id into a cached DeviceBean for the adapter. The list reloads from onResume, from a swipe and
 * after newly paired devices are moved into the area. Clicks link the tapped bean to server rows
 * by deviceId or by name. updateData, adapter and loadingDialog are lateinit and set in initView,
 * and buildData reads all three.
 */
package com.garlario.tools.activity.areamanagement

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlario.tools.R
import com.garlario.tools.adapter.LightingDevicesAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.ProgressUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.sdk.os.TuyaOSDevice
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.sdk.os.lighting.TuyaCommercialLightingDevice
import com.tuya.smart.android.base.event.NetWorkStatusEvent
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.DeviceRespBean
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean

import java.io.Serializable
import java.net.URLEncoder
import java.util.ArrayList

import org.json.JSONObject

/**
 * Serves as its own swipe-refresh listener. It also registers itself on the SDK event bus in
 * initView and unregisters in onDestroy, and it ignores the network status events it receives.
 */
class LightingDevicesActivity1 : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, NetWorkStatusEvent {
    /**
     * Local DeviceBeans shown by the adapter, whose positions index this list. buildData clears it
     * at the start of each load and transformData refills it, so it is empty while the requests
     * run.
     */
    val datas: MutableList<DeviceBean> = ArrayList()
    /**
     * Rows from the app server, matched to adapter items by deviceId.
     */
    val datasServer: MutableList<deviceItemNew> = ArrayList()
    /**
     * Device handles opened by transformData, one for each id that resolved to a bean.
     * releaseDevInstances removes their listeners and destroys them before the next fill and on
     * destroy.
     */
    private val devInstances: MutableList<ITuyaDevice> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_lighting_devices
    }

    /**
     * Nothing loads here; the list is first loaded from onResume through onRefresh.
     */
    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        (findViewById<View>(R.id.title_centre) as TextView).text = "灯光设备"
        findViewById<View>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Paired with the unregister call in onDestroy, so the activity is not left on the bus
        // after it is gone.
        TuyaSdk.getEventBus().register(this)
        //添加涂鸦附近设备
        findViewById<View>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<View>(R.id.iv_map_nearby).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Starts the SDK pairing flow for the area's home. The listener set next gets the
                // ids of the devices the flow adds and moves them into this area.
                TuyaDeviceActivatorManager.startDeviceActiveAction(this@LightingDevicesActivity1,
                    updateData.homeId)
                TuyaDeviceActivatorManager.setListener(object : ITuyaDeviceActiveListener {
                    override fun onRoomDataUpdate() {
                    }

                    override fun onDevicesAdd(deviceIds: List<String>) {
                        Log.e("initView", "onDevicesAdd:" + JSON.toJSONString(deviceIds).toString())
                        // The progress view is shown and the transfer started on the UI thread.
                        runOnUiThread {
                            ProgressUtil.showLoading(this@LightingDevicesActivity1, "")
                            // Moves the new ids into this home and area. On success onRefresh
                            // rebuilds the list so they appear. On error the progress view is only
                            // hidden and a toast shown.
                            TuyaCommercialLightingArea.newAreaInstance(
                                updateData.homeId,
                                updateData.areaId
                            )
                                .transferDevices(deviceIds, object : DefaultDeviceTransferListener() {
                                    override fun handleResult(transferResultSummary: TransferResultSummary) {
                                        showToast("Success", false)
                                        ProgressUtil.hideLoading()
                                        onRefresh()
                                    }

                                    override fun onError(errorMsg: String, errorCode: String) {
                                        ProgressUtil.hideLoading()
                                        showToast("Failed", false)
                                    }
                                })
                        }
                    }

                    override fun onOpenDevicePanel(devId: String) {}
                })
            }
        })
        // buildData shows this dialog, and whichever callback ends the load dismisses it, along
        // with the swipe spinner.
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载设备中...")
            .setCancelable(true).create()
        // The caller must pass an AreaTree under "data"; if the extra is missing or of another
        // type, this cast throws. Its ids and name drive every query and all name matching below.
        updateData = intent.getSerializableExtra("data") as AreaTree
        (findViewById<View>(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))
        // The adapter is built over datas. Later code changes datas in place and calls
        // notifyDataSetChanged instead of passing a new list.
        adapter = LightingDevicesAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).setOnRefreshListener(this@LightingDevicesActivity1)
        // To open a device, three matches must hold: a server row with the tapped devId, a local
        // bean with that id, and optionally a server row whose name equals the bean's name once
        // the area suffix is removed.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val activity1 = this@LightingDevicesActivity1
                // Adapter positions index datas, so the server row is the one whose deviceId
                // equals the tapped bean's devId. The local DeviceBean is then found the same way.
                val data = datasServer.firstOrNull { it.deviceId == datas[position].devId }
                //跳转到灯光设备控制界面
                if (data == null) {
                    // A device with no server row cannot be opened, so only a toast appears.
                    activity1.showToast("设备不存在", false)
                    return
                }
                //获取涂鸦设备
                var deviceBean: DeviceBean? = null
                var tuYaData: deviceItemNew? = null
                // data.deviceId came from datas[position].devId, so this finds the first bean with
                // that id, normally the tapped one.
                for (bean in datas) {
                    //对比服务器和涂鸦服务器返回的设备
                    if (data.deviceId == bean.devId) {
                        deviceBean = bean
                        break
                    }
                }
                if (deviceBean == null) {
                    activity1.showToast("设备不存在", false)
                    return
                }
                for (i in datasServer.indices) {
                    // A server row matches when its name, with "(area name)" removed, equals the
                    // bean's name. For example, "Desk(Office)" in area "Office" becomes
                    // "Desk". The first such row decides which screen opens.
                    if (datasServer[i].deviceName!!.replace("(" + updateData.name + ")",
                            "") == deviceBean.name
                    ) {
                        tuYaData = datasServer[i]
                        break
                    }
                }
                //判断设备是否离线
                if (data.deviceStatus == "normal") {
                    if (tuYaData != null) {
                        // The server deviceType picks the screen. "intelligent_lamp" opens
                        // LightDeviceControlActivity. "gateway", "switch" and every other type
                        // open the SDK panel for the bean's devId. For example, type "switch" goes
                        // to the panel.
                        when (tuYaData.deviceType) {
                            "gateway" -> {
                                // The panel caller is looked up by interface name. If the lookup
                                // yields null, the non-null cast throws here.
                                val absPanelCallerService =
                                    MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(
                                        AbsPanelCallerService::class.java.name) as AbsPanelCallerService
                                absPanelCallerService.goPanelWithCheckAndTip(this@LightingDevicesActivity1, deviceBean!!.devId)
                            }
                            "switch" -> {
                                val absPanelCallerService =
                                    MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(
                                        AbsPanelCallerService::class.java.name) as AbsPanelCallerService
                                absPanelCallerService.goPanelWithCheckAndTip(this@LightingDevicesActivity1, deviceBean!!.devId)
                            }
                            "intelligent_lamp" -> {
                                // Passes the area, the server row and its name and id. Each of the
                                // three lists holds one element: the saas id, the device id and
                                // the name.
                                val intent = Intent(this@LightingDevicesActivity1,
                                    LightDeviceControlActivity::class.java)
                                intent.putExtra("updateData", updateData as Serializable?)
                                intent.putExtra("data", tuYaData as Parcelable)
                                intent.putExtra("name", tuYaData.deviceName).putExtra("id", tuYaData.deviceId).putExtra("array", arrayListOf(tuYaData.deviceSaasId))
                                    .putExtra("array1", arrayListOf(tuYaData.deviceId)).putExtra("array2", arrayListOf(tuYaData.deviceName))
                                activity1.startActivity(intent)
                            }
                            else -> {
                                val absPanelCallerService =
                                    MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(
                                        AbsPanelCallerService::class.java.name) as AbsPanelCallerService
                                absPanelCallerService.goPanelWithCheckAndTip(this@LightingDevicesActivity1, deviceBean!!.devId)
                            }
                        }
                        return
                    }
                    // No server row matched by name, so the bean opens in the SDK panel whatever
                    // its type.
                    val absPanelCallerService =
                        MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(
                            AbsPanelCallerService::class.java.name) as AbsPanelCallerService
                    absPanelCallerService.goPanelWithCheckAndTip(this@LightingDevicesActivity1, deviceBean!!.devId)
                    return
                }
                activity1.showToast("设备已离线", false)
            }
        })
        // A long press opens the remove dialog (flag 2) for the matching server row. If no row
        // matches, no dialog opens but the press is still consumed.
        adapter.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                val data = datasServer.firstOrNull { it.deviceId == datas[position].devId } ?: return true
                showDialog(data, 2)
                // Returning true consumes the long press.
                return true
            }
        })
        // Only the edit icon reacts, opening the rename dialog (flag 1). Taps on other child views
        // are ignored.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.icon_edit) {
                    val data = datasServer.firstOrNull { it.deviceId == datas[position].devId } ?: return
                    showDialog(data, 1)
                }
            }
        })
    }

    /*通用的dialog,移除设备/修改名称*/
    private fun showDialog(data: deviceItemNew, flag: Int) {
        // One dialog serves both actions. Flag 1 renames and flag 2 removes. Any other flag gets
        // the remove texts, but its confirm button does nothing.
        val deleteDialog = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        deleteDialog.setView(view, 0, 0, 0, 0)
        deleteDialog.setCancelable(true)
        // If the activity is finishing the dialog is not shown, but the window setup below still
        // runs.
        if (!isFinishing) {
            deleteDialog.show()
        }
        val d = windowManager.defaultDisplay
        val width = d.width
        val win = deleteDialog.window
        val lp = win!!.attributes
        // Tablets get a fixed width of 900 px. Phones get the screen width less a sixth with
        // integer division. A 1080 px screen gives 1080 - 180 = 900, and 1000 px gives 1000 - 166
        // = 834.
        if (CommonUtil.isPad(this)) {
            lp.width = 900
        } else {
            lp.width = width - width / 6
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        deleteDialog.window!!.attributes = lp
        val tvMessage = view.findViewById<View>(R.id.tv_message) as TextView
        val tv_content = view.findViewById<View>(R.id.tv) as TextView
        val etContent = view.findViewById<View>(R.id.edt_content) as EditText
        // Flag 1 sets the title and input hint. Any other flag sets the remove title and the
        // confirmation question.
        when (flag) {
            1 -> {
                tvMessage.text = "修改名称"
                etContent.hint = "请输入设备名称"
            }
            else -> {
                tvMessage.text = "移除设备"
                tv_content.text = "是否移除此设备？"
            }
        }
        val splash_dialog_left = view.findViewById<TextView>(R.id.splash_dialog_left)
        val splash_dialog_right = view.findViewById<TextView>(R.id.splash_dialog_right)
        // The confirm button sends the server request for the chosen action. The dialog closes
        // only when the server reports success.
        splash_dialog_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (flag) {
                    1 -> {
                        val content = etContent.text
                        // An empty name shows a toast and leaves the dialog open for another try.
                        if (content.length == 0) {
                            PhoneInfoUtils.showToast("请输入内容", false)
                            return
                        }
                        try {
                            val saasId = data.deviceSaasId
                            // The request sends the server row's saas id and the entered name. The
                            // name is URL-encoded as UTF-8 so spaces and non-ASCII characters
                            // survive the query string.
                            OkGo.get<ServerResponse<Any>>("https://www.server.example/api/lighting/device/ReName?sid=$saasId&name=" + URLEncoder.encode(etContent.text.toString(), "UTF-8"))
                                .tag(this@LightingDevicesActivity1)
                                .execute(object : JsonCallback<ServerResponse<Any>>() {
                                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                        // A null response ends the callback without a message, and
                                        // the dialog stays open.
                                        if (response == null) {
                                            return
                                        }
                                        // On success the dialog closes and buildData reloads both
                                        // lists, so the new name appears. On failure the server's
                                        // error text is shown and the dialog stays open.
                                        if (response.body().returnSuccess) {
                                            showToast("修改设备名称成功", false)
                                            deleteDialog.dismiss()
                                            buildData()
                                        } else {
                                            showToast(
                                                response.body()
                                                    .returnErrMsg, false
                                            )
                                        }
                                    }

                                    override fun onError(response: Response<ServerResponse<Any>>?) {
                                        response?.let { PhoneInfoUtils.showToast(it.exception.message, false) }
                                    }
                                })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    2 -> try {
                        // Removal sends the "departmentId" value stored through Common as sid and
                        // the server row's deviceId as did.
                        OkGo.get<ServerResponse<Any>>("https://www.server.example/api/lighting/device/DelDevice?sid=" + Common.getParam(this@LightingDevicesActivity1,
                            "departmentId") + "&did=" + data.deviceId)
                            .tag(this@LightingDevicesActivity1)
                            .execute(object : JsonCallback<ServerResponse<Any>>() {
                                override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                                    if (response == null) {
                                        return
                                    }
                                    // On success the dialog closes and the list reloads. A reply
                                    // without success shows nothing and leaves the dialog open.
                                    if (response.body().returnSuccess) {
                                        showToast("设备移除成功", false)
                                        deleteDialog.dismiss()
                                        buildData()
                                    }
                                }

                                override fun onError(response: Response<ServerResponse<Any>>?) {
                                    PhoneInfoUtils.showToast(response!!.exception.message, false)
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Cancel only dismisses and sends no request.
        splash_dialog_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                deleteDialog.dismiss()
            }
        })
        // Remove shows the question and hides the input field. Rename does the opposite. Any other
        // flag behaves like remove.
        when (flag) {
            2 -> {
                tv_content.visibility = View.VISIBLE
                etContent.visibility = View.GONE
            }
            1 -> {
                tv_content.visibility = View.GONE
                etContent.visibility = View.VISIBLE
            }
            else -> {
                tv_content.visibility = View.VISIBLE
                etContent.visibility = View.GONE
            }
        }
        // The window background is made transparent, so only the inflated layout is drawn.
        deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in the control screen or the panel show on
        // return.
        onRefresh()
    }

    lateinit var adapter: LightingDevicesAdapter
    /**
     * Swipes, resumes and successful transfers all reload through this method.
     */
    override fun onRefresh() {
        buildData()
    }

    lateinit var loadingDialog: LoadingDialog
    lateinit var updateData: AreaTree
    /**
     * Clears datas, shows both spinners and queries the area's devices with the fixed arguments
     * shown. datasServer is cleared later, in buildDataServer.
     */
    private fun buildData() {
        try {
            loadingDialog.show()
            datas.clear()
            (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = true
            val homeId = updateData.homeId
            TuyaCommercialLightingArea.newAreaInstance(
                homeId,
                updateData.areaId
            )
                .queryDeviceListInArea("", 100, "1", object : ITuyaResultCallback<LightingDeviceListBean?> {
                    override fun onSuccess(result: LightingDeviceListBean?) {
                        // A null result only closes the spinners, and datas stays empty.
                        if (result == null) {
                            if (loadingDialog != null && loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                                (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                            }
                            return
                        }
                        // A non-empty list goes on to the server fetch, which keeps the spinners
                        // up until it ends. An empty list closes them and shows the no-data toast.
                        if (result.devices.size > 0) {
                            buildDataServer(result.devices)
                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                                (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                            }
                            showToast("暂无数据", false)
                        }
                    }

                    // Shows the SDK's error message and closes both spinners. datas stays empty.
                    override fun onError(errorCode: String, errorMessage: String) {
                        showToast(errorMessage, false)
                        if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                            (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                        }
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Network status events are received but ignored.
     */
    override fun onEvent(model: NetWorkStatusEventModel) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus unregister and handle release run on every destroy, after the base class's
        // onDestroy.
        TuyaSdk.getEventBus().unregister(this)
        releaseDevInstances()
    }

    /**
     * For each handle, the listener is removed before the handle is destroyed. The list is then
     * cleared so the same handles are never released twice.
     */
    private fun releaseDevInstances() {
        for (device in devInstances) {
            device.unRegisterDevListener()
            device.onDestroy()
        }
        devInstances.clear()
    }

    /**
     * Ids with no cached bean are skipped, so datas can be shorter than list. For each bean, every
     * server row whose name equals the bean's once "(area name)" is removed gets the bean's
     * iconUrl. In area "Office", rows "Desk(Office)" and "Desk" both match bean "Desk".
     */
    private fun transformData(list: List<DeviceRespBean>) {
        // Releases the previous load's handles first, so repeated refreshes do not pile up
        // registered listeners.
        releaseDevInstances()
        for (item in list) {
            val deviceBean = TuyaCommercialLightingDevice.getDeviceManager().getDeviceBean(item.devId)
            if (deviceBean != null) {
                if (datasServer.size > 0) {
                    var c = 0
                    while (c < datasServer.size) {
                        // Unlike the item click, which stops at the first match, this loop updates
                        // every matching row.
                        if (datasServer[c].deviceName!!.replace("(" + updateData.name + ")",
                                "") == deviceBean.name
                        ) {
                            datasServer[c].iconUrl = deviceBean.iconUrl
                        }
                        c++
                    }
                }
                datas.add(deviceBean)
                // This runs at most once, and only if every id resolved to a local DeviceBean.
                // The list is also redrawn after the loop, and the spinners are also closed by
                // buildDataServer's onSuccess after this method returns.
                if (datas.size == list.size) {
                    adapter.notifyDataSetChanged()
                    if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                        (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                    }
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                // Each resolved id gets a device handle whose listener callbacks do nothing. The
                // handle is kept in devInstances for release.
                val device = TuyaOSDevice.newDeviceInstance(item.devId)
                devInstances.add(device)
                device.registerDevListener(object : IDevListener {
                    override fun onDpUpdate(devId: String, dpStr: String) {}
                    override fun onRemoved(devId: String) {}
                    override fun onStatusChanged(devId: String, online: Boolean) {}
                    override fun onNetworkStatusChanged(devId: String, status: Boolean) {}
                    override fun onDevInfoUpdate(devId: String) {}
                })
            }
        }
        // This final redraw covers the case where some ids did not resolve and the early branch
        // never ran.
        adapter.notifyDataSetChanged()
    }

    private fun buildDataServer(list: List<DeviceRespBean>) {
        // Cleared here and not in buildData, so the item handlers still see the old rows until
        // this fetch starts.
        datasServer.clear()
        // Asks for page 0 with an empty name filter and a page size of 3000, scoped to the area's
        // roomId and storeId. Rows are not limited to the SDK list; matching by id or name happens
        // later.
        val jSONObject = JSONObject()
        jSONObject.put("curPage", 0)
        jSONObject.put("name", "")
        jSONObject.put("pageSize", 3000)
        if (updateData != null) {
            jSONObject.put("roomId", updateData.roomId)
            jSONObject.put("storeId", updateData.storeId)
        }
        OkGo.post<ServerResponse<List<deviceItemNew>>>("https://www.server.example/api/lighting/device/getListApp")
            .tag(this@LightingDevicesActivity1)
            .upJson(jSONObject)
            .execute(object : JsonCallback<ServerResponse<List<deviceItemNew>>>() {
                override fun onSuccess(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                    if (response != null) {
                        // When the server succeeds, rows are added only if the list is non-empty.
                        // transformData runs either way, so SDK devices still show with no server
                        // rows. When the server fails, only its message is shown and datas stays
                        // empty.
                        if (response.body().returnSuccess) {
                            val listData = response.body().data
                            if (listData != null && !listData.isEmpty()) {
                                datasServer.addAll(listData)
                            }
                            transformData(list)
                        } else {
                            showToast(response.body().returnErrMsg, false)
                        }
                    }
                    // Both spinners close on every outcome, even if transformData already closed
                    // them.
                    if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                        (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                    }
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }

                // A transport or parse failure shows the exception message if a response exists.
                // It skips transformData, so the list stays empty, and then closes both spinners.
                override fun onError(response: Response<ServerResponse<List<deviceItemNew>>>?) {
                    if (response != null) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                    if (findViewById<View>(R.id.refreshLayout) != null && (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing) {
                        (findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
                    }
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            })
    }
}
