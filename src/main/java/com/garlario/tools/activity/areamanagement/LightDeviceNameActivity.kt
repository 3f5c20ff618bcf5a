/*
 * Shows a device's details for an area and, on save, starts Tuya device activation for the area's
 * pid, then moves the newly added devices into the area's room. initData fills updateData and
 * deviceItemNew from intent extras. The save handler reads updateData, so initData must have run
 * before a click. The add callback does its work through runOnUiThread and opens a loading
 * indicator that both transfer outcomes close.
 */
package com.garlario.tools.activity.areamanagement

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.garlario.tools.R
import com.garlario.tools.adapter.LightingDevicesAdapter
import com.garlario.tools.base.BaseActivity
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.utils.ProgressUtil
import com.garlario.tools.utils.StatusBarUtil
import com.garlario.tools.view.LoadingDialog
import com.tuya.sdk.os.lighting.TuyaCommercialLightingArea
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener

class LightDeviceNameActivity : BaseActivity() {

    /**
     * Reading this lateinit field before initData assigns it throws.
     */
    lateinit var updateData: AreaTree
    lateinit var deviceItemNew: deviceItemNew
    lateinit var adapter: LightingDevicesAdapter
    lateinit var loadingDialog: LoadingDialog
    override fun getLayoutId(): Int {
        return R.layout.activity_light_device_name
    }

    override fun initData() {
        // The cast throws if the "updateData" extra is missing or is not an AreaTree.
        updateData = intent.getSerializableExtra("updateData") as AreaTree
        // The !! throws when there is no "data" extra, and the cast fails for any other Parcelable
        // type.
        deviceItemNew = intent.getParcelableExtra<Parcelable>("data")!! as deviceItemNew


        findViewById<TextView>(R.id.tv2).text = "挂载设备数量："


    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status))

        val toolTitle: TextView = findViewById(R.id.title_centre)
        toolTitle.text = "xx设备名称"
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // The shared title bar's nearby-map icon is reused here as a white-tinted edit button.
        findViewById<ImageView>(R.id.iv_map_nearby).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_map_nearby).setImageResource(R.drawable.icon_edit)
        findViewById<ImageView>(R.id.iv_map_nearby).imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white))
        findViewById<ImageView>(R.id.iv_map_nearby).setOnClickListener {

        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // updateData.pid serves both as the activation id here and as the first argument of
            // newAreaInstance below.
            TuyaDeviceActivatorManager.startDeviceActiveAction(
                this, updateData.pid.toLong(),
                object : ITuyaDeviceActiveListener {
                    // devices holds the ids reported by activation; they are logged as JSON before
                    // the transfer.
                    override fun onDevicesAdd(devices: MutableList<String>) {
                        Log.e("initView", "onDevicesAdd:" + JSON.toJSONString(devices))
                        runOnUiThread {
                            ProgressUtil.showLoading(this@LightDeviceNameActivity, "")

                            // A new area instance is built for each add event from the same pid
                            // plus the room id.
                            val instance: TuyaCommercialLightingArea = TuyaCommercialLightingArea.newAreaInstance(
                                updateData.pid.toLong(), updateData.roomId.toLong()
                            )

                            // All reported devices go in one transfer call; the summary is not
                            // inspected, so any result shows Success.
                            instance.transferDevices(devices,object : DefaultDeviceTransferListener() {
                                override fun handleResult(transferResultSummary: TransferResultSummary) {
                                    showToast("Success",false)
                                    ProgressUtil.hideLoading()
                                }

                                // The error message and code are dropped; the user sees only
                                // "Failed" after the loading indicator closes.
                                override fun onError(
                                    errorMsg: String,
                                    errorCode: String
                                ) {
                                    ProgressUtil.hideLoading()
                                    showToast("Failed",false)
                                }
                            })
                        }
                    }

                    // Panel-open and room-update events take no action; only onDevicesAdd
                    // responds.
                    override fun onOpenDevicePanel(s: String) {
                    }

                    override fun onRoomDataUpdate() {
                    }
                })
        }
    }
}
