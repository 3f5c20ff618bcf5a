package com.garlario.tools.activity.areamanagement.wylight

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlario.tools.R
import com.garlario.tools.bean.WYInstructsData
import org.greenrobot.eventbus.EventBus
import com.garlario.cloud.CloudServer
import com.garlario.tools.utils.Common
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Common ground of the gateway-device tests: the cloud stand-in with its seed, logged into store 102 (the gateway store). */
abstract class WyTest {
    protected val context: Context = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startCloud() {
        CloudServer.start()
        context.getSharedPreferences(Common.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("departmentId", "102").putString("lightingType", "wangyue").commit()
    }

    @After
    fun stopCloud() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        CloudServer.stop()
    }

    /** Starts a screen with the extras its opener passes and lets its first requests come back. */
    protected fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(context, type)
        for ((k, v) in extras) when (v) {
            is String -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
            is java.io.Serializable -> intent.putExtra(k, v)
        }
        return launch(type, intent)
    }

    /** Starts a screen from the intent its opener sent and lets its first requests come back. */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        val activity = controller.setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until what the screen asked the cloud has come back. */
    protected fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(15)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (running the main looper) until the condition holds. */
    protected fun until(what: String, timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(15)
        }
        fail("timed out waiting for $what")
    }

    /** Lets the screen's delayed work (posted with a delay) run, as that much time passing would. */
    protected fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        settle(200)
    }

    /** Adds a device to the installation, as a gateway reporting it would. */
    protected fun addDevice(deviceId: String, sn: String, type: Int, vararg more: Pair<String, Any>) {
        val d = JsonObject()
        d.addProperty("deviceId", deviceId)
        d.addProperty("deviceSaasId", sn)
        d.addProperty("deviceName", "New $sn")
        d.addProperty("deviceTypeValue", type)
        d.addProperty("storeId", 102)
        d.addProperty("deviceStatus", "normal")
        d.addProperty("installTime", System.currentTimeMillis() + 60_000)
        for ((k, v) in more) if (v is Number) d.addProperty(k, v) else d.addProperty(k, v.toString())
        synchronized(CloudServer::class.java) { CloudServer.store("devices").add(d) }
    }

    protected fun device(deviceId: String): JsonObject =
        CloudServer.store("devices").first { it.get("deviceId")?.asString == deviceId }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The device picker (AddExecutionTaskWYActivity) hands the picked devices back as a sticky list. */
    protected fun pick(sn: String, name: String, type: Int) {
        val d = WYInstructsData()
        d.op = 1
        d.sn = sn
        d.name = name
        d.devType = type
        d.room = 1023
        d.instructs = mutableListOf()
        EventBus.getDefault().postSticky(mutableListOf(d))
    }

    /** The view [id] in row [position] (the first unless told) of the screen's instruction list. */
    protected fun row(screen: Activity, id: Int, position: Int = 0): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }
}
