/*
 * Holds an activation response callback and a device list in process-wide static state, with
 * JVM-static accessors for Java callers. Values persist across screens until onDestroy clears
 * both.
 */
package com.tuya.smart.activator.activation.ui

import com.tuya.smart.activator.config.api.IResponse
import com.tuya.smart.sdk.bean.DeviceBean
import kotlin.jvm.JvmStatic

object ActivatorManager {
    private var response: IResponse? = null

    private var devices: List<DeviceBean>? = null

    @JvmStatic
    fun setResponse(response: IResponse?) {
        this.response = response
    }
    @JvmStatic
    fun getResponse(): IResponse? {
        return response
    }
    @JvmStatic
    fun setDeviceList(devices:List<DeviceBean>) {
        ActivatorManager.devices = devices
    }

    @JvmStatic
    fun getDeviceList():List<DeviceBean>? {
        return devices
    }
    @JvmStatic
    fun onDestroy() {
        // Both references are dropped so the singleton keeps no callback or device list after the
        // flow ends.
        devices = null
        response = null
    }
}
