/*
 * Shows and controls one switch-type lighting device whose serial, id, room, type and name arrive
 * as intent extras. Loading runs as a chain: the scene list, then the schedule list, then the
 * device detail, so both lists are ready for resolving button rule names when the detail builds
 * the screen. A device with one button gets a single toggle that posts a command and reverts on
 * failure. A device with more buttons gets one SwitchFragment per button in a tabbed pager. The
 * per-button types, relays and specs arrays from the detail are shared state: delete and the
 * sticky EventBus handler change the current tab's slot, then save posts all three arrays back.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.garlario.tools.R
import com.garlario.tools.adapter.SwitchPagerAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_switchwydevice_control.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class SwithWYDeviceControlActivity : BaseActivity(){
    /**
     * Device serial sent as the sid query parameter of the detail request and forwarded to
     * WYOtherDevInfoActivity; filled from the intent in initView.
     */
    var getawaySn = ""
    /**
     * Schedule list filled by buildData; getdetail searches it by ruleId for buttons whose
     * specsType is 2.
     */
    var data: MutableList<scheduleItem> = ArrayList()
    /**
     * Scene list filled by scene1; getdetail searches it by ruleId for type-4 buttons with any
     * other specsType.
     */
    var scensdata: MutableList<sceneItem> = ArrayList()
    var name = ""
    var id = ""
    var storeId = ""
    /**
     * Per-button arrays are null until getdetail takes the multi-button branch, so delete and save
     * can only run after that branch has filled them.
     */
    var types: IntArray? = null
    /**
     * Filled from the detail's relaysButtons field, not its relays field; save sends it back
     * unchanged.
     */
    var relays: IntArray? = null
    var specs: IntArray? = null
    var specsType: IntArray? = null
    var istype = ""
    var roomId = ""
    /**
     * Built in initView and shown by save; it cannot be cancelled, so it stays up until the
     * settings request answers.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_switchwydevice_control
    }


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        var color = ContextCompat.getColor(this@SwithWYDeviceControlActivity, R.color.status)
        StatusBarUtil.setColor(this@SwithWYDeviceControlActivity, color)
        title_centre.text = "设备名称"
        title_left.setOnClickListener {
            finish()
        }
        iv_map_nearby.visibility = View.VISIBLE
        iv_map_nearby.setImageResource(R.drawable.icon_backup)
        iv_map_nearby.setOnClickListener {
            startActivity(Intent(this@SwithWYDeviceControlActivity, WYOtherDevInfoActivity::class.java).apply {
                putExtra("getawaySn", getawaySn)
                putExtra("id", id)
                putExtra("roomId", roomId)
                putExtra("istype", istype)
                putExtra("name", name)
            })
        }


        loadingDialog = LoadingDialog.Builder(this@SwithWYDeviceControlActivity)
            .setMessage("正在请求...")
            .setCancelable(false).create()

        // Registering delivers any pending sticky List<UniData.LedBean> to onMessageEvent at once.
        // types is still null then, so the guard sees size 0, skips the edit and still clears
        // sticky events.
        EventBus.getDefault().register(this@SwithWYDeviceControlActivity)
        // The lambda reads roomId when clicked, so it gets the value assigned from the intent a
        // few lines below.
        tv_login.setOnClickListener {
            startActivity(
                Intent(this@SwithWYDeviceControlActivity, SwitchSetActivity::class.java).putExtra(
                    "roomId",
                    roomId
                )
            )
        }
        // Each of these five extras is force-unwrapped, so starting this activity without any one
        // of them throws a NullPointerException during initView.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        istype = intent.getStringExtra("istype")!!
        // Kept for getdetail and save, while the list and control requests read departmentId again
        // themselves.
        storeId = Common.getParam(this, "departmentId")
        title_centre.text = name

        // Starts the chain scene1 → buildData → getdetail, which fills scensdata and data before
        // the detail resolves rule names.
        scene1()
        // The toggle has already changed when the click arrives, so control sends the new checked
        // state.
        switch_btn.setOnClickListener {
            control()
        }
    }

    /**
     * Assigned only in getdetail's multi-button branch.
     */
    private lateinit var mAdapter: SwitchPagerAdapter
    /**
     * Index k in mFragments and titles matches button k and tab k, so tabLayout.currentTab picks
     * the fragment to update.
     */
    var mFragments = arrayListOf<SwitchFragment>()
    val titles = ArrayList<String>()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@SwithWYDeviceControlActivity)
    }

    /**
     * Fetches the device detail and chooses between the single-toggle layout and the per-button
     * pager.
     */
    fun getdetail() {
        OkGo.get<ServerResponse<deviceItemNew>>("https://www.vendor-host.example/api/lighting/device/getDetail?sid=$getawaySn&storeId=$storeId")
            .tag(this)
            .execute(object : JsonCallback<ServerResponse<deviceItemNew>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNew>>) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            // With exactly one button, the toggle is shown and checked when
                            // relays[0] is non-zero. For example, relays [0] leaves it unchecked
                            // and [1] checks it.
                            if (response.body().data.buttonTypes!!.size == 1) {
                                switch_btn.visibility = View.VISIBLE
                                tv_login.visibility = View.GONE
                                if (response.body().data.relays!![0] == 0) {
                                    switch_btn.isChecked = false
                                } else {
                                    switch_btn.isChecked = true

                                }
                            } else {
                                // Cleared first so a repeated detail load rebuilds the pages
                                // instead of appending to them.
                                mFragments.clear()
                                titles.clear()
                                for (k in 0 until response.body().data.buttonTypes!!.size) {
                                    var ruleName = ""
                                    // Only type-4 buttons get a rule name: specs[k] is matched
                                    // against ruleId in the schedule list (specsType 2) or the
                                    // scene list. The last match wins, and no match leaves "". For
                                    // example, types [1,4], specsType [0,2], specs [0,12] labels
                                    // button 2 with the schedule whose ruleId is "12".
                                    if (response.body().data.buttonTypes!![k] == 4) {
                                        if (response.body().data.specsType!![k] == 2) {
                                            for (j in data.indices) {
                                                if (response.body().data.specs!![k] == data[j].ruleId.toInt()) {
                                                    ruleName = data[j].name
                                                }
                                            }
                                            mFragments.add(
                                                SwitchFragment.newInstance(
                                                    response.body().data.buttonTypes!![k],
                                                    ruleName, this@SwithWYDeviceControlActivity
                                                )
                                            )
                                        } else {
                                            for (j in scensdata.indices) {
                                                if (response.body().data.specs!![k] == scensdata[j].ruleId
                                                        .toInt()
                                                ) {
                                                    ruleName = scensdata[j].name
                                                }
                                            }

                                            for (j in scensdata.indices) {
                                                if (response.body().data.specs!![k] == scensdata[j].ruleId
                                                        .toInt()
                                                ) {
                                                    ruleName = scensdata[j].name
                                                }
                                            }
                                            mFragments.add(
                                                SwitchFragment.newInstance(
                                                    response.body().data.buttonTypes!![k],
                                                    ruleName, this@SwithWYDeviceControlActivity
                                                )
                                            )
                                        }
                                    } else {
                                        mFragments.add(
                                            SwitchFragment.newInstance(
                                                response.body().data.buttonTypes!![k],
                                                "", this@SwithWYDeviceControlActivity
                                            )
                                        )
                                    }
                                    // Each tab title is the fixed prefix plus a 1-based index,
                                    // giving one title per button.
                                    titles.add("按键" + (k + 1).toString())
                                }
                                // The selected tab is read before the adapter is replaced and
                                // restored afterwards, so a reload keeps the same button selected.
                                val currentTab = tabLayout.currentTab
                                // These arrays are kept as live state; delete and onMessageEvent
                                // change them in place and save sends them whole.
                                types = response.body().data.buttonTypes!!
                                relays = response.body().data.relaysButtons!!
                                specsType = response.body().data.specsType!!
                                specs = response.body().data.specs!!
                                mAdapter = SwitchPagerAdapter(
                                    supportFragmentManager,
                                    mFragments,
                                    titles
                                )
                                viewPager.adapter = mAdapter
                                tabLayout.setViewPager(
                                    viewPager,
                                    titles.toTypedArray()
                                )
                                tabLayout.currentTab = currentTab
                            }
                        }
                    }
                }

                // Only shows the error; the layout keeps whatever it showed before.
                override fun onError(response: Response<ServerResponse<deviceItemNew>>) {
                    PhoneInfoUtils.showToast(response.exception.message, false)
                }


            })
    }

    /**
     * Loads the schedule list (page "0", size "1500", sent as strings) for the stored department,
     * then calls getdetail.
     */
    private fun buildData() {
        try {
            var departmentId = Common.getParam(this@SwithWYDeviceControlActivity, "departmentId")
            var jsonobject = JSONObject()
            jsonobject.put("name", "")
            jsonobject.put("roomId", JSONArray())
            jsonobject.put("curPage", "0")
            jsonobject.put("pageSize", "1500")
            jsonobject.put("storeId", departmentId)
            OkGo.post<ServerResponse<List<scheduleItem>>>("https://www.vendor-host.example/api/lighting/schedule/getYjList")
                .tag(this)
                .upJson(jsonobject)
                .execute(object :
                    JsonCallback<ServerResponse<List<scheduleItem>>>() {
                    // Every outcome calls getdetail: a non-empty list, an empty or null list, and
                    // a returnSuccess of false. Only in the first case does the detail get
                    // schedule names.
                    override fun onSuccess(response: Response<ServerResponse<List<scheduleItem>>>) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // data is emptied even when the new list is empty, so no stale
                                // names from an earlier load remain.
                                data.clear()
                                if (response.body().data != null && !response.body().data.isEmpty()) {
                                    data.addAll(response.body().data)
                                    getdetail()
                                } else {
                                    getdetail()
                                }
                            } else {
                                getdetail()
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<scheduleItem>>>) {
                        if (response != null) {
                            getdetail()
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })
        } catch (e: Exception) {
            // The catch covers only building and queuing the request; callback errors go to
            // onError instead.
            e.printStackTrace()
        }
    }

    /**
     * Loads the scene list (page 0, size 1500 as numbers) for the stored department, then hands on
     * to buildData.
     */
    private fun scene1() {
        try {
            var departmentId = Common.getParam(this@SwithWYDeviceControlActivity, "departmentId")
            var jsonobject = JSONObject()
            jsonobject.put("curPage", 0)
            jsonobject.put("name", "")
            jsonobject.put("pageSize", 1500)
            jsonobject.put("storeId", departmentId)
            OkGo.post<ServerResponse<List<sceneItem>>>("https://www.vendor-host.example/api/lighting/scene/getList")
                .tag(this)
                .upJson(jsonobject)
                .execute(object :
                    JsonCallback<ServerResponse<List<sceneItem>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<sceneItem>>>) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // Cleared before filling, so a null or empty response leaves
                                // scensdata empty.
                                scensdata.clear()
                                if (response.body().data != null && !response.body().data.isEmpty()) {
                                    scensdata.addAll(response.body().data)
                                }
                                // buildData runs when the scene list call reports success or
                                // errors. On returnSuccess false, neither schedules nor the
                                // device detail are loaded.
                                buildData()
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<sceneItem>>>) {
                        // A failed scene request still continues the chain, so schedules and
                        // detail load without scene names.
                        buildData()
                        PhoneInfoUtils.showToast(response.exception.message, false)
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the single-toggle command: dpCode "0", the device id, dpValue "1" when checked and "0"
     * otherwise, a dnames array holding only the device name, and buttonType 1.
     */
    fun control() {
        try {
            var jsonObject = JSONObject()
            var departmentId = Common.getParam(this@SwithWYDeviceControlActivity, "departmentId")
            var tempjson = JSONArray()
            jsonObject.put("dpCode", "0")
            tempjson.put(name)
            jsonObject.put("deviceId", id)
            if (switch_btn.isChecked) {
                jsonObject.put("dpValue", "1")
            } else {
                jsonObject.put("dpValue", "0")
            }
            jsonObject.put("dnames", tempjson)
            jsonObject.put("buttonType", 1)
            jsonObject.put("storeId", departmentId)
            // The state that was sent is captured here, so both failure paths set the toggle to
            // its opposite, the state before the click.
            val checked = switch_btn.isChecked

            OkGo.post<ServerResponse<Any>>("https://www.vendor-host.example/api/lighting/device/dps")
                .tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<Any>>() {
                    // A transport error restores the previous toggle state and shows the exception
                    // message.
                    override fun onError(response: Response<ServerResponse<Any>>?) {
                        switch_btn.isChecked = !checked
                        PhoneInfoUtils.showToast(response?.exception?.message, false)
                    }

                    // A success response carrying returnSuccess false also restores the previous
                    // state; a true result leaves the toggle as the user set it.
                    override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                        if (response != null && !response.body().returnSuccess) {
                            switch_btn.isChecked = !checked
                            PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the current tab's button by setting its type to 1 and its spec to 0, then saves with
     * an empty name. Needs types and specs to be filled by getdetail first.
     */
    fun delete() {
        types!![tabLayout.currentTab] = 1
        specs!![tabLayout.currentTab] = 0
        save(1, "")
    }

    /**
     * Posts the full types, relays and specs arrays with id, storeId and roomId. The type and name
     * given here are used only after success, to update the current tab's fragment.
     */
    private fun save(type: Int, name: String) {
        try {
            loadingDialog.show()
            var tempjson = JSONArray()
            // Each array is copied element by element in index order, so position i in the request
            // still means button i.
            for (i in 0 until types!!.size) {
                tempjson.put(types!![i])
            }
            var relaysjson = JSONArray()
            for (i in 0 until relays!!.size) {
                relaysjson.put(relays!![i])
            }
            var specsjson = JSONArray()
            for (i in 0 until specs!!.size) {
                specsjson.put(specs!![i])
            }
            var jsonObject = JSONObject()
            jsonObject.put("id", id)
            jsonObject.put("storeId", storeId)
            jsonObject.put("roomId", roomId)
            jsonObject.put("types", tempjson)
            jsonObject.put("relays", relaysjson)
            jsonObject.put("specs", specsjson)
            OkGo.post<ServerResponse<Any>>("https://www.vendor-host.example/api/lighting/device/wyButtonsSetting")
                .tag(this)
                .upJson(jsonObject)
                .execute(object :
                    JsonCallback<ServerResponse<Any>>() {
                    override fun onSuccess(response: Response<ServerResponse<Any>>) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                // The fragment is chosen by the tab selected when the response
                                // arrives, and only after the server accepts the settings.
                                mFragments[tabLayout.currentTab].setswitchId(type, name)
                            } else {
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }
                                PhoneInfoUtils.showToast(response.body().returnErrMsg, false)
                            }
                        }
                    }

                    // On error the dialog is closed and the exception message shown; the fragment
                    // is not updated.
                    override fun onError(response: Response<ServerResponse<Any>>) {
                        if (response != null) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            PhoneInfoUtils.showToast(response.exception.message, false)
                        }
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Receives a picked rule as a sticky list on the main thread. The first element's ruleId
     * becomes the current button's spec, with type 4, and its name goes to save for the fragment.
     * For example, with three buttons and tab 1 selected, types[1] becomes 4 and specs[1] becomes
     * that ruleId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun onMessageEvent(data: List<UniData.LedBean>) {
        // Skips the edit when the list is empty or when the selected tab has no slot; a null types
        // counts as size 0.
        if (!data.isEmpty() && tabLayout.currentTab < (types?.size ?: 0)) {
            types!![tabLayout.currentTab] = 4
            specs!![tabLayout.currentTab] = data[0].ruleId.toInt()
            save(4, data[0].name)

        }
        // Every sticky event on the default bus is removed, of any type, so this list is not
        // delivered again on a later registration.
        EventBus.getDefault().removeAllStickyEvents()
    }
}
