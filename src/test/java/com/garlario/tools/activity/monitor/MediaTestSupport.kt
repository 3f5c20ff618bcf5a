package com.garlario.tools.activity.monitor

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.storePage
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Cloud stand-in and login state for the camera and screen tests. */
object MediaTestSupport {

    /** Starts a fresh cloud stand-in and saves what login saves for the seeded user, in the given store. */
    fun login(storeId: Int = 101) {
        CloudServer.start()
        val ctx = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val stores = CloudServer.store("stores").map { gson.fromJson(it, storePage::class.java) }
        CommonUtil.setstorePageList(ctx, stores)
        val store = stores.first { it.id == storeId }
        Common.setUserParam(ctx, "departmentId", store.id.toString())
        Common.setUserParam(ctx, "departmentName", store.name)
        Common.setUserParam(ctx, "hkGroupId", store.hkGroupId)
        Common.setUserParam(ctx, "userid", "7")
        Common.setUserParam(ctx, "organizationId", "3")
    }

    /** Runs the main looper, its clock too, until the condition holds (network answers arrive on it). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})", condition())
    }

    /** Row [position] of the list [listId] under [root], laid out so that it can be tapped. */
    fun row(root: View, position: Int, listId: Int = R.id.recyclerView): View =
        root.findViewById<RecyclerView>(listId).let {
            it.measure(0, 0)
            it.layout(0, 0, 1080, 1920)
            it.findViewHolderForAdapterPosition(position)!!.itemView
        }

    /** Taps OK on the confirm dialog shown last. */
    fun confirm() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()
}
