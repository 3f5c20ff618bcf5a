package com.garlario.tools.activity.service

import com.garlario.tools.MainActivity
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.igexin.sdk.message.GTTransmitMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: a pass-through message starts the main screen with its payload when none is open; the client id is kept. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messageStartsTheMainScreenWithItsPayload() {
        ManagerActivity.instance.finishActivity() // screens of earlier tests left open
        val service = Robolectric.buildService(DemoIntentService::class.java).create().get()
        service.onReceiveClientId(app, "cid-42")
        assertEquals("cid-42", Common.getUserAcountParam(app, "cid"))

        val payload = "https://www.api-host.example/news/7"
        service.onReceiveMessageData(app, GTTransmitMessage("app", "task-1", "msg-1", payload.toByteArray(), app.packageName, "cid-42"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(payload, started.getStringExtra("urlAddress"))
        assertEquals("111", Common.getUserAcountParam(app, "msg"))
        service.timer.cancel()
    }
}
