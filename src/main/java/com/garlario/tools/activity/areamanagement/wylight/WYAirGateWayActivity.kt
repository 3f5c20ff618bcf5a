/*
 * Shows the items reported under one gateway, identified by the gateway sn passed in the launching
 * intent. initData calls getdetail, which fetches the gateway detail for that sn and the stored
 * departmentId, then replaces the contents of dataTuya with the returned vac list and refreshes
 * the adapter, which wraps that same list. The add_air button calls getDevices, which asks the
 * server to sync that sn while the loading dialog is shown. On a successful reply it reloads the
 * list through getdetail one second later. The top-right icon opens WYOtherDevInfoActivity with
 * the same five extras.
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
import com.garlario.tools.adapter.VacAdapter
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

/**
 * 空调网关
 */

class WYAirGateWayActivity : BaseActivity() {

    //空调列表
    val dataTuya= mutableListOf<Vac>()

    /**
     * Built over dataTuya itself, so the list is updated by changing dataTuya and calling
     * notifyDataSetChanged.
     */
    lateinit var adapter: VacAdapter
    /**
     * Created in initView; getDevices shows it and both of its callbacks dismiss it.
     */
    lateinit var  loadingDialog: LoadingDialog
    var getawaySn:String ="" //网关sn
    var name:String =""//网关名称
    /**
     * roomId, istype and id are only forwarded as extras to WYOtherDevInfoActivity.
     */
    var roomId:String =""
    var istype:String =""
    var id:String =""
    override fun getLayoutId(): Int {

        return R.layout.activity_addwyair;
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))
        findViewById<ImageView>(R.id.title_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Cancelable, so the user can close the dialog with back while a request is still running.
        val builder = LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
        loadingDialog = builder.create()



        // Each extra is required: because of the !! operator, a missing string extra throws here.
        getawaySn=intent.getStringExtra("getawaySn")!!
        name=intent.getStringExtra("name")!!
        roomId=intent.getStringExtra("roomId")!!
        istype=intent.getStringExtra("istype")!!
        id=intent.getStringExtra("id")!!

        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_backup)

        // The Intent is built at click time, so it carries the field values current at that
        // moment.
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {
            var intent = Intent(this, WYOtherDevInfoActivity::class.java)
            intent.putExtra("getawaySn", getawaySn)
            intent.putExtra("id", id)
            intent.putExtra("roomId", roomId)
            intent.putExtra("istype", istype)
            intent.putExtra("name", name)
            startActivity(intent)
        }


        findViewById<TextView>(R.id.title_centre).setText("搜索空调")
        findViewById<TextView>(R.id.devname).setText("空调网关名称:"+name)
        findViewById<TextView>(R.id.add_air).setOnClickListener {
            getDevices()
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=(RecyclerViewNoBugLinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(5));
        // Adapter and activity share one list instance; getdetail must keep it rather than assign
        // a new list.
        adapter= VacAdapter(dataTuya)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
    }

    override fun initData() {
        getdetail()
    }

    /**
     * Sync request for the gateway; its response data is not used, and the list is refreshed only
     * through getdetail.
     */
    fun getDevices(){
        loadingDialog.show()

        try {

            // Read on each call from stored params and sent as storeId.
            val departmentIdS=Common.getParam(this,"departmentId")
            OkGo.get<ServerResponse<MutableList<storePage>>>("https://www.lighting-vendor.example/api/lighting/device/wySyncAirCon?sn=$getawaySn&storeId=$departmentIdS")
                    .tag(this)
                    .execute(object : JsonCallback<ServerResponse<MutableList<storePage>>>() {
                        override fun onError(response: Response<ServerResponse<MutableList<storePage>>>?) {
                            if (loadingDialog != null && loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            // Error path: dismisses the dialog, then shows the exception message
                            // as a toast.
                            PhoneInfoUtils.showToast(response!!.exception.message, false)
                        }
                        override fun onSuccess(response: Response<ServerResponse<MutableList<storePage>>>?) {
                            if (response != null) {
                                if (response.body().returnSuccess) {
                                    showToast("同步成功", false)

                                    // getdetail runs 1000 ms after the success toast, posted on
                                    // the devname view.
                                    findViewById<TextView>(R.id.devname).postDelayed(object :Runnable{
                                        override fun run() {
                                            getdetail()
                                        }
                                    },1000)

                                }
                            }
                            // Runs for every non-error reply, even when returnSuccess is false,
                            // which shows no message.
                            if (loadingDialog != null && loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                    })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 获取网关下的空调列表
    fun getdetail() {
        val departmentIdS=Common.getParam(this,"departmentId")
        // Same sn and storeId as the sync request, sent here as sid.
        OkGo.get<ServerResponse<deviceItemNewair>>("https://www.lighting-vendor.example/api/lighting/device/getDetail?sid=$getawaySn&storeId=$departmentIdS")
                .tag(this)
                .execute(object : JsonCallback<ServerResponse<deviceItemNewair>>() {
                    override fun onSuccess(response: Response<ServerResponse<deviceItemNewair>>?) {
                        if (response != null) {
                            if (response.body().returnSuccess) {
                                // The count label shows the size of the list in this response,
                                // e.g. three entries give "搜索到设备:3".
                                findViewById<TextView>(R.id.num).setText("搜索到设备:"+response.body().data.vac.size.toString())
                                // Clearing then adding replaces the contents while keeping the
                                // instance the adapter holds.
                                dataTuya.clear()
                                response.body().data.vac.let { dataTuya.addAll(it) }
                                adapter.notifyDataSetChanged()
                            }else{
                                showToast("获取失败", false)
                            }
                        }
                    }

                    // No dialog to dismiss here, since getdetail does not show the loading dialog.
                    override fun onError(response: Response<ServerResponse<deviceItemNewair>>?) {
                        PhoneInfoUtils.showToast(response!!.exception.message, false)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
