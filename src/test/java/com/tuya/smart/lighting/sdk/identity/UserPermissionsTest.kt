/*
 * Exercises the permission cache and the user plugin after setUp logs in with the account shop.
 * Screen holds two View fields whose CheckIdentity annotations pair a tag with a resource code.
 * The tests give AutoActionProcess.bind that class together with a layout whose buttons carry the
 * same tags. A button whose code is missing from the resources loaded by getUserPermissions2 must
 * then turn GONE, and one whose code is present stays VISIBLE. Each permission test first calls
 * onDestroy on the IdentityCacheManager the plugin returns. A last test checks getKeyFromPassword
 * through the user plugin for a right and a wrong password.
 */
package com.tuya.smart.lighting.sdk.identity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.lighting_sdk.LightingUserService
import com.tuya.sdk.lighting_sdk.errorOf
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.result
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.sdk.os.TuyaOSUser
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback
import com.tuya.smart.interior.api.ILightingPermissionsPlugin
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin
import com.tuya.smart.lighting.sdk.api.IPermissionsLoadOver
import com.tuya.smart.lighting.sdk.bean.UserPermissionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's permissions, the views they act on, and the user plugin. */
@RunWith(RobolectricTestRunner::class)
class UserPermissionsTest {

    /**
     * The tests never assign these fields. Each annotation's tag equals the tag set on one button,
     * and its key is the code that button needs: 7 for report, 5 for lights.
     */
    class Screen {
        @CheckIdentity(tag = "report", key = "7")
        var report: View? = null

        @CheckIdentity(tag = "lights", key = "5")
        var lights: View? = null
    }

    @Before
    fun setUp() {
        startSdk()
        // Both login callbacks ignore errors, so a failed login is not reported here. It only
        // shows up later as failed assertions.
        TuyaOSUser.getUserInstance().loginWithPassword(TuyaUserLoginWithPwdReqBean().apply {
            username = "shop"
            password = "secret"
        }, object : ITuyaUserLoginCallback<User> {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) {}
            override fun onPreLogin(list: MutableList<TuyaUserLoginPwdRespBean>?) {}
        })
        idle()
    }

    @Test
    fun permissionsHideTheViewsWithoutTheirCode() {
        // The cast throws ClassCastException if the plugin's userPermissions is any other type;
        // the tests need it to reach onDestroy, getIsMainAccount and isContainsCode.
        val permissions = PluginManager.service(ILightingPermissionsPlugin::class.java).userPermissions as IdentityCacheManager
        permissions.onDestroy()
        val context = RuntimeEnvironment.getApplication()
        val screen = LinearLayout(context)
        val report = Button(context).apply { tag = "report" }
        val lights = Button(context).apply { tag = "lights" }
        screen.addView(report)
        screen.addView(lights)
        AutoActionProcess.bind(Screen::class.java, screen)
        // No permissions have been loaded yet, so the bound button keeps its visibility; hiding
        // has to wait for the permission result.
        assertEquals(View.VISIBLE, report.visibility)

        // The !! turns a null result into a NullPointerException, which fails the test.
        val data = result<UserPermissionData> { LightingUserService().getUserPermissions2(it) }!!
        // The loaded codes are 4 and 5. Report needs 7, so it becomes GONE; lights needs 5, so it
        // stays VISIBLE.
        assertEquals(listOf("4", "5"), data.resources.map { it.resourceCode })
        assertEquals(View.GONE, report.visibility)
        assertEquals(View.VISIBLE, lights.visibility)
        assertTrue(permissions.getIsMainAccount())
        assertTrue(permissions.isContainsCode("5"))

        // After a second onDestroy, code 4 still counts as contained and 7 still does not. This
        // pins down that onDestroy leaves the loaded codes in place.
        permissions.onDestroy()
        assertTrue(permissions.isContainsCode("4"))
        assertFalse(permissions.isContainsCode("7"))
    }

    @Test
    fun anEmptyPermissionSetActsOnQueuedViewsAndListeners() {
        val permissions = PluginManager.service(ILightingPermissionsPlugin::class.java).userPermissions as IdentityCacheManager
        permissions.onDestroy()
        val context = RuntimeEnvironment.getApplication()
        val screen = LinearLayout(context)
        val report = Button(context).apply { tag = "report" }
        screen.addView(report)
        AutoActionProcess.bind(Screen::class.java, screen)
        var loaded = false
        // The listener is registered for project 5001 before the load is triggered. The flag shows
        // its success method ran.
        permissions.registerProjectPermissions(5001, object : IPermissionsLoadOver {
            override fun onPermissionsSuccess() {
                loaded = true
            }

            override fun onPermissionsFailed() {}
        })
        // An empty permissions list in LightingCloud.USER makes the next load return no codes. An
        // empty set must still call onPermissionsSuccess and hide the report button that was bound
        // before the load.
        LightingCloud.USER.put("permissions", emptyList<String>())
        result<UserPermissionData> { LightingUserService().getUserPermissions2(it) }
        assertTrue(loaded)
        assertEquals(View.GONE, report.visibility)
    }

    @Test
    fun keyFromPasswordThroughTheUserPlugin() {
        val user = PluginManager.service(ITuyaLightingUserPlugin::class.java).userInstance
        assertEquals("key_uid_shop", result<String> { user.getKeyFromPassword("tuya-pass", it) })
        // A wrong password must reach the callback's error side, and errorOf reads its code,
        // PASSWORD_WRONG.
        assertEquals("PASSWORD_WRONG", errorOf<String> { user.getKeyFromPassword("wrong", it) })
    }
}
