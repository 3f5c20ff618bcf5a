package com.garlario.tools

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until the condition holds (OkGo answers arrive from its worker threads). */
fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out waiting", System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

/** Lets every request in flight answer on the main looper, so that none lands in the next test. */
fun settle() = idleUntil { com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 }
