package com.garlario.tools.activity.areamanagement

import android.os.Looper
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper, its clock too, until [done] holds (the stand-in answers on OkHttp's threads). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** Taps row [position] of the list [listId] of [root]. */
fun tapRow(root: android.view.View, listId: Int, position: Int) {
    val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view of the dialog shown last. */
fun latestDialog(): android.view.View =
    org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

/** Taps the child view [childId] of row [position] of the list [listId] of [root]. */
fun tapChild(root: android.view.View, listId: Int, position: Int, childId: Int) {
    val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(childId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view of the alert dialog shown last. */
fun latestAlert(): android.view.View =
    org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().window!!.decorView

/** Caches the stand-in's stores as the store list a signed-in user has. */
fun cacheStores(context: android.content.Context) {
    val json = com.google.gson.Gson().toJson(com.garlario.cloud.CloudServer.store("stores"))
    val type = object : com.google.gson.reflect.TypeToken<List<com.garlario.tools.bean.storePage>>() {}.type
    com.garlario.tools.utils.CommonUtil.setstorePageList(context, com.google.gson.Gson().fromJson(json, type))
}

/** The stand-in's device [deviceId] as the app's device bean. */
fun deviceBean(deviceId: String): com.garlario.tools.bean.deviceItemNew {
    val json = com.garlario.cloud.CloudServer.store("devices").single { it.str("deviceId") == deviceId }
    return com.google.gson.Gson().fromJson(json, com.garlario.tools.bean.deviceItemNew::class.java)
}

/** Empties the name, saves, expects [message]; then saves under [name]. */
fun renameAndSave(screen: android.app.Activity, message: String, name: String) {
    screen.findViewById<android.widget.EditText>(com.garlario.tools.R.id.edt1).setText("")
    screen.findViewById<android.view.View>(com.garlario.tools.R.id.title_right_2).performClick()
    org.junit.Assert.assertEquals(message, toast())
    screen.findViewById<android.widget.EditText>(com.garlario.tools.R.id.edt1).setText(name)
    screen.findViewById<android.view.View>(com.garlario.tools.R.id.title_right_2).performClick()
}

/** Opens the store screen as the light tile does; it caches the store's area tree. */
fun cacheAreaTree(context: android.content.Context) {
    cacheStores(context)
    org.robolectric.Robolectric.buildActivity(SmartLightControlActivity1::class.java).setup()
    waitFor("the area tree") { com.garlario.tools.utils.Common.getAreaData(context).isNotEmpty() }
}

/** What the store picker leaves saved: the store, its lighting project and the lighting mode ("tuya" or "wangyue"). */
fun signedInTo(store: String, project: String, type: String) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    com.garlario.tools.utils.Common.setUserParam(app, "departmentId", store)
    com.garlario.tools.utils.Common.setUserParam(app, "projectId", project)
    com.garlario.tools.utils.Common.setUserParam(app, "lightingType", type)
}

/** Lays [root] out on a 1080x1920 screen, so that its lists bind their rows. */
fun layout(root: android.view.View) {
    root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}
