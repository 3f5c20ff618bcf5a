/*
 * Listens for incoming SMS broadcasts and passes each decoded message to the result listener as
 * "sender: body" text tagged AppPackage.MMS, with the sender also passed on its own. startService
 * registers the single receiver only when the atomic flag says it is not registered, and
 * stopService unregisters it only when the flag is set. The receiver reads the listener field on
 * every broadcast, so setResultListener can be called before or after start.
 */
package com.tuya.smart.messagepush.service.mms

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsMessage
import com.tuya.smart.messagepush.impl.AppPackage
import com.tuya.smart.messagepush.listener.ResultListener
import com.tuya.smart.messagepush.service.IService
import java.util.concurrent.atomic.AtomicBoolean

class MmsService : IService {

    private var resultListener: ResultListener? = null

    /**
     * The "pdus" extra is read as an array, and each entry is decoded on its own, so a multi-part
     * message gives one listener call per part. Any exception is swallowed, and because the try
     * wraps the whole loop, one bad part also drops the parts after it.
     */
    private val mmsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no extras is ignored.
            val bundle = intent.extras ?: return
            try {
                val pdusObj = bundle["pdus"] as? Array<*>
                if (pdusObj != null) {
                    for (aPdusObj in pdusObj) {
                        getIncomingMessage(aPdusObj!!, bundle)?.let {
                            val senderNum = it.displayOriginatingAddress
                            val content =
                                senderNum + ": " + it.displayMessageBody
                            resultListener?.onResult(
                                content,
                                AppPackage.MMS,
                                senderNum
                            )
                        }
                    }
                }
            } catch (ignored: java.lang.Exception) {

            }
        }

        // On API 23 and up, the "format" extra tells createFromPdu how to parse the bytes. Older
        // releases only have the one-argument overload.
        @SuppressLint("NewApi")
        private fun getIncomingMessage(aObject: Any, bundle: Bundle): SmsMessage? {
            val currentMessage: SmsMessage?
            currentMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val format = bundle.getString("format")
                SmsMessage.createFromPdu(aObject as ByteArray, format)
            } else {
                SmsMessage.createFromPdu(aObject as ByteArray)
            }
            return currentMessage
        }
    }

    /**
     * Records whether mmsReceiver is registered, so that repeated start or stop calls made one
     * after another neither register it twice nor unregister it when it is not registered.
     */
    private val isBroadcastRegister = AtomicBoolean(false)

    override fun startService(context: Context) {
        if (!isBroadcastRegister.get()) {
            registerSms(context)
            isBroadcastRegister.set(true)
        }

    }

    override fun stopService(context: Context) {
        if (isBroadcastRegister.get()) {
            unregisterSms(context)
            isBroadcastRegister.set(false)
        }
    }

    override fun setResultListener(closure: ResultListener?) {
        resultListener = closure
    }

    private fun registerSms(context: Context) {
        val intentFilter = IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        // Maximum priority puts this receiver ahead of lower-priority receivers for this action.
        intentFilter.priority = Int.MAX_VALUE

        context.registerReceiver(mmsReceiver, intentFilter)

    }

    private fun unregisterSms(context: Context) {
        context.unregisterReceiver(mmsReceiver)
    }
}
