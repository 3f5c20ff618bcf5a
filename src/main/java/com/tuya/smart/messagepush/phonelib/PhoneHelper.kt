/*
 * Ends the current call through TelecomManager.endCall and returns its result. Without the needed
 * call permission, endCall throws SecurityException, which is logged and turned into false.
 */
package com.tuya.smart.messagepush.phonelib

import android.content.Context
import android.telecom.TelecomManager
import com.tuya.smart.android.common.utils.L

/** Call control: ends the ringing call when the bracelet rejects it. */
class PhoneHelper private constructor() {
    @Suppress("DEPRECATION")
    fun rejectCall(context: Context): Boolean {
        return try {
            val telecom = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            telecom.endCall()
        } catch (e: SecurityException) {
            L.e("MessagePush", "rejectCall: " + e.message)
            false
        }
    }

    companion object {
        private val instance = PhoneHelper()

        @JvmStatic
        fun get(): PhoneHelper = instance
    }
}
