// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit).
package com.tuya.smart.activator.core.api

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.ble.builder.BleConnectBuilder
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.api.IQurryDomainCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.bean.MultiModeActivatorBean

/** Device side of pairing: Bluetooth links, Wi-Fi set-up of a linked device, the help pages, the device cache. */
object TyActivatorDeviceCoreKit {
    /** Bluetooth links to devices. Stand-in: no radio, so it only keeps which devices it was asked to link. */
    class BleManager {
        val connected = LinkedHashSet<String>()

        fun connectBleDevice(builders: List<BleConnectBuilder>) {
            builders.forEach { connected.add(it.devId) }
        }

        fun disconnectBleDevice(builders: List<BleConnectBuilder>) {
            builders.forEach { connected.remove(it.devId) }
        }
    }

    /** Gives a device that is already paired over Bluetooth its Wi-Fi: it succeeds when the device is known. */
    class MultiModeActivator {
        fun startWifiEnable(bean: MultiModeActivatorBean, listener: IMultiModeActivatorListener) {
            val device = DeviceCoreCache.getInstance().getDev(bean.devId)
            if (device != null) listener.onSuccess(device) else listener.onFailure(-1, "unknown device ${bean.devId}", null)
        }
    }

    class Activator {
        fun newMultiModeActivator() = MultiModeActivator()
    }

    val bleManager = BleManager()
    val activator = Activator()

    @JvmStatic
    fun getCommonServices(callback: ICommonConfigCallback) {
        Business().asyncRequest(ApiParams("tuya.m.app.common.config", "1.0"), CommonConfigBean::class.java,
            object : Business.ResultListener<CommonConfigBean> {
                override fun onFailure(response: BusinessResponse, bean: CommonConfigBean?, apiName: String?) =
                    callback.onError(response.getErrorCode(), response.getErrorMsg())

                override fun onSuccess(response: BusinessResponse, bean: CommonConfigBean?, apiName: String?) =
                    callback.onSuccess(bean)
            })
    }

    @JvmStatic
    fun queryDomainByBizCodeAndKey(bizCode: String, key: String, callback: IQurryDomainCallback) {
        val params = ApiParams("tuya.m.app.domain.query", "1.0")
        params.putPostData("bizCode", bizCode)
        params.putPostData("key", key)
        Business().asyncRequest(params, String::class.java, object : Business.ResultListener<String> {
            override fun onFailure(response: BusinessResponse, bean: String?, apiName: String?) =
                callback.onError(response.getErrorCode(), response.getErrorMsg())

            override fun onSuccess(response: BusinessResponse, bean: String?, apiName: String?) =
                callback.onSuccess(bean ?: "")
        })
    }

    @JvmStatic
    fun getDataInstance(): ITuyaDeviceDataCacheManager = DeviceCoreCache.getInstance()
}
