/*
 * Exercises QR sign-in of another screen with QRCodeAuthActivity, opened with a token extra after
 * signIn and a switch to family 5001. A token found in VendorCloudApis.QR_TOKENS shows its screen
 * name. Pressing OK records it in QR_LOGINS as uid and family id and finishes the page. The two
 * 56-character tokens ending in 01 are cloud-platform codes. The one with digits in its middle
 * must start QRCodeOverTimeActivity and finish. The all-x one must show the cloud platform text
 * and start nothing.
 */
package com.tuya.smart.qrlogin

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.android.network.VendorCloudApis
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.qrlogin.activity.QRCodeAuthActivity
import com.tuya.smart.qrlogin.activity.QRCodeOverTimeActivity
import com.tuya.vendor.findByText
import com.tuya.vendor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing another screen in by its QR code; an expired cloud-platform code opens the expiry page instead. */
@RunWith(RobolectricTestRunner::class)
class QRCodeAuthTest {
    @Before
    fun setUp() {
        startSdk()
        signIn()
        MicroServiceManager.getInstance().findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
            .shiftCurrentFamily(5001, "Flagship Store")
    }

    /**
     * setup() takes the activity through create, start and resume before the test reads it.
     */
    private fun open(token: String) = Robolectric.buildActivity(QRCodeAuthActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), QRCodeAuthActivity::class.java).putExtra("token", token)).setup()

    @Test
    fun confirmSignsTheScreenIn() {
        VendorCloudApis.QR_TOKENS["qr-7f3"] = "Shop Console"
        val activity = open("qr-7f3").get()
        idle()
        val root = activity.window.decorView
        // findByText throws AssertionError when no such view exists, so this lookup is itself an
        // assertion.
        root.findByText(TextView::class.java, "Shop Console")
        root.findByText(Button::class.java, activity.getString(android.R.string.ok)).performClick()
        idle()
        // The recorded value is the signed-in account's uid and the family id chosen in setUp,
        // joined by a slash.
        assertEquals("uid_shop/5001", VendorCloudApis.QR_LOGINS["qr-7f3"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun expiredCloudPlatformCodeOpensExpiryPage() {
        // The token has 56 characters: 41 x's, the 13 digits 1000000000000 (far in the past when
        // read as epoch milliseconds), then 01. The test without a time keeps the length and the
        // suffix but has x's in place of the digits.
        val token = "x".repeat(41) + "1000000000000" + "01"
        val activity = open(token).get()
        assertEquals(QRCodeOverTimeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cloudPlatformCodeWithoutTimeIsTurnedDown() {
        val activity = open("x".repeat(54) + "01").get()
        activity.window.decorView.findByText(TextView::class.java, activity.getString(com.tuya.smart.qrlogin.R.string.ty_login_cloud_platform))
        // A null nextStartedActivity means the page started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
