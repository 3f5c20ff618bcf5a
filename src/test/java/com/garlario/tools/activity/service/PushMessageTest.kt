package com.garlario.tools.activity.service

import com.garlario.cloud.CloudServer
import com.garlario.tools.MainActivity
import com.garlario.tools.R
import com.garlario.tools.fragment.MessageFragment
import com.garlario.tools.idleUntil
import com.garlario.tools.savedLogin
import com.garlario.tools.settle
import com.garlario.tools.shows
import com.garlario.tools.startMain
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.ManagerActivity
import com.igexin.sdk.message.GTTransmitMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Push messages as the push SDK hands them to DemoIntentService: they reach the main screen or start it; the client id reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun service() = Robolectric.buildService(DemoIntentService::class.java).create().get()

    private fun message(payload: String) =
        GTTransmitMessage("app", "task1", "msg1", payload.toByteArray(), app.packageName, "cid1")

    /** With no main screen running, a message starts it with the payload as its address and marks it waiting. */
    @Test
    fun messageStartsTheMainScreen() {
        ManagerActivity.instance.finishActivity()
        service().onReceiveMessageData(app, message("report 7"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("report 7", started.getStringExtra("urlAddress"))
        assertEquals("111", Common.getUserAcountParam(app, "msg"))
    }

    /** A message without a payload is only acknowledged: it opens nothing. */
    @Test
    fun messageWithoutPayloadOpensNothing() {
        ManagerActivity.instance.finishActivity()
        service().onReceiveMessageData(app, GTTransmitMessage("app", "task2", "msg2", null, app.packageName, "cid1"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Once signed in, the push client id is kept and handed to the backend. */
    @Test
    fun clientIdReachesTheBackend() {
        CloudServer.start()
        try {
            savedLogin()
            service().onReceiveClientId(app, "cid-42")
            assertEquals("cid-42", Common.getUserAcountParam(app, "cid"))
            idleUntil { CloudServer.store("cids").any { it.get("cid").asString == "cid-42" } }
            settle()
        } finally {
            CloudServer.stop()
        }
    }

    /** A notification marks the messages tab unread; a message then opens that tab on the running main screen. */
    @Test
    fun messageReachesTheRunningMainScreen() {
        CloudServer.start()
        try {
            ManagerActivity.instance.finishActivity()
            savedLogin()
            val main = startMain()
            val service = service()
            service.onNotificationMessageArrived(app, null)
            assertTrue(main.findViewById<android.widget.ImageView>(R.id.img_message).shows(R.drawable.icon_message_redgray))
            service.onReceiveMessageData(app, message("report 7"))
            ShadowLooper.idleMainLooper()
            assertEquals(3, main.index)
            assertTrue(main.supportFragmentManager.findFragmentByTag("3") is MessageFragment)
            assertTrue(main.findViewById<android.widget.ImageView>(R.id.img_message).shows(R.drawable.icon_message_redblue))
            settle()
        } finally {
            CloudServer.stop()
        }
    }
}
