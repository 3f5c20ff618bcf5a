/*
 * Starts Wi-Fi activation of a device through the multi-mode activator. If the device's BLE
 * channel is not online, it first connects over BLE and waits up to TIMEOUT for the device to come
 * online. It then activates and disconnects BLE whatever the outcome. stopActivator cancels a
 * pending online wait and disconnects BLE.
 */
package com.tuya.smart.activator.activation.ui.data.respository

import com.tuya.smart.activator.activation.ui.utils.DeviceOnlineCheck
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.android.ble.builder.BleConnectBuilder
import com.tuya.smart.interior.device.bean.CommunicationEnum
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.MultiModeActivatorBean

class ActivatorRepository {

    /**
     * Set only on the offline path, so stopActivator knows whether a BLE connection was opened.
     */
    private var deviceOnlineCheck:DeviceOnlineCheck? =null
    companion object{
        /**
         * Serves as both the online-wait limit and the BLE scan timeout, in milliseconds.
         */
        private const val TIMEOUT = 15_000L

    }
    fun isDeviceOnline(deviceBean:DeviceBean):Boolean{
        // Only the BLE channel counts here, so a device that is online by another channel still
        // goes through the BLE connect path.
        return deviceBean.getCommunicationOnline(CommunicationEnum.BLE)
    }

    fun startActivator(deviceBean:DeviceBean?, ssid:String, pwd:String, timeout:Long, successCallback: (DeviceBean)->Unit, failCallback: (Int,String?)->Unit){
        if(deviceBean== null){
            // A null device fails at once with code -1 and starts no BLE or activator work.
            failCallback.invoke(-1,"DeviceBean is Null")
            return
        }
        if(isDeviceOnline(deviceBean)){
            realStartActivator(deviceBean,ssid,pwd,timeout,successCallback,failCallback)
        }else{
            // Device is offline: connect over BLE and wait until it comes online
            val devId = deviceBean.devId
            connectBleDevice(devId)
            deviceOnlineCheck = DeviceOnlineCheck().apply {
              checkoutOnline(TIMEOUT,deviceBean,object :DeviceOnlineCheck.OnlineCheckCallback{
                  override fun onResult(isOnline: Boolean) {
                      if(isOnline){
                          // The callbacks are wrapped so that BLE is disconnected before the
                          // caller's success or failure callback runs.
                          realStartActivator(deviceBean,ssid,pwd,timeout,{ disconnectBleDevice(devId); successCallback.invoke(it) },{ code, msg -> disconnectBleDevice(devId); failCallback.invoke(code, msg) })
                      } else{
                          disconnectBleDevice(devId)
                          failCallback.invoke(-1,"DeviceBean is offline timeout")
                      }
                  }

              })
            }

        }
    }
    private fun connectBleDevice(devId:String) {
        TyActivatorDeviceCoreKit.bleManager.connectBleDevice(ArrayList<BleConnectBuilder>().apply {
            add(BleConnectBuilder().apply {
                this.devId = devId
                // 15_000L converts to 15000 ms for the builder's Int field.
                this.scanTimeout = TIMEOUT.toInt()
            })
        })
    }
    private fun disconnectBleDevice(devId:String){
        TyActivatorDeviceCoreKit.bleManager.disconnectBleDevice(ArrayList<BleConnectBuilder>().apply {
            add(BleConnectBuilder().apply {
                this.devId = devId
            })
        })
    }

    /**
     * Uses the caller's timeout, not TIMEOUT, for the activation itself.
     */
    private fun  realStartActivator(deviceBean:DeviceBean,ssid:String,pwd:String,timeout:Long,successCallback:(DeviceBean) -> Unit,failCallback: (Int,String?) -> Unit){
        TyActivatorDeviceCoreKit.activator.newMultiModeActivator().apply {
            startWifiEnable(MultiModeActivatorBean().apply {
                this.devId = deviceBean.devId
                this.ssid = ssid
                this.pwd = pwd
                this.timeout = timeout
            },
                object : IMultiModeActivatorListener {
                    override fun onSuccess(deviceBean: DeviceBean) {
                        successCallback.invoke(deviceBean)
                    }

                    override fun onFailure(code: Int, msg: String?, handle: Any?) {
                        failCallback.invoke(code, msg)
                    }
                })
        }
    }
    fun stopActivator(deviceBean:DeviceBean?) {
        deviceOnlineCheck?.destroy()
        // BLE is disconnected only if the offline path created a check, since only that path
        // connects.
        if (deviceOnlineCheck != null) deviceBean?.devId?.let { disconnectBleDevice(it) }
    }
}
