/*
 * Shows the devices on the switch's mesh, excluding the switch, as a multiple-choice list with
 * earlier choices ticked, and returns the ticked ids when confirmed. startForResult puts the
 * switch id, earlier choice and title in the intent. initView reads them, and the confirm click
 * maps checked positions back through devices.
 */
package com.tuya.smart.lighting.panel.control.activity

import android.app.Activity
import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.lighting.baselib.R
import com.tuya.smart.lighting.baselib.base.LightingBaseActivity
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Picks the devices that one key of a multi-way switch controls: the other devices of the switch's mesh, the
 * ones chosen before ticked. The chosen ids go back as "seletedDevIds".
 */
class LightingMultiSwitchDevListActivity : LightingBaseActivity() {
    private var devices: List<DeviceBean> = emptyList()

    override fun getLayoutId() = R.layout.lighting_activity_multi_switch_dev_list

    override fun initView() {
        title = intent.getStringExtra("sendSwitchName")
        val devId = intent.getStringExtra("devId")
        val switch = DeviceCoreCache.getInstance().getDev(devId)
        // Empty when the switch is not cached or has no mesh id; list positions index into devices
        // in this order.
        devices = switch?.meshId?.let { DeviceCoreCache.getInstance().getMeshDeviceList(it) }?.filter { it.devId != devId } ?: emptyList()
        val selected = intent.getStringArrayListExtra("seletedDevIds") ?: arrayListOf()
        findViewById<ListView>(R.id.lv_devices).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(this@LightingMultiSwitchDevListActivity, android.R.layout.simple_list_item_multiple_choice, devices.map { it.name })
            // An earlier id that is no longer on the mesh has no row and is dropped from the
            // result.
            devices.forEachIndexed { index, device -> setItemChecked(index, device.devId in selected) }
        }
    }

    override fun initEvent() {
        findViewById<android.view.View>(R.id.btn_confirm).setOnClickListener {
            val checked = findViewById<ListView>(R.id.lv_devices).checkedItemPositions
            // Absent positions read as false; ticks at positions 0 and 2 of three devices return
            // those two ids in list order.
            val ids = ArrayList(devices.filterIndexed { index, _ -> checked[index] }.map { it.devId })
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("seletedDevIds", ids))
            finish()
        }
    }

    companion object {
        fun startForResult(activity: Activity, devId: String?, seletedDevIds: ArrayList<String>?, sendSwitchName: String?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, LightingMultiSwitchDevListActivity::class.java)
                .putExtra("devId", devId)
                .putStringArrayListExtra("seletedDevIds", seletedDevIds)
                .putExtra("sendSwitchName", sendSwitchName), requestCode)
        }
    }
}
