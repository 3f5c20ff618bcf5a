/*
 * Shows the curtains bound to one curtain gateway and lets the user ask the server to sync them.
 * initView reads the gateway's extras, wires the buttons and attaches the list. initData then
 * loads the gateway detail through getdetail, which fills dataTuya and the found-device count. The
 * sync button starts disabled and is enabled only when that detail lists no curtains or when a
 * sync attempt fails; a click runs getDevices, whose successful reply schedules getdetail again.
 * Both requests send the gateway serial, plus the departmentId parameter read through Common as
 * storeId.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.VacAdapter1
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.Vac
import com.garlario.tools.bean.deviceItemNewair
import com.garlario.tools.bean.storePage
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.PhoneInfoUtils
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.garlario.tools.view.RecyclerViewNoBugLinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

//同步窗帘网关下的窗帘
class WYCurtainGateWayActivity : BaseActivity() {
    lateinit var adapter: VacAdapter1
    lateinit var loadingDialog: LoadingDialog
    var getawaySn: String = ""
    var name: String = ""
    var id: String = ""
    var istype: String = ""
    var roomId: String = ""
    /**
     * Holds the curtains shown in the list. The same object is handed to the adapter below, so
     * getdetail clears and refills it in place instead of assigning a new list.
     */
    val dataTuya: MutableList<Vac> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        loadingDialog = LoadingDialog.Builder(this)
            .setMessage("加载中...").setCancelable(true).create()
        // Each of these extras is asserted non-null with !!, so starting this screen without any
        // one of them throws here.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        istype = intent.getStringExtra("istype")!!
        roomId = intent.getStringExtra("roomId")!!

        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)
        // Opens WYOtherDevInfoActivity with the same five extras this screen received.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            startActivity(Intent(this, WYOtherDevInfoActivity::class.java).apply {
                putExtra("getawaySn", getawaySn)
                putExtra("id", id)
                putExtra("roomId", roomId)
                putExtra("istype", istype)
                putExtra("name", name)
            })
        }
        findViewById<TextView>(R.id.title_centre).text = "同步窗帘"
        findViewById<TextView>(R.id.devname).text = "窗帘网关名称:" + name
        findViewById<TextView>(R.id.add_air).text = "点击同步窗帘"
        // The button stays disabled until getdetail reports zero curtains, so a gateway that
        // already lists curtains cannot be synced from here.
        findViewById<TextView>(R.id.add_air).isClickable = false
        findViewById<TextView>(R.id.add_air).isEnabled = false
        findViewById<TextView>(R.id.add_air).setOnClickListener {
            // The size check repeats that rule for clicks. Disabling before the request keeps a
            // second tap from starting another sync while one is pending.
            if (dataTuya.size == 0) {
                findViewById<TextView>(R.id.add_air).isClickable = false
                findViewById<TextView>(R.id.add_air).isEnabled = false
                getDevices()
            }
        }
        //设备列表
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            RecyclerViewNoBugLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecorationNew(5)
        )
        adapter = VacAdapter1(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun initData() {
        getdetail()
    }

    /**
     * 同步网关下的窗帘设备
     */

    fun getDevices() {
        loadingDialog.show()
        try {
            // The local name holds the departmentId value sent as storeId and shadows the gateway
            // name field.
            val name = Common.getParam(this@WYCurtainGateWayActivity, "departmentId")
            OkGo.get<ServerResponse<List<storePage>>>("https://www.device-portal.example/api/lighting/device/wySyncCurtain?sn=${getawaySn}&storeId=${name}")
                .tag(this@WYCurtainGateWayActivity)
                .execute(object : JsonCallback<ServerResponse<List<storePage>>>() {
                    override fun onSuccess(response: Response<ServerResponse<List<storePage>>>?) {
                        // A null response is handled the same way as a reply whose returnSuccess
                        // is false.
                        if (response != null && response.body().returnSuccess) {
                            showToast("同步成功", false)
                            // One second after a successful sync the detail is reloaded, which
                            // refreshes the count and the list. On an unsuccessful reply nothing
                            // is reloaded and the button is enabled again.
                            findViewById<TextView>(R.id.devname).postDelayed({
                                getdetail()
                            }, 1000)
                        } else {
                            findViewById<TextView>(R.id.add_air).isClickable = true
                            findViewById<TextView>(R.id.add_air).isEnabled = true
                        }
                        // The dialog is dismissed on every reply, whatever the outcome.
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                    override fun onError(response: Response<ServerResponse<List<storePage>>>?) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // Re-enabling here lets the user retry after a network or parse failure.
                        // The message comes from the response's exception, and the response is
                        // asserted non-null.
                        findViewById<TextView>(R.id.add_air).isClickable = true
                        findViewById<TextView>(R.id.add_air).isEnabled = true
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                    }
                })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the gateway detail and replaces the curtain list with its vac entries. It runs from
     * initData and again one second after each successful sync. For example, a reply with three
     * curtains sets the count to 3, refills the list and leaves the sync button disabled, while a
     * reply with none sets the count to 0 and enables the button.
     */
    fun getdetail() {
        val name = Common.getParam(this@WYCurtainGateWayActivity, "departmentId")
        OkGo.get<ServerResponse<deviceItemNewair>>("https://www.device-portal.example/api/lighting/device/getDetail?sid=${getawaySn}&storeId=${name}")
            .tag(this@WYCurtainGateWayActivity)
            .execute(object : JsonCallback<ServerResponse<deviceItemNewair>>() {
                override fun onSuccess(response: Response<ServerResponse<deviceItemNewair>>?) {
                    if (response != null) {
                        if (response.body().returnSuccess) {
                            findViewById<TextView>(R.id.num).text =
                                "搜索到设备:${response.body().data.vac.size}"
                            // Clearing first keeps a reload from appending the same curtains
                            // twice.
                            dataTuya.clear()
                            dataTuya.addAll(response.body().data.vac)
                            if (dataTuya.size == 0) {
                                findViewById<TextView>(R.id.add_air).isClickable = true
                                findViewById<TextView>(R.id.add_air).isEnabled = true
                            }
                            // notifyDataSetChanged redraws the list from the refilled dataTuya,
                            // including when it has become empty.
                            adapter.notifyDataSetChanged()
                        } else {
                            // An unsuccessful reply shows a message and does not load again.
                            showToast("加载失败", false)
                        }
                    }
                }

                override fun onError(response: Response<ServerResponse<deviceItemNewair>>?) {
                    // A network or parse error shows its message and does not load again.
                    PhoneInfoUtils.showToast(response?.exception?.message, false)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_addwyair
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
