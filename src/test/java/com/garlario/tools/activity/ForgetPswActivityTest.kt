/*
 * Tests the password change screen against the cloud server, with user id 7 and the auto-login
 * flag "1" seeded before each test. fill types the old, new and confirm fields and taps save.
 * Server answers arrive on worker threads, so the tests wait through idleUntil or settle. Success
 * shows as the auto-login flag cleared and a new stored hash. Refusal shows as the hash and the
 * flag unchanged. The After step lets in-flight requests finish before the server stops.
 */
package com.garlario.tools.activity

import android.widget.EditText
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.idleUntil
import com.garlario.tools.settle
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.MD5Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetPswActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        CloudServer.start()
        Common.setUserParam(app, "userid", "7")
        Common.setUserAcountParam(app, "Auto_login_flag", "1")
    }

    @After
    fun stop() {
        settle()
        CloudServer.stop()
    }

    private fun fill(activity: ForgetPswActivity, old: String, new: String, confirm: String) {
        activity.findViewById<EditText>(R.id.edt_ypsw).setText(old)
        activity.findViewById<EditText>(R.id.edt_npsw).setText(new)
        activity.findViewById<EditText>(R.id.edt_cpsw).setText(confirm)
        activity.findViewById<TextView>(R.id.tv_save).performClick()
    }

    /** A changed password reaches the cloud, and the app signs out so that the user logs in with it. */
    @Test
    fun changesPasswordAndSignsOut() {
        val activity = Robolectric.buildActivity(ForgetPswActivity::class.java).setup().get()
        fill(activity, "demo123", "newpass1", "newpass1")
        // An emptied auto-login flag is the sign that the app signed out after the change.
        idleUntil { Common.getUserAcountParam(app, "Auto_login_flag") == "" }
        // The server stores MD5 hashes, so the expected value is MD5Utils.MD5 of the new password,
        // not the plain text.
        assertEquals(MD5Utils.MD5("newpass1"), CloudServer.store("users")[0].get("password").asString)
        assertEquals("", Common.getParam(app, "userid"))
    }

    /** Two different new passwords are refused before anything is sent; a wrong old one is refused by the cloud. */
    @Test
    fun refusesMismatchAndWrongOldPassword() {
        val activity = Robolectric.buildActivity(ForgetPswActivity::class.java).setup().get()
        fill(activity, "demo123", "newpass1", "newpass2")
        // The mismatch toast is checked right away with no waiting, because this refusal happens
        // before any request.
        assertEquals("请确认两次新密码相同！", ShadowToast.getTextOfLatestToast())
        fill(activity, "wrong", "newpass1", "newpass1")
        // settle waits for the wrong-old-password request to answer; after it, the hash is still
        // that of "demo123" and the flag is still "1".
        settle()
        assertEquals(MD5Utils.MD5("demo123"), CloudServer.store("users")[0].get("password").asString)
        assertEquals("1", Common.getUserAcountParam(app, "Auto_login_flag"))
    }
}
