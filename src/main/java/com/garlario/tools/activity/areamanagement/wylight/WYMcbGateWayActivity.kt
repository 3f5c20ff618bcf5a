/*
 * Shows the devices listed under one gateway and lets the user ask the server to sync them.
 * initView reads the gateway's values from the Intent and wires up the title bar, the sync button
 * and the list. initData then calls getdetail, whose device list refills dataTuya, the list the
 * adapter also holds. The sync button starts disabled and is turned on only when a detail load
 * returns no devices or a sync request fails. After a successful sync, getdetail runs again one
 * second later, so the count and the list refresh from the server.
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
import com.garlario.tools.adapter.VacAdapter2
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

class WYMcbGateWayActivity : BaseActivity() {
    /**
     * Gateway serial, sent as sn in the sync request and as sid in the detail request; initView
     * sets it from the Intent.
     */
    var getawaySn = ""
    var name = ""
    var id = ""
    var roomId = ""

    var istype = ""
    /**
     * Backing list handed to VacAdapter2; getdetail clears and refills this same instance so the
     * adapter keeps its reference, and its size decides whether a tap on the sync button does
     * anything.
     */
    val dataTuya: MutableList<Vac> = ArrayList()
    lateinit var adapter: VacAdapter2
    lateinit var loadingDialog: LoadingDialog

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status)) // 设置颜色
        findViewById<ImageView>(R.id.title_left).setOnClickListener { finish() }
        val builder = LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
        loadingDialog = builder.create()
        // Each of the five extras is asserted non-null, so a launching Intent that lacks any of
        // them makes this screen throw here.
        getawaySn = intent.getStringExtra("getawaySn")!!
        name = intent.getStringExtra("name")!!
        id = intent.getStringExtra("id")!!
        roomId = intent.getStringExtra("roomId")!!
        istype = intent.getStringExtra("istype")!!
        findViewById<TextView>(R.id.title_centre).text = "同步空开"
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)
        // The backup icon opens WYOtherDevInfoActivity and passes along the same five values read
        // above.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            val intent = Intent(this, WYOtherDevInfoActivity::class.java)
            intent.putExtra("getawaySn", getawaySn)
            intent.putExtra("id", id)
            intent.putExtra("roomId", roomId)
            intent.putExtra("istype", istype)
            intent.putExtra("name", name)
            startActivity(intent)

        }

        findViewById<TextView>(R.id.devname).text = "空开网关名称:$name"
        findViewById<TextView>(R.id.add_air).text = "点击同步空开"
        // Kept off until getdetail reports zero devices, so sync cannot be tapped before the first
        // detail result arrives.
        findViewById<TextView>(R.id.add_air).isClickable = false
        findViewById<TextView>(R.id.add_air).isEnabled = false

        findViewById<TextView>(R.id.add_air).setOnClickListener {
            // Sync runs only while no devices are listed. The button is disabled before the
            // request so extra taps cannot start a second sync, and a failed sync or a later
            // empty detail result turns it back on.
            if (dataTuya.size == 0) {
                findViewById<TextView>(R.id.add_air).isClickable = false
                findViewById<TextView>(R.id.add_air).isEnabled = false
                getDevices()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5))
        // getdetail's callback calls notifyDataSetChanged on this lateinit adapter, so it has to
        // be assigned before that response arrives.
        adapter = VacAdapter2(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun initData() {
        getdetail()

    }

    fun getDevices() {
        loadingDialog.show()

        try {
            // The departmentId stored through Common is sent as storeId, the same way getdetail
            // sends it.
            val departCode = Common.getParam(this, "departmentId")
            OkGo.get<ServerResponse<List<storePage>>>("https://app.example/api/lighting/device/wySyncMcb?sn=" + getawaySn + "&storeId=" + departCode)
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<List<storePage>>>() {
                        override fun onSuccess(response: Response<ServerResponse<List<storePage>>>?) {
                            if (response != null) {
                                // On success the button stays disabled; it is turned back on only
                                // if the reloaded detail then returns zero devices.
                                if (response.body()?.returnSuccess!!) {
                                    showToast("同步成功", false)
                                    // Reload the gateway detail shortly after the sync succeeds
                                    findViewById<TextView>(R.id.devname).postDelayed({ getdetail() }, 1000)

                                } else {
                                    findViewById<TextView>(R.id.add_air).isClickable = true
                                    findViewById<TextView>(R.id.add_air).isEnabled = true
                                }
                            }
                            // The loading dialog is closed whether or not the body reported
                            // success.
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }

                        // Closes the dialog, turns the sync button back on so the user can retry,
                        // and shows the error's message.
                        override fun onError(response: Response<ServerResponse<List<storePage>>>?) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            findViewById<TextView>(R.id.add_air).isClickable = true
                            findViewById<TextView>(R.id.add_air).isEnabled = true
                            PhoneInfoUtils.showToast(response!!.exception.message, false)

                        }
                    })
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the request reach here; failures
            // reported later go to onError.
            e.printStackTrace()
        }
    }

    /**
     * Loads the gateway detail with no loading dialog; it is called from initData and again after
     * a successful sync.
     */
    fun getdetail() {

        val departCode = Common.getParam(this, "departmentId")
        OkGo.get<ServerResponse<deviceItemNewair?>?>("https://app.example/api/lighting/device/getDetail?sid=" + getawaySn + "&storeId=" + departCode)
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<deviceItemNewair?>?>() {
                    override fun onSuccess(response: Response<ServerResponse<deviceItemNewair?>?>?) {
                        if (response != null) {
                            if (response.body()?.returnSuccess!!) {
                                // The count and the list both come from data.vac. For example,
                                // three devices show a count of 3 and leave sync disabled, while
                                // zero devices show 0 and enable it.
                                findViewById<TextView>(R.id.num).text = "搜索到设备:" + response.body()?.data!!.vac.size.toString()
                                dataTuya.clear()
                                dataTuya.addAll(response.body()?.data!!.vac)
                                if (dataTuya.size == 0) {
                                    findViewById<TextView>(R.id.add_air).isClickable = true
                                    findViewById<TextView>(R.id.add_air).isEnabled = true
                                }
                                adapter.notifyDataSetChanged()
                            } else {
                                // An unsuccessful body shows a message and does not load again.
                                showToast("加载失败", false)
                            }
                        }
                    }

                    override fun onError(response: Response<ServerResponse<deviceItemNewair?>?>?) {
                        // A network or parse error shows its message and does not load again.
                        PhoneInfoUtils.showToast(response?.exception?.message, false)

                    }
                })
    }

    /**
     * Adds nothing to the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * BaseActivity is given this layout, which must contain every view id this class looks up.
     */
    override fun getLayoutId() = R.layout.activity_addwyair
}
