package com.garlario.tools.activity.areamanagement

import android.os.Looper
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (the stand-in answers on OkHttp's threads). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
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
