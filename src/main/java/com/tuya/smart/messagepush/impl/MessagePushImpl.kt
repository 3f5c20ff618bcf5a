/*
 * Links phone events to BLE bracelets in both directions. startService subscribes to device
 * updates, and each device of category CATEGORY_BRACELET is recorded in listenerMap with a status
 * listener. When one comes online, the phone, notify and mms services start once and a BLE
 * transfer listener is attached. Their results reach onResult, which sends notice, music or volume
 * packets to every recorded device. Incoming BLE packets are mapped to call rejection or audio
 * control, and stopService undoes the registrations.
 */
package com.tuya.smart.messagepush.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.tuya.smart.android.ble.api.OnBleDataTransferListener
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.bluet.api.BlueCommonService
import com.tuya.smart.bluet.api.TuyaCombineDeviceUpdateListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.messagepush.IMessagePushManager
import com.tuya.smart.messagepush.controller.AudioController
import com.tuya.smart.messagepush.listener.ResultListener
import com.tuya.smart.messagepush.phonelib.PhoneHelper
import com.tuya.smart.messagepush.service.IService
import com.tuya.smart.messagepush.utils.FormatUtils
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.bean.DeviceBean

class MessagePushImpl : IMessagePushManager, ResultListener {

    /**
     * Guards startCreate so the three services start at most once until stopService resets it.
     */
    private var isCreateService = false
    /**
     * 1 or 0 for the play state last pushed, compared together with preMusicName when dedup is on.
     */
    private var preMusicActive = 0
    /**
     * ArrayList of device ids, kept free of duplicates by the contains check in
     * registerTransferListener.
     */
    internal val listenerMap = arrayListOf<String>()
    /**
     * Last volume forwarded; -1 lets the first Volume result through unless getCurrentVolume also
     * returns -1.
     */
    private var preSteamVolume = -1
    private var preMusicName = ""
    /**
     * Holds content plus devId, so with two devices "Hi" is stored as "Hid1" then "Hid2", and the
     * alternating keys never match.
     */
    private var preMessageContent = ""
    private var preMessageApp = AppPackage.NONE
    private var mBlueServiceImpl: BlueCommonService? = null

    /**
     * Created on first access; stopService touches them only after startCreate has run.
     */
    private val phoneService: IService by lazy { PhoneServiceInit() }
    private val notifyService: IService by lazy { NotifyServiceInit() }
    private val mmsService: IService by lazy { MmsServiceInit() }

    /**
     * One instance, so the same reference is passed to register and unregister.
     */
    private val blueServiceListener: TuyaCombineDeviceUpdateListener = BlueServiceListener(this)

    /**
     * The context is unused; if no BlueCommonService is found, nothing is registered and
     * mBlueServiceImpl stays null.
     */
    override fun startService(context: Context) {
        (MicroServiceManager.getInstance()
            .findServiceByInterface(BlueCommonService::class.java.name) as BlueCommonService?)?.let {
            mBlueServiceImpl = it
            it.registerCombineDeviceListener(blueServiceListener)
        }
    }

    /**
     * Each resultListener is cleared after its service stops. The device and BLE listeners are
     * released even when the services never started. listenerMap is emptied so the ids register again.
     */
    override fun stopService(context: Context) {
        L.d("MessagePush", "stopService: $isCreateService")
        if (isCreateService) {
            isCreateService = false
            phoneService.stopService(context)
            phoneService.resultListener = null
            notifyService.stopService(context)
            notifyService.resultListener = null
            mmsService.stopService(context)
            mmsService.resultListener = null
        }
        mBlueServiceImpl?.unregisterCombineDeviceListener(blueServiceListener)
        unregisterTransferListener()
        listenerMap.clear()
    }

    /**
     * Undoes both listeners for one id and drops it; callers iterating listenerMap must iterate a
     * copy, as BlueServiceListener does.
     */
    fun clearItemDevice(devId: String) {
        TuyaHomeSdk.newDeviceInstance(devId)?.unRegisterDevListener()
        TuyaHomeSdk.getBleManager().unregisterTransferListener(devId, bleListener)
        listenerMap.remove(devId)
    }

    /**
     * NONE results are dropped, and so are Order results with empty content. Volume is deduped
     * once here, before the loop, so all devices get the same change.
     */
    override fun onResult(content: String, appPackage: AppPackage, phone: String) {
        val text = appPackage.name + " : " + content + " : " + phone
        if (appPackage != AppPackage.NONE) {
            L.i("MessagePush", text)
        }
        var isCall = false
        if (appPackage == AppPackage.Order && TextUtils.isEmpty(content)) {
            isCall = true
        }
        if (appPackage != AppPackage.NONE && !isCall) {
            if (appPackage == AppPackage.Volume) {
                if (preSteamVolume == AudioController.getInstance().getCurrentVolume()) return
                preSteamVolume = AudioController.getInstance().getCurrentVolume()
            }
            // Ids with no bean in the data cache are skipped for this result but stay in
            // listenerMap.
            for (devId in listenerMap) {
                val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                if (deviceBean == null) {
                    Log.d("MessagePush", "deviceBean is null")
                    continue
                } else {
                    when (appPackage) {
                        AppPackage.Music -> {
                            pushMusicData(content, deviceBean)
                        }
                        AppPackage.Volume -> {
                            pushVolumeData(deviceBean)
                        }
                        else -> {
                            pushNotifyData(deviceBean, content, appPackage, phone)
                        }
                    }
                }
            }
        }
    }

    /**
     * When isRepeatData is on, the same content for the same device and app is not sent twice in a
     * row. The dedup key is saved before the schema checks, so a repeat is dropped even if the
     * first send found no matching dp.
     */
    private fun pushNotifyData(deviceBean: DeviceBean, content: String, appPackage: AppPackage, phone: String) {
        if (TextUtils.isEmpty(content)) return
        if (FormatUtils.isRepeatData() && preMessageContent == content + deviceBean.devId && appPackage == preMessageApp) return
        preMessageContent = content + deviceBean.devId
        preMessageApp = appPackage
        // Any exception while reading the schema counts as no schema, and nothing is sent.
        val schemaMap = try {
            deviceBean.productBean?.schemaInfo?.schemaMap
        } catch (e: Exception) {
            null
        }
        schemaMap ?: return
        // Only a dp whose schema code is BRACELET_DP_KEY and whose value is a String is
        // considered. FormatUtils.isAppPackageMessage then decides, from the app and that value,
        // whether to send.
        deviceBean.dps?.forEach {
            if (schemaMap.containsKey(it.key)) {
                val schemaBean = schemaMap[it.key]
                schemaBean?.run {
                    if (TextUtils.equals(schemaBean.code, BRACELET_DP_KEY)) {
                        if (it.value is String) {
                            val value = it.value as String
                            L.i("MessagePush", "dps  value= $value  device=${deviceBean.name} " + "devId=" + deviceBean.devId)
                            val isParse = FormatUtils.isAppPackageMessage(appPackage, value)
                            if (isParse) {
                                val noticeBytes = FormatUtils.parseNotice(content, appPackage, phone)
                                publishTransferData(deviceBean.devId, noticeBytes)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs 500 ms later on the main looper, so the play state is read when the task runs, not when
     * the result arrived.
     */
    private fun pushMusicData(content: String, deviceBean: DeviceBean) {
        Handler(Looper.getMainLooper()).postDelayed({
            val isMusicActive = if (AudioController.getInstance().isMusicActive()) {
                1
            } else {
                0
            }
            if (FormatUtils.isRepeatData() && preMusicActive == isMusicActive && TextUtils.equals(content, preMusicName)) return@postDelayed
            preMusicActive = isMusicActive
            preMusicName = content
            var music = content
            // A 150-char title is cut to 100, then the state digit is prepended, giving 101 chars;
            // "Song" while playing becomes "1Song".
            if (music.length > 100) {
                music = music.substring(0, 100)
            }
            music = isMusicActive.toString() + music
            L.i("MessagePush", "dps device=${deviceBean.name} " + "devId=" + deviceBean.devId)
            try {
                val noticeBytes = FormatUtils.parseNotice(music, AppPackage.Music, "")
                publishTransferData(deviceBean.devId, noticeBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    private fun pushVolumeData(deviceBean: DeviceBean) {
        // Dedup is done once per change in onResult and ignores isRepeatData, so every bracelet
        // is sent a given change.
        // Sent as "current:max", for example "7:15".
        var dps = AudioController.getInstance().getCurrentVolume().toString() + ":" + AudioController.getInstance().getMaxVolume()
        L.i("MessagePush", "dps  device=${deviceBean.name} " + "devId=" + deviceBean.devId)
        try {
            val encodeBytes = FormatUtils.parseNotice(dps, AppPackage.Volume, "")
            publishTransferData(deviceBean.devId, encodeBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the packet as hex, then publishes it with a new callback object for each call.
     */
    private fun publishTransferData(devId: String, data: ByteArray) {
        L.i("MessagePush", "publishTransferData=" + FormatUtils.bytesToHexString(data, ":"))
        TuyaHomeSdk.getBleManager().publishTransferData(devId, data, PublishTransferDataCallback())
    }

    /**
     * Null beans and other categories are ignored. Only the status listener is added here; the BLE
     * listener waits for the device to come online.
     */
    internal fun registerTransferListener(deviceBean: DeviceBean?) {
        deviceBean ?: return
        if (!listenerMap.contains(deviceBean.devId) && deviceBean.deviceCategory == CATEGORY_BRACELET) {
            listenerMap.add(deviceBean.devId)
            TuyaHomeSdk.newDeviceInstance(deviceBean.devId).registerDevListener(iDevListener)
            L.d("MessagePush", "registerTransferListener devId: ${deviceBean.devId}")
        }
    }


    /**
     * Shared by all devices. Online starts the services (startCreate ignores repeat calls) and
     * attaches BLE. Offline only detaches BLE, so the services keep running and the id stays
     * listed.
     */
    private val iDevListener = object : IDevListener {
        override fun onStatusChanged(devId: String, online: Boolean) {
            L.d("MessagePush", "devId: $devId, online: $online")
            if (online) {
                startCreate()
                TuyaHomeSdk.getBleManager().registerTransferListener(devId, bleListener)
            } else {
                TuyaHomeSdk.getBleManager().unregisterTransferListener(devId, bleListener)
            }
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) {
        }

        override fun onDevInfoUpdate(devId: String) {
        }

        override fun onRemoved(devId: String) {
        }

        override fun onDpUpdate(devId: String, dpStr: String) {
        }
    }

    /**
     * Leaves listenerMap intact; stopService clears it afterwards.
     */
    private fun unregisterTransferListener() {
        listenerMap.forEach {
            TuyaHomeSdk.getBleManager().unregisterTransferListener(it, bleListener)
            TuyaHomeSdk.newDeviceInstance(it).unRegisterDevListener()
        }
    }

    /**
     * Single instance, so the same reference can be unregistered per device.
     */
    private val bleListener = OnBleDataTransferListener {
        processBleData(it)
    }

    private fun startCreate() {
        L.d("MessagePush", "startCreate: $isCreateService")
        if (!isCreateService) {
            isCreateService = true
            // The result listeners are set before startService, so results raised during startup
            // reach onResult.
            phoneService.resultListener = this
            notifyService.resultListener = this
            mmsService.resultListener = this
            phoneService.startService(MicroContext.getApplication())
            notifyService.startService(MicroContext.getApplication())
            mmsService.startService(MicroContext.getApplication())
        }
    }

    /**
     * The first matching type wins, and unmatched types are ignored. getBleType is called again
     * for each branch tested.
     */
    private fun processBleData(data: ByteArray) {
        L.d("MessagePush", FormatUtils.bytesToHexString(data, ":"))
        if (BlePushPackage.PHONE == BlePushPackage.getBleType(data)) {
            PhoneHelper.get().rejectCall(MicroContext.getApplication())
        } else if (BlePushPackage.MUSIC_PREVIOUS == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().musicPrevious()
        } else if (BlePushPackage.MUSIC_PLAY_PAUSE == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().musicPlayPause()
        } else if (BlePushPackage.MUSIC_NEXT == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().musicNext()
        } else if (BlePushPackage.MUSIC_STOP == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().musicStop()
        } else if (BlePushPackage.MUSIC_PLAY == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().musicPlay()
        } else if (BlePushPackage.VOLUME_UP == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().volumeUp()
        } else if (BlePushPackage.VOLUME_DOWN == BlePushPackage.getBleType(data)) {
            AudioController.getInstance().volumeDown()
        }
    }

    companion object {
        private const val CATEGORY_BRACELET = "sb"
        private const val BRACELET_DP_KEY = "notification_push"
    }
}
