/*
 * Shows one lighting device's details, lets the user rename it, and lets the user move it into a
 * room chosen in a three-level bottom dialog. initData copies the "data" and "area" intent extras
 * into fields and fills the text views. initView wires the title bar, the rename button and the
 * dialog, and starts buildDataNew, which loads the area tree into areaList1. Clicks in each dialog
 * list refill the level below from the chosen entry's rooms, and a pick on the third level sets
 * moveAreaItem, which the confirm button posts. The click handlers read the lateinit fields, so
 * initData must have run before any click.
 */
package com.garlario.tools.activity.areamanagement

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.DeviceInfoAreaAdapter
import com.garlario.tools.adapter.DeviceInfoAreaAdapter2
import com.garlario.tools.adapter.DeviceInfoAreaAdapter3
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 设备信息
 */
class LightDeviceInfoActivity : BaseActivity() {
    /**
     * Device from the "data" extra: deviceSaasId is sent when renaming and deviceId when moving.
     * Being lateinit, reading it before initData throws.
     */
    lateinit var data: deviceItemNew
    /**
     * Area from the "area" extra, used only to label spinner1.
     */
    lateinit var area: AreaTree
    /**
     * Third-level entry picked in the dialog. Null means nothing is picked, and confirm then only
     * shows a toast. It is reset by a successful move and by clicks on the first two levels.
     */
    var moveAreaItem: AreaTree? = null
    /**
     * First dialog level, appended to by buildDataNew. These lists are handed to the adapters by
     * reference, so they are changed in place and the adapter is notified, never reassigned.
     */
    var areaList1: MutableList<AreaTree> = ArrayList()
    var areaList2: MutableList<AreaTree> = ArrayList()
    var areaList3: MutableList<AreaTree> = ArrayList()
    /**
     * Whole tree from the last area response, replaced on each success.
     */
    var datas: MutableList<AreaTree> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_light_device_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        val titleCentre = findViewById<TextView>(R.id.title_centre)
        titleCentre.text = "设备详情"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // Renames the device with a GET whose query carries sid and the new name.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            try {
                val name = findViewById<EditText>(R.id.edt1).text.toString().split("(")[0]
                // The name parameter is the field's full text, URL-encoded as UTF-8, and the
                // request is tagged with this activity.
                OkGo.get<ServerResponse<Any?>>("https://www.vendor.example/api/lighting/device/ReName?sid=" + data.deviceSaasId + "&name=" + URLEncoder.encode(findViewById<EditText>(R.id.edt1).text.toString(), "UTF-8"))
                        .tag(this@LightDeviceInfoActivity)
                        .execute(object : JsonCallback<ServerResponse<Any?>>() {
                            // A null response is ignored. Otherwise the server's returnSuccess
                            // picks between a fixed success toast and the server's returnErrMsg.
                            override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    if (response.body().returnSuccess) {
                                        showToast("修改设备名称成功", false)
                                    } else {
                                        showToast(response.body().returnErrMsg, false)
                                    }
                                }
                            }

                            override fun onError(response: Response<ServerResponse<Any?>>?) {
                                if (response != null) {
                                    PhoneInfoUtils.showToast(response.exception.message, false)
                                }
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The load runs in the background and appends into areaList1, the same list object the
        // dialog's first adapter is later built over.
        buildDataNew()
        // Each click inflates a new dialog with new adapters over the same shared lists, so list
        // contents and select flags from an earlier opening carry over.
        findViewById<TextView>(R.id.spinner1).setOnClickListener {
            val dialog = Dialog(this@LightDeviceInfoActivity, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this@LightDeviceInfoActivity).inflate(R.layout.dialog_device_area, null)
            dialog.setContentView(contentView)
            // Stretches the content to the full screen width. Together with bottom gravity and the
            // slide animation, this makes the dialog act as a bottom sheet.
            val layoutParams = contentView.layoutParams
            layoutParams.width = resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)

            val tv = contentView.findViewById<TextView>(R.id.tv_save)
            tv.text = "确定"
            tv.setOnClickListener {
                // moveAreaItem is only set by a third-level click, so confirm needs a room picked
                // at that level.
                if (moveAreaItem == null) {
                    showToast("请选择区域类型为房间", false)
                } else {
                    try {
                        // The body looks like {"deviceIds":[deviceId],"roomId":…,"storeId":…},
                        // with one device id taken from the picked room.
                        val jsonObject = JSONObject()
                        val jsonArray = JSONArray()
                        jsonArray.put(data.deviceId)
                        jsonObject.put("deviceIds", jsonArray)
                        jsonObject.put("roomId", moveAreaItem!!.roomId)
                        jsonObject.put("storeId", moveAreaItem!!.storeId)
                        OkGo.post<ServerResponse<Any?>>("https://www.vendor.example/api/lighting/device/relations")
                                .upJson(jsonObject)
                                .tag(this@LightDeviceInfoActivity)
                                .execute(object : JsonCallback<ServerResponse<Any?>>() {
                                    // After a successful move, moveAreaItem is cleared so another
                                    // confirm needs a new pick. The entry's select flag is left as
                                    // it was.
                                    override fun onSuccess(response: Response<ServerResponse<Any?>>?) {
                                        if (response != null) {
                                            if (response.body().returnSuccess) {
                                                PhoneInfoUtils.showToast("移动成功", false)
                                                moveAreaItem = null
                                            } else {
                                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                                            }
                                        }
                                    }

                                    override fun onError(response: Response<ServerResponse<Any?>>?) {
                                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                                    }
                                })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The lists are built from level 3 up to level 1 because the higher levels' click
            // handlers capture deviceInfoAreaAdapter3 and deviceInfoAreaAdapter2, which must
            // already be declared.
            val rv_area3 = contentView.findViewById<RecyclerView>(R.id.recyclerView3)
            rv_area3.layoutManager = LinearLayoutManager(this@LightDeviceInfoActivity)
            rv_area3.addItemDecoration(SpaceItemDecorationNew(10))
            val deviceInfoAreaAdapter3 = DeviceInfoAreaAdapter3(areaList3)
            rv_area3.adapter = deviceInfoAreaAdapter3
            // Single selection: every flag in areaList3 is cleared, the tapped entry is marked,
            // the whole list is redrawn, and the entry becomes the move target.
            deviceInfoAreaAdapter3.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The cast relies on every adapter item being an AreaTree.
                    val item = adapter.getItem(position) as AreaTree
                    for (i in areaList3.indices) {
                        areaList3[i].select = false
                    }
                    item.select = true
                    adapter.notifyDataSetChanged()
                    moveAreaItem = item
                }
            }

            val rv_area2 = contentView.findViewById<RecyclerView>(R.id.recyclerView2)
            rv_area2.layoutManager = LinearLayoutManager(this@LightDeviceInfoActivity)
            rv_area2.addItemDecoration(SpaceItemDecorationNew(10))
            val deviceInfoAreaAdapter2 = DeviceInfoAreaAdapter2(areaList2)
            rv_area2.adapter = deviceInfoAreaAdapter2
            // Second-level click: marks one entry the same way as level 3 and then refills level
            // 3.
            deviceInfoAreaAdapter2.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = adapter.getItem(position) as AreaTree
                    for (i in areaList2.indices) {
                        areaList2[i].select = false
                    }
                    item.select = true
                    adapter.notifyDataSetChanged()
                    // The third list is refilled with the picked entry's children, or emptied when
                    // it has none. Any earlier choice in moveAreaItem is cleared and unmarked.
                    moveAreaItem?.select = false
                    moveAreaItem = null
                    if (item.rooms != null && item.rooms!!.isNotEmpty()) {
                        areaList3.clear()
                        for (i in item.rooms!!.indices) {
                            areaList3.add(item.rooms!![i])
                        }
                        deviceInfoAreaAdapter3.notifyDataSetChanged()
                    } else {
                        areaList3.clear()
                        deviceInfoAreaAdapter3.notifyDataSetChanged()
                    }
                }
            }

            val rv_area1 = contentView.findViewById<RecyclerView>(R.id.recyclerView1)
            rv_area1.layoutManager = LinearLayoutManager(this@LightDeviceInfoActivity)
            rv_area1.addItemDecoration(SpaceItemDecorationNew(10))
            val deviceInfoAreaAdapter1 = DeviceInfoAreaAdapter(areaList1)
            rv_area1.adapter = deviceInfoAreaAdapter1
            // First-level click: marks one entry and cascades into levels 2 and 3.
            deviceInfoAreaAdapter1.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = adapter.getItem(position) as AreaTree
                    for (i in areaList1.indices) {
                        areaList1[i].select = false
                    }
                    item.select = true
                    adapter.notifyDataSetChanged()
                    // Choosing a first-level area fills the second list with its children and the
                    // third list with the children of the first second-level entry, without
                    // marking that entry selected. If that entry has no children, the third list
                    // is cleared. The chosen room is cleared and unmarked either way. A
                    // first-level area with no children changes nothing.
                    if (item.rooms != null && item.rooms!!.isNotEmpty()) {
                        areaList2.clear()
                        for (i in item.rooms!!.indices) {
                            areaList2.add(item.rooms!![i])
                        }
                        deviceInfoAreaAdapter2.notifyDataSetChanged()
                        moveAreaItem?.select = false
                        moveAreaItem = null
                        // Only the first child is inspected. For example, with rooms [X(rooms [r1,
                        // r2]), Y], level 3 becomes [r1, r2] while level 2 shows [X, Y] with
                        // neither marked.
                        if (item.rooms!![0] != null && item.rooms!![0].rooms != null && item.rooms!![0].rooms!!.isNotEmpty()) {
                            areaList3.clear()
                            areaList3.addAll(item.rooms!![0].rooms!!)
                            deviceInfoAreaAdapter3.notifyDataSetChanged()
                        } else {
                            areaList3.clear()
                            deviceInfoAreaAdapter3.notifyDataSetChanged()
                        }
                    }
                }
            }

            contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Both extras are required, and a missing one fails at the !! with an exception.
     */
    override fun initData() {
        data = intent.getParcelableExtra<deviceItemNew>("data")!!
        area = intent.getSerializableExtra("area")!! as AreaTree
        // Only the text before the first "(" is shown, so "Lamp A(3F)" appears as "Lamp A". A name
        // without "(" is shown whole.
        findViewById<EditText>(R.id.edt1).setText(data.deviceName!!.split("(")[0])
        findViewById<TextView>(R.id.spinner1).text = area.name
        findViewById<TextView>(R.id.edt3).text = data.deviceMac
        findViewById<TextView>(R.id.edt4).text = data.deviceId
        findViewById<TextView>(R.id.edt5).text = data.firmwareVersion
    }

    /**
     * Loads the area tree and keeps, as first-level dialog entries, only the roomType 1 children
     * of top nodes whose roomType is 0.
     */
    private fun buildDataNew() {
        try {
            OkGo.get<ServerResponse<MutableList<AreaTree>>>("https://www.vendor.example/api/lighting/area/getListTree?wfq=0")
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<MutableList<AreaTree>>>() {
                        override fun onSuccess(response: Response<ServerResponse<MutableList<AreaTree>>>?) {
                            if (response != null) {
                                datas = response.body().data
                                // For example, top nodes [A(type 0, rooms [B type 1, C type 2]),
                                // D(type 1)] add only B. D is skipped because only children of
                                // type 0 nodes are checked. areaList1 is appended to and never
                                // cleared here, so a second successful load adds duplicates.
                                if (datas.isNotEmpty()) {
                                    for (i in datas.indices) {
                                        if (datas[i].roomType == 0L && datas[i].rooms != null && datas[i].rooms!!.isNotEmpty()) {
                                            for (j in datas[i].rooms!!.indices) {
                                                if (datas[i].rooms!![j].roomType == 1L) {
                                                    areaList1.add(datas[i].rooms!![j])
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Shows the request's exception message as a toast, and nothing is added
                        // to areaList1.
                        override fun onError(response: Response<ServerResponse<MutableList<AreaTree>>>?) {
                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
