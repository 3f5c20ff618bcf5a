/*
 * Shows one device's details and lets the user rename it or move it to a room. initView reads the
 * name and id from the intent and calls buildDatanew, which fills data1, data2 and data3 from the
 * stored area tree for the current project. It then fills the fields from the cached device bean
 * and starts a device-info query that can supply the LAN address. The save button renames the
 * device through the SDK. The area row opens a bottom dialog whose three lists are built over the
 * level lists, and picking an entry calls relation, which posts the device id with the chosen room
 * id.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceArealocalAdapter
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.DevInfoBusiness
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.businessinject.BusinessInjectManager
import com.tuya.smart.panel.usecase.panelmore.bean.DevInfoBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.sdk.os.TuyaOSDevice

import org.json.JSONArray
import org.json.JSONObject

class DevInfoActivity : BaseActivity() {
    /**
     * Holds the name passed in the intent; save compares the edited text against it to skip
     * renaming when nothing changed.
     */
    var name: String = ""
    var id: String = ""
    /**
     * Every home returned by Common.getAreaData; buildDatanew clears it before reloading.
     */
    var datall: MutableList<AreaTree> = ArrayList()
    /**
     * Grandchildren of the first-level rooms. The dialog adapters hold these list objects
     * themselves, so their contents must be in place before the dialog opens.
     */
    var data3: MutableList<AreaTree> = ArrayList()
    var data2: MutableList<AreaTree> = ArrayList()
    var data1: MutableList<AreaTree> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_devinfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        )
        findViewById<TextView>(R.id.title_centre).text = "设备详情"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // The !! operators throw if either extra is missing, so any caller must pass both "name"
        // and "id".
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        // Runs before any dialog can open, so the three level lists are already full when the
        // adapters wrap them.
        buildDatanew()
        // Null when the device is not in the local cache; then no info query runs, and the fields
        // below show nothing.
        val deviceBean = BusinessInjectManager.getInstance().deviceCoreCache.getDeviceBean(id)

        val business = DevInfoBusiness()

        if (deviceBean!=null) {
            // Uses the direct query for a non-mesh device, for one whose communication id equals
            // its own id, or for a virtual one; any other device uses the mesh sub-device query
            // through its parent.
            if (!deviceBean.isBlueMesh || TextUtils.equals(deviceBean.communicationId, id) ||
                deviceBean.isVirtual) {
                business.queryDevInfo(id, object : Business.ResultListener<DevInfoBean> {
                    override fun onFailure(response: BusinessResponse?, bean: DevInfoBean?, message: String?) {
                        Log.e("11111","22222")
                    }

                    override fun onSuccess(response: BusinessResponse?, bean: DevInfoBean?,
                                           message: String?) {
                        Log.e("11111","22222")
                        // A missing "lan_ip" key makes toString() on null, so the field shows the
                        // text "null". This write can replace the cached ip set further down,
                        // depending on which one runs last.
                        if (bean!!.meta!=null) {
                            findViewById<TextView>(R.id.edt9).text =bean.meta["lan_ip"].toString()
                        }
                    }
                })
            }
            else {
                // Both callbacks are empty, so mesh sub-devices get no address from the query.
                business.queryMeshSubDevInfo(deviceBean.parentId, id, object : Business.ResultListener<DevInfoBean> {
                    override fun onSuccess(response: BusinessResponse?, bean: DevInfoBean?,
                                           message: String?) {
                    }

                    override fun onFailure(response: BusinessResponse?, bean: DevInfoBean?, message: String?) {
                    }
                })
            }
        }

        findViewById<EditText>(R.id.edt1).setText(name)
        findViewById<TextView>(R.id.edt4).text =id
        // A device missing from the local cache leaves these fields empty.
        findViewById<TextView>(R.id.edt3).text =deviceBean?.mac
        findViewById<TextView>(R.id.edt5).text =deviceBean?.verSw
        findViewById<TextView>(R.id.edt8).text =deviceBean?.productId
        // Writes only a non-empty cached ip, so an empty value never blanks an address the query
        // has already shown.
        if (!TextUtils.isEmpty(deviceBean?.ip)) {
            findViewById<TextView>(R.id.edt9).text =deviceBean?.ip
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // An empty name shows a toast and stops, and an unchanged name returns silently, so
            // the SDK is called only for a real change.
            if (findViewById<EditText>(R.id.edt1).text.isEmpty()) {
                PhoneInfoUtils.showToast("请输入名字",false)
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.edt1).text.toString()==name) {
                return@setOnClickListener
            }
            val device = TuyaOSDevice.newDeviceInstance(id)
            // On success a toast is shown and the activity closes; on error the SDK's message is
            // shown and the screen stays open.
            device.renameDevice(findViewById<EditText>(R.id.edt1).text.toString(),
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        PhoneInfoUtils.showToast(error,false)
                    }

                    override fun onSuccess() {
                        PhoneInfoUtils.showToast("修改设备名称成功",false)
                        finish()
                    }
                })
        }
        findViewById<View>(R.id.view11).setOnClickListener {
            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_device_area, null)
            dialog.setContentView(contentView)
            val layoutParams = contentView.layoutParams
            // The width is set after setContentView, once the inflated view has layout params, so
            // the sheet spans the full screen width.
            layoutParams.width = resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

            val rvarea3: RecyclerView=contentView.findViewById(R.id.recyclerView3)
            val tvName: TextView=contentView.findViewById(R.id.tv_name)
            val tvManager: TextView=contentView.findViewById(R.id.tv_manager)
            val iv: ImageView=contentView.findViewById(R.id.iv)
            val layALl: LinearLayout=contentView.findViewById(R.id.lay_all)
            // The header and the "all" row of the shared dialog layout are hidden on this screen.
            layALl.visibility=View.GONE
            tvName.visibility=View.GONE
            rvarea3.layoutManager = LinearLayoutManager(this)
            rvarea3.addItemDecoration(SpaceItemDecorationNew(0))
            // Each list gets its level number and the same list object that buildDatanew filled. A
            // pick posts the relation and writes the room name into the activity's spinner1 right
            // away, before the server replies.
            val deviceArealocalAdapter3 = DeviceArealocalAdapter(data3, 3)
            rvarea3.adapter = deviceArealocalAdapter3
            deviceArealocalAdapter3.setOnItemClickListener { _, _, position ->
                relation(data3[position].roomId)
                val tv=findViewById<TextView>(R.id.spinner1)
                tv.text=data3[position].name
                dialog.dismiss()
            }

            val rvarea2: RecyclerView=contentView.findViewById(R.id.recyclerView2)
            rvarea2.layoutManager = LinearLayoutManager(this)
            rvarea2.addItemDecoration(SpaceItemDecorationNew(0))
            val deviceArealocalAdapter2 = DeviceArealocalAdapter(data2, 2)
            rvarea2.adapter = deviceArealocalAdapter2
            deviceArealocalAdapter2.setOnItemClickListener { _, _, position ->
                relation(data2[position].roomId)
                val tv=findViewById<TextView>(R.id.spinner1)
                tv.text=data2[position].name
                dialog.dismiss()
            }

            val rvarea1: RecyclerView=contentView.findViewById(R.id.recyclerView1)
            rvarea1.layoutManager = LinearLayoutManager(this)
            rvarea1.addItemDecoration(SpaceItemDecorationNew(0))
            val deviceArealocalAdapter1 = DeviceArealocalAdapter(data1, 1)
            rvarea1.adapter = deviceArealocalAdapter1
            deviceArealocalAdapter1.setOnItemClickListener { _, _, position ->
                relation(data1[position].roomId)
                val tv=findViewById<TextView>(R.id.spinner1)
                tv.text=data1[position].name
                dialog.dismiss()
            }
            val ivclose: ImageView=contentView.findViewById(R.id.iv_close)
            // With the close icon hidden, the dialog closes only by touching outside it or by
            // picking a room.
            ivclose.visibility=View.GONE
            ivclose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Sends one request linking this device to roomId. For example, id "d1" and roomId "r7" give
     * {"deviceIds":["d1"],"roomId":"r7","storeId":<departmentId>}. The store id comes from the
     * "departmentId" parameter, not from the "projectId" that buildDatanew reads.
     */
    fun relation(roomId: String) {
        try {
            val projectId = Common.getParam(this, "departmentId")
            val jsonObject = JSONObject()
            val array = JSONArray()
            array.put(id)
            jsonObject.put("deviceIds", array)
            jsonObject.put("roomId", roomId)
            jsonObject.put("storeId", projectId)
            // Tagging the request with the activity allows OkGo to cancel it by this tag.
            OkGo.post<ServerResponse<Any>>("https://www.vendor.example/api/lighting/device/relations")
                .tag(this).upJson(jsonObject)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response!=null) {
                            // A reply that arrives but reports failure shows the server's error
                            // text instead of the success toast.
                            if (response.body().returnSuccess) {
                                PhoneInfoUtils.showToast("移动成功", false)
                            }else {
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }

                    }

                    // Transport or parse failures show the exception message.
                    override fun onError(response: Response<ServerResponse<Any>>) {
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

    // Collects the three room levels of the current project into data1, data2 and data3.
    private fun buildDatanew() {
        datall.clear()
        val projectId = Common.getParam(this, "projectId")
        // toLong throws unless the stored projectId is a decimal number, and this happens outside
        // any try, inside initView.
        var project = projectId.toLong()
        datall.addAll(Common.getAreaData(this))
        if (datall.isNotEmpty()) {
            for (j in datall.indices) {
                // Matches homes by numeric id. For example, home rooms A and B, where A has A1 and
                // A2 and A1 has X, give data1 [A,B], data2 [A1,A2] and data3 [X].
                if (datall[j].homeId==project) {
                    // A matching home whose rooms list is null throws here; deeper levels are
                    // null-checked and skipped.
                    data1.addAll(datall[j].rooms!!)
                    for (k in data1.indices) {
                        if (data1[k].rooms!=null) {
                            data2.addAll(data1[k].rooms!!)
                        }
                    }
                    for (l in data2.indices) {
                        if (data2[l].rooms!=null) {
                            data3.addAll(data2[l].rooms!!)
                        }
                    }
                }
            }
        }
    }


}
