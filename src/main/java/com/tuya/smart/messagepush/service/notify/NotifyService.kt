/*
 * Turns broadcasts about posted notifications, volume changes and music player state into listener
 * callbacks tagged with an AppPackage category. startService first registers one receiver under
 * two filters: an app-internal action from Constant.getBroadcastAction, and the volume and player
 * actions. It then switches the SystemNotifyService component off and on, and stopService
 * unregisters the receiver and switches that component off. The internal broadcast carries
 * packageName, content and notify_type extras. onReceive maps these to an AppPackage and a
 * NotifyType, then filters the event per app before calling the listener.
 */
package com.tuya.smart.messagepush.service.notify

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.messagepush.impl.AppPackage
import com.tuya.smart.messagepush.impl.NotifyType
import com.tuya.smart.messagepush.impl.SystemPackage
import com.tuya.smart.messagepush.listener.ResultListener
import com.tuya.smart.messagepush.service.IService
import com.tuya.smart.messagepush.utils.Constant
import com.tuya.smart.messagepush.utils.NotifyUtils
import com.tuya.smart.messagepush.utils.PermissionsUtils
import java.util.concurrent.atomic.AtomicBoolean

class NotifyService : IService {

    private var resultListener: ResultListener? = null

    private val receiver = object : BroadcastReceiver() {
        @SuppressLint("NewApi")
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Volume changes are reported with empty content and need no extras.
            if (intent.getAction() == "android.media.VOLUME_CHANGED_ACTION") {
                resultListener?.onResult("", AppPackage.Volume)
                return
            }
            val bundle = intent.extras
            if (bundle != null) {
                // Only the internal action supplies package name, content and type. For every
                // other action these stay empty, so appPackage starts as NONE and only the music
                // check below can change it.
                val isInternal = intent.getAction() == Constant.getBroadcastAction(context)
                val pName = if (isInternal) bundle.getString("packageName") ?: "" else ""
                var content = if (isInternal) bundle.getString("content") ?: "" else ""
                val type = if (isInternal) bundle.getString("notify_type") ?: "" else ""
                var appPackage: AppPackage

                // If the source package is one of NotifyUtils.getMMSPackage() and the SMS
                // permission check passes, the notification is dropped here. If the check fails,
                // it goes on and is handled like any other app.
                for (mms in NotifyUtils.getMMSPackage()) {
                    if (mms.equals(pName)) {
                        L.d("MessagePush", "mmsPackage:" + pName)
                        if (!PermissionsUtils.isPermissionSMS()) {
                            L.i("MessagePush", "in getMMSPackage :" + pName)
                        } else {
                            L.i("MessagePush", "isPermissionSMS")
                            return
                        }
                    }
                }

                // Empty names and SystemPackage keys map to NONE, and AppPackage keys map to their
                // own entry. Any other non-empty name, for example a package found in neither
                // table, becomes AppPackage.Order.
                if (!(pName.isEmpty() || SystemPackage.containsKey(pName))) {
                    if (AppPackage.containsKey(pName)) {
                        appPackage = AppPackage.getAppPackage(pName)
                    } else {
                        // 如果找不到，就走订餐的通道，记录包名
                        L.d("MessagePush", "order packageName ===>  " + pName)
                        appPackage = AppPackage.Order
                    }
                } else {
                    appPackage = AppPackage.NONE
                }

                var eventType = NotifyType.getType(type)

                // A broadcast with artist and album keys and a non-empty track counts as music
                // whatever its action or package. For example, a player broadcast with track "Song
                // A" is reported as AppPackage.Music with content "Song A".
                if (bundle.containsKey("artist") && bundle.containsKey("album") && !TextUtils.isEmpty(
                        bundle.getString(
                            "track"
                        )
                    )
                ) {
                    appPackage = AppPackage.Music
                    eventType = NotifyType.MUSIC

                    // The package name is only non-empty for internal broadcasts, so player
                    // broadcasts never overwrite the stored music_last_app_name value.
                    if (!pName.isNullOrEmpty()) {
                        L.d("MessagePush", "music app: " + pName)
                        PreferencesUtil.set(
                            "music_last_app_name",
                            pName
                        )
                    }
                    // The track string was checked as non-empty above, so toString returns the
                    // title itself.
                    content = bundle.getString("track").toString()
                }

                // For AppPackage.WhatsApp only EXTRAS events are passed on, and for
                // AppPackage.Skype only TICKER_TEXT events; other event types from these two give
                // no callback. Every other package is passed on, and MUSIC events are always
                // labelled AppPackage.Music.
                if (appPackage === AppPackage.WhatsApp) {
                    if (eventType == NotifyType.EXTRAS) {
                        resultListener?.onResult(content, appPackage)
                    }
                } else if (appPackage === AppPackage.Skype) {
                    if (eventType == NotifyType.TICKER_TEXT) {
                        resultListener?.onResult(content, appPackage)
                    }
                } else {
                    if (eventType == NotifyType.MUSIC) {
                        resultListener?.onResult(content, AppPackage.Music)
                    } else {
                        resultListener?.onResult(content, appPackage)
                    }
                }
            }
        }
    }

    /**
     * Set only after both registrations have run. It stops the receiver from being registered
     * again and decides whether unregistering happens.
     */
    private val isBroadcastRegister = AtomicBoolean(false)

    override fun startService(context: Context) {
        startNotificationListenerService(context)
    }

    override fun stopService(context: Context) {
        stopNotificationListenerService(context)
    }

    override fun setResultListener(closure: ResultListener?) {
        resultListener = closure
    }

    /**
     * Disabling the component unbinds it if it is bound, and re-enabling it lets the system bind
     * it again. So every start ends with SystemNotifyService enabled, even if it was already
     * enabled before.
     */
    private fun startNotificationListenerService(context: Context) {
        registerBroadCast(context)
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(context, SystemNotifyService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(context, SystemNotifyService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun stopNotificationListenerService(context: Context) {
        unregisterBroadCast(context)
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(context, SystemNotifyService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun registerBroadCast(context: Context) {
        // Below API 18, nothing is registered and the flag stays false, so stopping also skips
        // unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!isBroadcastRegister.get()) {
                val notifyFilter = IntentFilter()
                notifyFilter.addAction(
                    Constant.getBroadcastAction(
                        context
                    )
                )
                // The internal action is registered as not exported, so broadcasts from other apps
                // are not delivered for it. The second filter is exported because volume and
                // player broadcasts come from other processes.
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    notifyFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
                addMusicNotification(intentFilter)
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    intentFilter,
                    ContextCompat.RECEIVER_EXPORTED
                )
                isBroadcastRegister.set(true)
            }
        }
    }

    /**
     * The receiver never checks these actions by name. Whether a broadcast is music is decided
     * only from its artist, album and track extras.
     */
    private fun addMusicNotification(intentFilter: IntentFilter) {
        intentFilter.addAction("com.android.music.metachanged")
        intentFilter.addAction("com.android.music.queuechanged")
        intentFilter.addAction("com.android.music.playbackcomplete")
        intentFilter.addAction("com.android.music.playstatechanged")
        intentFilter.addAction("com.android.mediacenter.playstatechanged")
        intentFilter.addAction("com.miui.player.metachanged")
        intentFilter.addAction("com.spotify.music.active")
    }

    private fun unregisterBroadCast(context: Context) {
        if (isBroadcastRegister.get()) {
            // A single unregisterReceiver call removes the receiver from every filter it was
            // registered with.
            context.unregisterReceiver(receiver) //注销广播
            isBroadcastRegister.set(false)
        }
    }
}
