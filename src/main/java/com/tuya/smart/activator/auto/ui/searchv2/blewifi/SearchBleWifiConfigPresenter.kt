/*
 * Coordinates a BLE plus Wi-Fi configuration screen. The constructor picks the progress fragment's
 * arguments depending on whether a Wi-Fi name was supplied, then registers on the SDK event bus.
 * Configuration events carrying this presenter's UUID are forwarded to the view as success or
 * failure. On success, the Wi-Fi password is saved per SSID. onDestroy must run to unregister from
 * the bus.
 */
package com.tuya.smart.activator.auto.ui.searchv2.blewifi

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean
import com.tuya.smart.activator.ui.kit.eventbus.event.BleWifiConfigProcessEvent
import com.tuya.smart.activator.ui.kit.eventbus.event.ConfigProcessEventModel
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.DeviceBean
import com.syteno.stencil.utils.PreferencesGlobalUtil

class SearchBleWifiConfigPresenter : BasePresenter, BleWifiConfigProcessEvent {
    private val mUUID: String
    val mView: Contract.View?
    private val wifiName: String?
    private val wifiPwd: String?
    val isSupportPlugPlay: Boolean
    val scanConfigBeanJson: String?

    constructor(mView: Contract.View, mUUID: String, isSupportPlugPlay: Boolean, scanConfigBeanJson: String?) : this(mView, mUUID, "", "", isSupportPlugPlay, scanConfigBeanJson) {}
    constructor(mView: Contract.View, mUUID: String, wifiName: String?, wifiPwd: String?, isSupportPlugPlay: Boolean, scanConfigBeanJson: String?) {
        this.mUUID = mUUID
        this.mView = mView
        this.wifiName = wifiName
        this.wifiPwd = wifiPwd
        this.isSupportPlugPlay = isSupportPlugPlay
        this.scanConfigBeanJson = scanConfigBeanJson
        if (!TextUtils.isEmpty(wifiName)) {
            if (TextUtils.isEmpty(wifiName) && !isSupportPlugPlay) {
                mView?.finishPage()
            } else {
                // With a Wi-Fi name, the fragment receives the SSID, password, scan config and
                // uuid, with is_need_wifi set to true.
                val bundle = Bundle()
                bundle.putString("ScanConfigBean", scanConfigBeanJson)
                bundle.putString("INTENT_CONFIG_DEV_SSID", wifiName)
                bundle.putString("INTENT_CONFIG_DEV_PASSWORD", wifiPwd)
                bundle.putString("key_uuid", mUUID)
                bundle.putBoolean("is_need_wifi", true)
                val fragment: Fragment = SearchBleWifiConfigProgressFragment()
                fragment.setArguments(bundle)
                mView?.replaceFragment(fragment)
            }
        } else {
            // Without a Wi-Fi name, the fragment receives the plug-and-play flag instead of
            // credentials, with is_need_wifi set to false.
            val bundle = Bundle()
            bundle.putString("key_uuid", mUUID)
            bundle.putString("ScanConfigBean", scanConfigBeanJson)
            bundle.putBoolean("is_support_plugplay", isSupportPlugPlay)
            bundle.putBoolean("is_need_wifi", false)
            val fragment: Fragment = SearchBleWifiConfigProgressFragment()
            fragment.setArguments(bundle)
            mView?.replaceFragment(fragment)
        }
        // Registration happens after the fragment swap, and it stays active until onDestroy
        // unregisters it.
        TuyaSdk.getEventBus().register(this)
    }

    override fun onEvent(model: ConfigProcessEventModel) {
        // Events for other configuration sessions are ignored by comparing UUIDs.
        if (mUUID == model.uuid) {
            val devId = model.devId
            val name = model.deviceName
            if (model.configStatus == ConfigProcessEventModel.CONFIG_STATUS.SUCCESS) {
                // Credentials are stored before the view is told about success.
                updateWifiInfo(model.scanConfigBean, model.deviceBean)
                mView?.onConfigResult(true, devId, name, mUUID)
            } else {
                mView?.onConfigResult(false, devId, name, mUUID, model.errorBean)
            }
        }
    }

    private fun updateWifiInfo(scanConfigBean: DeviceScanConfigBean?, deviceBean: DeviceBean?) {
        if (scanConfigBean != null && deviceBean != null && !TextUtils.isEmpty(wifiName)) {
            // For a plug-and-play device whose Wi-Fi enable state is non-zero, nothing is stored.
            if (scanConfigBean.isSupportPlugPlay && deviceBean.getWifiEnableState() != 0) {
                return
            }
            //存储账号密码
            if (!TextUtils.isEmpty(wifiPwd) && !TextUtils.isEmpty(wifiName)) {
                L.e("autoscan", "PreferencesGlobalUtil set TY_WIFI_PASSWD")
                // The key is the prefix plus the SSID, for example "TY_WIFI_PASSWD" + "home" gives
                // "TY_WIFI_PASSWDhome", so each SSID keeps one password, which is overwritten on a
                // later success.
                PreferencesGlobalUtil.set("TY_WIFI_PASSWD" + wifiName, wifiPwd)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the event bus keeps a reference to the presenter and keeps delivering
        // events to it.
        TuyaSdk.getEventBus().unregister(this)
    }

    companion object {
        const val SUPPORT_5G = 1
        const val EXTRA_CONFIG_TYPE = "config_type"
    }
}
