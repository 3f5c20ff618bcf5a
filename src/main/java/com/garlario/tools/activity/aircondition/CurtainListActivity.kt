/*
 * Shows the devices of the selected store in a grid. The user can switch store, filter the list by
 * name and online status, open a device and remove one. search() fetches the whole device list for
 * the saved departmentId and fills two lists: dataTuya1 keeps the last full result, and dataTuya
 * is the subset the adapter shows. dataTuya is rebuilt from dataTuya1 whenever the name text or
 * the status choice changes. The store popup, search(), the delete request and the item click all
 * read store values saved with Common.setUserParam through Common.getParam. isloading marks a
 * search in flight and blocks store switching until a callback clears it.
 */
package com.garlario.tools.activity.aircondition

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.wylight.WYCurtainActivity
import com.garlario.tools.adapter.AirConditionAdapter
import com.garlario.tools.adapter.SpaceItemDecoration
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.LightDevData
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.SelectPopup
import com.garlario.tools.view.SelectPopup2
import com.garlario.tools.view.TopMiddlePopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.net.URLEncoder
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own pull-to-refresh listener, so a swipe on refreshLayout calls onRefresh() and
 * reloads through search().
 */
class CurtainListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The list the adapter is bound to. It is cleared and refilled in place so the adapter keeps
     * the same reference, and each change is followed by notifyDataSetChanged().
     */
    val dataTuya: MutableList<LightDevData.DataBean> = ArrayList()
    /**
     * Full result of the last successful search(). The name and status filters only read from this
     * list, so a removed device must be dropped here as well as in dataTuya.
     */
    val dataTuya1: MutableList<LightDevData.DataBean> = ArrayList()
    var selectPopup: SelectPopup? = null
    var selectPopup1: SelectPopup2? = null
    lateinit var adapter: AirConditionAdapter
    /**
     * Type filter: when istype is non-zero, the empty-text rebuild keeps only devices whose type
     * contains istype1.
     */
    var istype1: String = ""
    /**
     * Status filter chosen in the view11 popup: 0 keeps all, 1 keeps status "normal", 2 keeps
     * status "offline".
     */
    var isonline: Int = 0
    var istype: Int = 0
    /**
     * True from the start of search() until its success or error callback; while true, tapping the
     * title does nothing.
     */
    var isloading: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_aircondition
    }

    /**
     * Wires up the title bar, store popup, grid, refresh, item clicks, name filter and status
     * filter. It then calls storePage() before the first search(), so the title and checkFlag
     * match the saved departmentId before the request reads it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status)
        )

        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.title_centre).text = "窗帘"

        findViewById<ImageView>(R.id.sanjiao).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_centre).setOnClickListener {

            if (!isloading) {
                // A second tap while the popup is open only closes it.
                if (null != topMiddlePopup && topMiddlePopup!!.isShowing) {
                    topMiddlePopup!!.dismiss()
                    return@setOnClickListener
                }
                // With no stores loaded the tap opens nothing.
                if (storePageList.size > 0) {
                    // Picking row arg2 saves that store's id, name, hkGroupId, homeId (as
                    // projectId) and lightingType. search(), deletion and the item click read
                    // these back later.
                    topMiddlePopup =
                        TopMiddlePopup(this, { adapter, view, arg2 ->
                            Common.setUserParam(
                                this@CurtainListActivity,
                                "departmentId",
                                storePageList.get(arg2).id.toString()
                            )
                            Common.setUserParam(
                                this@CurtainListActivity,
                                "departmentName",
                                storePageList.get(arg2).name
                            )
                            Common.setUserParam(
                                this@CurtainListActivity,
                                "hkGroupId",
                                storePageList.get(arg2).hkGroupId
                            )
                            Common.setUserParam(
                                this@CurtainListActivity,
                                "projectId",
                                storePageList.get(arg2).homeId
                            )

                            Common.setUserParam(
                                this@CurtainListActivity,
                                "lightingType",
                                storePageList.get(arg2).lightingType
                            )

                            // Only the picked row keeps checkFlag set, so exactly one entry is
                            // marked as current.
                            for (i in storePageList.indices) {
                                storePageList.get(i).checkFlag = false
                            }
                            storePageList.get(arg2).checkFlag = true

                            findViewById<TextView>(R.id.title_centre).text =
                                storePageList.get(arg2).name


                            // Resets the status filter and its label to the all state, while the
                            // text in edt_name is left as it is.
                            isonline = 0
                            findViewById<TextView>(R.id.view11).text = "全部"
                            findViewById<TextView>(R.id.view11).setTextColor(
                                ContextCompat.getColor(
                                    this@CurtainListActivity,
                                    R.color.black
                                )
                            )

                            // Reloads for the departmentId saved above; the popup closes as soon
                            // as the request starts, not when it ends.
                            search()
                            topMiddlePopup!!.dismiss()
                        }, storePageList)
                    topMiddlePopup!!.show(findViewById(R.id.title_centre))

                }
            }

        }



        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()

        // Pads get four columns and phones two, and SpaceItemDecoration receives the same column
        // count.
        if (CommonUtil.isPad(this)) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(this, 4)
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                SpaceItemDecoration(
                    10,
                    4
                )
            )
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                SpaceItemDecoration(
                    10,
                    2
                )
            )
        }

        // The adapter holds dataTuya itself, so later edits to that list show up after
        // notifyDataSetChanged().
        adapter = AirConditionAdapter(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        // Only stores whose saved lightingType equals "wangyue" open a detail screen; for any
        // other type a child click does nothing. The index i points into dataTuya, the filtered
        // list, so the extras come from the row as shown.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (Common.getParam(this@CurtainListActivity, "lightingType").equals("wangyue")) {
                //  wangyue
                val intent = Intent(
                    this@CurtainListActivity,
                    WYCurtainActivity::class.java
                )
                // The device's SaaS id is passed under the key getawaySn, next to the name and id.
                intent.putExtra("getawaySn", dataTuya[i].getDeviceSaasId())
                intent.putExtra("name", dataTuya[i].getDeviceName())
                intent.putExtra("id", dataTuya[i].getDeviceId())
                this@CurtainListActivity.startActivity(
                    intent
                )

            }
        }

        // A long press on a child opens the removal dialog for that row, and the lambda returns
        // true to report the long click as handled.
        adapter.setOnItemChildLongClickListener { adapter, view, i ->
            var data = dataTuya.get(i)
            val poistion = i
            showDialog(data, 2, poistion)
            true
        }

        // Rebuilds dataTuya from dataTuya1 after every edit. With empty text, the status filter
        // applies when isonline is not 0, and the type filter applies when istype is not 0. With
        // text, names must contain it and the status filter still applies.
        findViewById<EditText>(R.id.edt_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().equals("")) {
                    dataTuya.clear()
                    if (isonline != 0) {
                        if (istype != 0) {
                            // Example: with isonline 2, only devices whose status is exactly
                            // "offline" are kept. Any other status string matches neither 1 nor 2
                            // and shows only under 0.
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceStatus() ==
                                        (if (isonline == 1) "normal" else "offline")
                                }
                                .filter { x -> x.getDeviceType().contains(istype1) }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceStatus() ==
                                        (if (isonline == 1) "normal" else "offline")
                                }
                                .collect(Collectors.toList()))
                        }
                    } else {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceType().contains(istype1) }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1)
                        }
                    }

                    adapter.notifyDataSetChanged()
                    noData()
                } else {
                    // Matching uses String.contains, so "ab" finds "cab" but not "AB", and the
                    // result keeps dataTuya1's order.
                    dataTuya.clear()

                    if (isonline != 0) {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceStatus() ==
                                        (if (isonline == 1) "normal" else "offline")
                                }
                                .filter { x -> x.getDeviceName().contains(s.toString()) }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceStatus() ==
                                        (if (isonline == 1) "normal" else "offline")
                                }
                                .filter { x -> x.getDeviceName().contains(s.toString()) }
                                .collect(Collectors.toList()))
                        }
                    } else {
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceName().contains(s.toString()) }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceName().contains(s.toString()) }
                                .collect(Collectors.toList()))
                        }
                    }

                    adapter.notifyDataSetChanged()
                    noData()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Opens a three-row popup. Row 0 keeps all devices, row 1 keeps "normal", and row 2 or any
        // other index keeps "offline", each combined with the current name text. The label text
        // and color are then updated, and isonline is stored so later text edits reuse the choice.
        findViewById<TextView>(R.id.view11).setOnClickListener {

            selectPopup =
                SelectPopup(this, { adapter, view, arg2 ->

                    if (arg2 == 0) {
                        dataTuya.clear()

                        isonline = 0
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        }
                        findViewById<TextView>(R.id.view11).text = "全部"
                        findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                this@CurtainListActivity,
                                R.color.black
                            )
                        )

                        noData()
                        adapter.notifyDataSetChanged()
                    } else if (arg2 == 1) {
                        dataTuya.clear()

                        isonline = 1
                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceStatus() == "normal" }
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceStatus() == "normal" }
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        }
                        findViewById<TextView>(R.id.view11).text = "在线"
                        findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                this@CurtainListActivity,
                                R.color.green
                            )
                        )

                        noData()
                        adapter.notifyDataSetChanged()
                    } else {
                        dataTuya.clear()

                        if (istype != 0) {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceStatus() == "offline" }
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        } else {
                            dataTuya.addAll(dataTuya1.stream()
                                .filter { x -> x.getDeviceStatus() == "offline" }
                                .filter { x ->
                                    x.getDeviceName()
                                        .contains(findViewById<EditText>(R.id.edt_name).text.toString())
                                }
                                .collect(Collectors.toList()))
                        }

                        // isonline is set after the list is rebuilt in this branch; the filter
                        // above does not read it, so the order has no effect.
                        isonline = 2
                        findViewById<TextView>(R.id.view11).text = "离线"
                        findViewById<TextView>(R.id.view11).setTextColor(
                            ContextCompat.getColor(
                                this@CurtainListActivity,
                                R.color.red
                            )
                        )

                        noData()
                        adapter.notifyDataSetChanged()
                    }
                })


            // A new SelectPopup is created on each tap and anchored to view11.
            selectPopup!!.show(findViewById<TextView>(R.id.view11))

        }


        storePage()
        search()

    }

    /**
     * Shows lay_nodata and hides the grid when dataTuya is empty, and does the reverse otherwise.
     * If either view is not found, nothing changes.
     */
    fun noData() {
        if (null != findViewById<LinearLayout>(R.id.lay_nodata)
            && null != findViewById<RecyclerView>(R.id.recyclerView)
        ) {

            if (dataTuya.size == 0) {
                (findViewById<LinearLayout>(R.id.lay_nodata))
                    .visibility = View.VISIBLE
                (findViewById<RecyclerView>(R.id.recyclerView))
                    .visibility = View.GONE
            } else {
                (findViewById<LinearLayout>(R.id.lay_nodata))
                    .visibility = View.GONE
                (findViewById<RecyclerView>(R.id.recyclerView))
                    .visibility = View.VISIBLE
            }
        }

    }

    /**
     * Pull-to-refresh reloads the full list through search(), with no filter reapplied.
     */
    override fun onRefresh() {
        search()
    }

    /**
     * Requests up to 2000 devices on page 0 with type "103" for the saved departmentId, leaving
     * name, onLine and roomId empty, so filtering happens on the phone. On success both lists are
     * replaced, and dataTuya is unfiltered even if edt_name or the status label still show a
     * filter. On a failed body, only a toast appears. Either way the spinner stops, the
     * placeholder updates and isloading is cleared.
     */
    fun search() {
        try {
            // Set before the request, so title taps are ignored until one of the callbacks clears
            // it.
            isloading = true
            var value9 = Common.getParam(this, "departmentId")

            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            var params = JSONObject()
            params.put("curPage", 0)
            params.put("name", "")
            params.put("pageSize", 2000)
            params.put("onLine", "")
            params.put("roomId", "")
            params.put("type", "103")
            params.put("storeId", value9)


            // .tag(this) labels the request with this activity, which OkGo uses to cancel requests
            // by tag.
            OkGo.post<ServerResponse<List<LightDevData.DataBean>>>("https://www.tools-server.example/api/lighting/device/getList")
                .tag(this)
                .upJson(params)
                .execute(object :
                    JsonCallback<ServerResponse<List<LightDevData.DataBean>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {

                        if (null != response) {
                            // When the server reports failure, its returnErrMsg is shown and both
                            // lists keep their previous content.
                            if (response.body().returnSuccess) {
                                dataTuya.clear()
                                dataTuya1.clear()

                                // The same response list fills both, so dataTuya and dataTuya1
                                // start equal but remain separate lists.
                                dataTuya.addAll(response.body().data)

                                dataTuya1.addAll(response.body().data)


                                adapter.notifyDataSetChanged()

                            } else
                                PhoneInfoUtils.showToast(
                                    response.body().returnErrMsg,
                                    false
                                )

                        }
                        // Stops the spinner whether or not the body reported success.
                        if (null != findViewById<SwipeRefreshLayout>(R.id.refreshLayout)) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing = false
                            }
                        }
                        noData()
                        isloading = false
                    }

                    // On failure the previous lists are kept, and the exception message is toasted
                    // when a response object is present.
                    override fun onError(response: Response<ServerResponse<List<LightDevData.DataBean>>>?) {
                        if (null != response)
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        noData()
                        isloading = false
                        if (null != findViewById<SwipeRefreshLayout>(R.id.refreshLayout)) {
                            if (findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(
                                    R.id.refreshLayout
                                ).isRefreshing = false
                            }
                        }

                    }
                })
        } catch (e: Exception) {
            // Only exceptions raised while building and starting the request land here; the
            // callbacks run later and are outside this try.
            e.printStackTrace()
        }
    }



    /**
     * Sends a data-point command for device s. dpCode names the point and open becomes the boolean
     * dpValue, with dnames wrapped in a one-element JSON array and the saved departmentId as
     * storeId. A success changes nothing in the list; only an error shows a toast.
     */
    private fun offonlin(open: Boolean, s: String, code: String, dnames: String) {

        try {
            var params = JSONObject()
            var array = JSONArray()
            array.put(dnames)
            var value9 = Common.getParam(this, "departmentId")
            params.put("deviceId", s)
            params.put("dpCode", code)
            params.put("dpValue", open)
            params.put("dnames", array)
            params.put("storeId", value9)
            OkGo.post<ServerResponse<Any>>("https://www.tools-server.example/api/lighting/device/dps")
                .tag(this)
                .upJson(params)
                .execute(object : JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {


                    }

                    override fun onError(response: Response<ServerResponse<Any>>?) {

                        if (null != response) {
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores available to this activity, loaded by storePage() and handed to TopMiddlePopup as its
     * rows.
     */
    var storePageList: MutableList<storePage> = mutableListOf()

    /**
     * Reloads storePageList from CommonUtil and finds the entry whose id equals the saved
     * departmentId. It rewrites that entry's id, name and hkGroupId, marks it and puts its name in
     * the title. If no id matches, nothing is marked and the title keeps its text. Unlike the
     * popup, this method writes neither projectId nor lightingType.
     */
    private fun storePage() {
        storePageList.clear()
        storePageList.addAll(CommonUtil.getstorePageList(this))

        if (storePageList.size > 0) {
            var value = Common.getParam(this, "departmentId")

            for (i in 0..storePageList.size - 1) {
                // The saved departmentId is a string and is converted with toInt() for the
                // comparison, so "12" matches the entry with id 12.
                if (value.toInt() == storePageList[i].id) {
                    Common.setUserParam(this, "departmentId", storePageList[i].id.toString())
                    Common.setUserParam(this, "departmentName", storePageList[i].name)
                    Common.setUserParam(this, "hkGroupId", storePageList[i].hkGroupId)
                    // This inner i shadows the loop index; once this loop ends, i below is the
                    // matching outer index again.
                    for (i in storePageList.indices) {
                        storePageList[i].checkFlag = false
                    }

                    storePageList[i].checkFlag = true

                    findViewById<TextView>(R.id.title_centre).text = storePageList[i].name
                }
            }
        } else {
            // With no stores a toast is shown, and initView() still calls search() with whatever
            // departmentId is saved.
            showToast("暂无店铺", false)
        }
    }


    /**
     * Kept so the next title tap can close the popup it opened.
     */
    var topMiddlePopup: TopMiddlePopup? = null


    /**
     * Builds the remove-device confirmation for data, whose row index in dataTuya is poistion. The
     * right button calls DelDevice and, on a success body, removes the row from both lists; the
     * left button just closes the dialog. flag only decides which of tv and input is visible.
     */
    private fun showDialog(data: LightDevData.DataBean, flag: Int, poistion: Int) {
        val dialog = AlertDialog.Builder(this).create()
        val view: View = layoutInflater.inflate(R.layout.custom_dialog_reject_plan, null)
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)


        // show() is skipped while the activity is finishing, but the window attributes below are
        // still set.
        if (!isFinishing) {
            dialog.show()
        }
        val display: Display = windowManager.defaultDisplay
        val width: Int = display.width
        val params: WindowManager.LayoutParams? = dialog.getWindow()?.getAttributes()
        // Pads get a fixed 900 px width; phones get five sixths of the display width, e.g. 1080 -
        // 1080/6 = 900 px.
        if (CommonUtil.isPad(this)) {
            params!!.width = 900
        } else {
            params!!.width = width - width / 6
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params!!.gravity = Gravity.CENTER
        dialog.getWindow()?.setAttributes(params)
        val tv_message: TextView = view.findViewById(R.id.tv_message)
        val tv: TextView = view.findViewById(R.id.tv)
        val input: EditText = view.findViewById(R.id.edt_content)
        tv_message.text = "移除设备"
        input.visibility = View.GONE
        tv.setVisibility(View.VISIBLE)
        tv.setText("是否移除此设备？");
        val tx_left: TextView = view.findViewById(R.id.splash_dialog_left)
        val tx_right: TextView = view.findViewById(R.id.splash_dialog_right)
        tx_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                try {

                    // sid is the saved departmentId and did is the device id. The name is
                    // URL-encoded as UTF-8 and placed between literal brackets in dnames.
                    OkGo.get<ServerResponse<Any>>("https://www.tools-server.example/api/lighting/device/DelDevice?sid=" + Common.getParam(
                        this@CurtainListActivity,
                        "departmentId"
                    ) + "&did=" + data.getDeviceId() + "&dnames=[" + URLEncoder.encode("${data.getDeviceName()}", "UTF-8") + "]")
                        .tag(this@CurtainListActivity)
                        .execute(object : JsonCallback<ServerResponse<Any>>() {
                            override fun onSuccess(response: Response<ServerResponse<Any>>?) {

                                if (null != response) {
                                    // The dialog closes, and the row is removed by index from
                                    // dataTuya and by equality from dataTuya1, so a later filter
                                    // does not bring it back; noData() is not called here. A body
                                    // with returnSuccess false leaves the dialog open and shows no
                                    // message.
                                    if (response.body().returnSuccess) {
                                        showToast("设备移除成功", false)
                                        dialog.dismiss()
                                        dataTuya.removeAt(poistion)
                                        dataTuya1.remove(data)
                                        adapter.notifyDataSetChanged()
                                    }

                                }
                            }

                            // On failure the dialog closes and the exception message is shown as a
                            // toast.
                            override fun onError(response: Response<ServerResponse<Any>>?) {

                                dialog.dismiss()
                                PhoneInfoUtils.showToast(response!!.exception.message, false)

                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        tx_left.setOnClickListener {
            dialog.dismiss()
        };
        // flag 1 shows the input field, any other value shows the message text
        when (flag) {
            1 -> {
                input.visibility = View.VISIBLE
                tv.visibility = View.GONE
            }

            2 -> {
                tv.visibility = View.VISIBLE
                input.visibility = View.GONE
            }


            else -> {
                tv.visibility = View.VISIBLE
                input.visibility = View.GONE
            }
        }
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background is
        // drawn behind the dialog content.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Nothing to do here, because initView() already starts loading the stores and devices.
     */
    override fun initData() {

    }
}
