package com.garlario.tools.base

import android.app.Application
import com.tuya.smart.sdk.TuyaSdk

/**
 * The application: keeps the process-wide instance the screens and helpers reach as AppA.instances.
 */
class AppA : Application() {

    companion object {
        @get:JvmName("instancesValue")
        var instances: AppA? = null

        fun getInstances(): AppA? = instances
    }

    override fun onCreate() {
        super.onCreate()
        instances = this
        TuyaSdk.init(this)
    }
}
