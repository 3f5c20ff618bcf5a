package com.tuya.smart.messagepush.impl

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.sdk.api.IResultCallback

/** Logs how a frame sent to a bracelet went. */
class PublishTransferDataCallback : IResultCallback {
    override fun onError(code: String?, error: String?) {
        L.e("MessagePush", "publishTransferData failed: $code $error")
    }

    override fun onSuccess() {
        L.d("MessagePush", "publishTransferData success")
    }
}
