// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.ui.kit.extension.FinishActivity).
@file:JvmName("FinishActivity")

package com.tuya.smart.activator.ui.kit.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finishes the activity behind this context, if there is one. */
fun Context.finishActivity() {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            context.finish()
            return
        }
        context = context.baseContext
    }
}

@JvmName("finishActivityOf")
fun finishActivity(context: Context) = context.finishActivity()
