package com.tuya.sdk.lighting_sdk

import android.os.Looper
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the SDK as AppA does, over a freshly seeded cloud. */
fun startSdk() {
    LightingCloud.reset()
    TuyaSdk.init(RuntimeEnvironment.getApplication())
}

/** Runs what the main thread has queued (the SDK answers there). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Calls the job, runs the main thread and gives its result; an error fails the test. */
fun <T> result(job: (ITuyaResultCallback<T>) -> Unit): T? {
    var value: T? = null
    var done = false
    job(object : ITuyaResultCallback<T> {
        override fun onSuccess(result: T) {
            value = result
            done = true
        }

        override fun onError(errorCode: String?, errorMessage: String?) = fail("$errorCode $errorMessage")
    })
    idle()
    if (!done) fail("no answer")
    return value
}

/** The error code a job answers with. */
fun <T> errorOf(job: (ITuyaResultCallback<T>) -> Unit): String? {
    var code: String? = "none"
    job(object : ITuyaResultCallback<T> {
        override fun onSuccess(result: T) = fail("expected an error")
        override fun onError(errorCode: String?, errorMessage: String?) {
            code = errorCode
        }
    })
    idle()
    return code
}

/** Calls a job that answers an IResultCallback and checks it succeeded. */
fun succeeds(job: (IResultCallback) -> Unit) {
    var done = false
    job(object : IResultCallback {
        override fun onSuccess() {
            done = true
        }

        override fun onError(code: String?, error: String?) = fail("$code $error")
    })
    idle()
    if (!done) fail("no answer")
}
