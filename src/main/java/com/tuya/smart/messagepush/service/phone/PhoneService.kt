/*
 * Reports phone call state changes to the listener as AppPackage.PHONE events. The numeric state
 * is sent as content, and the caller's number or contact name is passed as the third argument.
 * startService attaches a PhoneStateListener for call state, and each change goes through
 * callbackResult. callbackResult only reports once a ringing state has been seen, and it swaps the
 * number for a contact name when READ_CONTACTS is granted. stopService detaches the listener from
 * the stored manager with LISTEN_NONE.
 */
package com.tuya.smart.messagepush.service.phone

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.messagepush.impl.AppPackage
import com.tuya.smart.messagepush.listener.ResultListener
import com.tuya.smart.messagepush.service.IService

class PhoneService : IService {

    private var resultListener: ResultListener? = null
    /**
     * Set on RINGING and cleared after an IDLE or OFFHOOK report, so only incoming calls give
     * callbacks. For example, RINGING, OFFHOOK, IDLE reports "1" and then "2", and the IDLE is
     * silent because the flag was cleared at OFFHOOK. An outgoing call that starts at OFFHOOK
     * reports nothing.
     */
    private var isRingIng = false
    private var telephonyManager: TelephonyManager? = null

    private val phoneStateListener: PhoneStateListener =
        object : PhoneStateListener() {
            override fun onCallStateChanged(
                state: Int,
                phoneNumber: String?
            ) {
                super.onCallStateChanged(state, phoneNumber)
                callbackResult(state, phoneNumber)
            }
        }

    /**
     * Any exception is caught, so startService does not throw. In that case telephonyManager may
     * stay null, and stopService then does nothing.
     */
    override fun startService(context: Context) {
        try {
            telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (ex: Exception) {
            L.e("MessagePush", "PhoneService fail e: " + ex.message)
            ex.printStackTrace()
        }
    }

    private fun callbackResult(state: Int, phoneNumber: String?) {
        var phoneContract = phoneNumber
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            isRingIng = true
        }
        L.i(
            "MessagePush",
            "isRingIng： $isRingIng, permissionCheck: ${isPermissionCheckContract()} , phoneNumber: $phoneContract"
        )
        if (isRingIng) {
            // When a match exists, the contacts provider is queried twice: once for the check and
            // once for the assignment.
            if (isPermissionCheckContract() == PackageManager.PERMISSION_GRANTED && !getContactNameFromPhoneBook(
                    phoneContract
                ).isNullOrEmpty()
            ) {
                phoneContract = getContactNameFromPhoneBook(phoneContract)
            }
            L.i("MessagePush", "phoneContract： $phoneContract")
            // The content is the state number, for example "1" for ringing. A null number is sent
            // as an empty string.
            resultListener?.onResult(state.toString(), AppPackage.PHONE, phoneContract ?: "")
            if (state == TelephonyManager.CALL_STATE_IDLE || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                isRingIng = false
            }
        }
    }

    /**
     * The check uses the application context from MicroContext, not the context passed to
     * startService.
     */
    private fun isPermissionCheckContract(): Int? {
        return ContextCompat.checkSelfPermission(
            MicroContext.getApplication().applicationContext,
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Queries the PhoneLookup filter URI for the number and returns the display name of the first
     * row. If nothing matches, it returns the number itself, so callbackResult keeps the raw
     * number. A null or empty number returns null.
     */
    private fun getContactNameFromPhoneBook(phoneNum: String?): String? {
        if (TextUtils.isEmpty(phoneNum)) {
            return null
        }
        var name = phoneNum
        val projection =
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER)
        val cursor = MicroContext.getApplication().applicationContext?.contentResolver?.query(
            Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNum)
            ), projection, null, null, null
        )
        if (cursor!!.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
        }
        cursor.close()
        return name
    }

    override fun stopService(context: Context) {
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)

    }

    override fun setResultListener(closure: ResultListener?) {
        resultListener = closure
    }
}
