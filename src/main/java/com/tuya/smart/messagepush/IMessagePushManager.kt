package com.tuya.smart.messagepush

import android.content.Context

/**
 * Pushes the phone's calls, messages, notifications, music and volume to the user's BLE bracelets.
 */
interface IMessagePushManager {
    fun startService(context: Context)

    fun stopService(context: Context)
}
