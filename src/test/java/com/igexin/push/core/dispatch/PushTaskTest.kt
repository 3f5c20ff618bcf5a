/*
 * Saves a token through PushController.saveConfig, then opens pushsdk.db directly and reads the
 * config row with id 50.
 */
package com.igexin.push.core.dispatch

import android.content.Context
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The push SDK keeps its device token through a PushTask: encoded, in entry 50. */
@RunWith(RobolectricTestRunner::class)
class PushTaskTest {
    @Test
    fun storesEncodedToken() {
        val app = RuntimeEnvironment.getApplication()
        PushController(app).saveConfig(true, "token-1")
        app.openOrCreateDatabase("pushsdk.db", Context.MODE_PRIVATE, null).use { db ->
            db.rawQuery("SELECT value FROM config WHERE id = 50", null).use {
                it.moveToFirst()
                // The stored value is Base64 text without line breaks, so it is decoded with
                // NO_WRAP before comparing.
                assertEquals("token-1", String(Base64.decode(it.getString(0), Base64.NO_WRAP)))
            }
        }
    }
}
