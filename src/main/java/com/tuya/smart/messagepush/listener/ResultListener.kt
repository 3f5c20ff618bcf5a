package com.tuya.smart.messagepush.listener

import com.tuya.smart.messagepush.impl.AppPackage

/**
 * An event one of the phone's services caught: its text, the app it came from and, for calls and
 * SMS, the other party.
 */
interface ResultListener {
    fun onResult(content: String, appPackage: AppPackage, phone: String = "")
}
