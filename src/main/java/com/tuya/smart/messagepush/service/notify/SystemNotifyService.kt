package com.tuya.smart.messagepush.service.notify

import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.tuya.smart.messagepush.impl.NotifyType
import com.tuya.smart.messagepush.utils.Constant
import com.tuya.smart.messagepush.utils.MusicNotifyUtils
import com.tuya.smart.messagepush.utils.NotifyMessageUtils

/**
 * Reads each posted notification (the user grants notification access) and hands its app and text
 * to NotifyService on the app's private broadcast; a music app's notification goes as the track.
 */
class SystemNotifyService : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sbn ?: return
        val (content, type) = NotifyMessageUtils.parseContent(sbn)
        val intent = Intent(Constant.getBroadcastAction(this)).setPackage(packageName)
        intent.putExtra("packageName", sbn.packageName)
        intent.putExtra("notify_type", type.name)
        if (type == NotifyType.MUSIC) {
            intent.putExtra("track", MusicNotifyUtils.getMusicName(sbn))
            intent.putExtra("artist", "")
            intent.putExtra("album", "")
        } else {
            intent.putExtra("content", content ?: "")
        }
        sendBroadcast(intent)
    }
}
