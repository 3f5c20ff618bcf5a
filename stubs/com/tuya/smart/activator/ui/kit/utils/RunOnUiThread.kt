// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.ui.kit.utils.RunOnUiThread).
@file:JvmName("RunOnUiThread")

package com.tuya.smart.activator.ui.kit.utils

import android.os.Handler
import android.os.Looper

/** Runs the block on the main thread: at once when already there, else posted. */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
