/*
 * Forwards device events from the combined device listener to MessagePushImpl. Added devices, and
 * every device in a refreshed family list, go through registerTransferListener, which filters and
 * dedups them. A deleted id is cleaned up later through clearItemDevice.
 */
package com.tuya.smart.messagepush.impl

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.bluet.api.TuyaCombineDeviceUpdateListener
import com.tuya.smart.sdk.bean.DeviceBean

internal class BlueServiceListener(private val impl: MessagePushImpl) : TuyaCombineDeviceUpdateListener {
    override fun onDeviceAdd(deviceBean: DeviceBean?) {
        impl.registerTransferListener(deviceBean)
    }

    override fun onFamilyDeviceListUpdate(homeId: Long, beanList: MutableList<DeviceBean>?) {
        beanList?.forEach { impl.registerTransferListener(it) }
    }

    override fun onDeviceDelete(devId: String?) {
        // The cleanup is posted, not run inline, so it runs after this callback returns, on the
        // looper of the calling thread.
        val handler = Handler(Looper.myLooper()!!)
        handler.post {
            // iterate over a copy, clearItemDevice removes entries from listenerMap
            impl.listenerMap.toList().forEach {
                if (TextUtils.equals(it, devId)) {
                    impl.clearItemDevice(it)
                }
            }
            L.d("MessagePush", "onDeviceRemoved listenerMap size ${impl.listenerMap.size}")
        }
    }
}
