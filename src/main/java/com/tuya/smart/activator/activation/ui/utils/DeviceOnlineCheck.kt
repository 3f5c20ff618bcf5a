/*
 * Polls on the main thread. Each run looks up the device in the activator data cache, falling back
 * to the given bean. It reports true once Bluetooth is online, reports false once the deadline has
 * passed, or else schedules itself again. destroy cancels a pending run.
 */
package com.tuya.smart.activator.activation.ui.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.interior.device.bean.CommunicationEnum
import com.tuya.smart.sdk.bean.DeviceBean

/** Waits until a device is online over Bluetooth, checking its cached state every second, or gives up at the timeout. */
class DeviceOnlineCheck {
    interface OnlineCheckCallback {
        fun onResult(isOnline: Boolean)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun checkoutOnline(timeout: Long, deviceBean: DeviceBean, callback: OnlineCheckCallback) {
        // Deadline in uptime milliseconds: a timeout of 30000 at uptime 1000 gives 31000. Uptime
        // does not jump when the wall clock changes.
        val end = SystemClock.uptimeMillis() + timeout
        task = object : Runnable {
            override fun run() {
                val device = TyActivatorDeviceCoreKit.getDataInstance().getDev(deviceBean.devId) ?: deviceBean
                when {
                    // Online is checked before the deadline, so a device seen online at the
                    // deadline still reports true.
                    device.getCommunicationOnline(CommunicationEnum.BLE) -> callback.onResult(true)
                    SystemClock.uptimeMillis() >= end -> callback.onResult(false)
                    else -> handler.postDelayed(this, 1000)
                }
            }
        }
        // The first check runs on a later main-loop turn, not inline.
        handler.post(task!!)
    }

    fun destroy() {
        // A pending recheck is removed, so no later result is delivered for it.
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
