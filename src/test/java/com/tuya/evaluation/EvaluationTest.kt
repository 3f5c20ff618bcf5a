/*
 * Opens device rating through EvaluationManager from a new host activity and checks which screen
 * it starts. Before each test the SDK is started, a user is signed in and device tuya-l1 is put in
 * DeviceCoreCache. The first test scores the device, ticks a label, recommends it and commits,
 * then opens again and gets LastEvaluationActivity with that rating. The second makes the commit
 * fail by removing the device from LightingCloud.DEVICES.
 */
package com.tuya.evaluation

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.briterex.demo.TestLintActivity
import com.tuya.evaluation.activity.EvaluationDeviceActivity
import com.tuya.evaluation.activity.LastEvaluationActivity
import com.tuya.evaluation.bean.UserEvaluationBean
import com.tuya.evaluation.manager.EvaluationManager
import com.tuya.evaluation.utils.CheckDoubleClick
import com.tuya.sdk.lighting_sdk.idle
import com.tuya.sdk.lighting_sdk.startSdk
import com.tuya.smart.android.network.LightingCloud
import com.tuya.smart.interior.device.DeviceCoreCache
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.vendor.findByText
import com.tuya.vendor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rating a device: the manager opens the rating screen, a commit is stored, the next open shows it. */
@RunWith(RobolectricTestRunner::class)
class EvaluationTest {
    @Before
    fun setUp() {
        // The double-click guard keeps the last commit tap's wall time across tests.
        CheckDoubleClick::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        startSdk()
        signIn()
        // This id matches the one openFromHost passes to EvaluationManager.
        DeviceCoreCache.getInstance().addDevice(DeviceBean().apply {
            devId = "tuya-l1"
            name = "Entrance Downlight"
            productId = "p_light"
        })
    }

    private fun openFromHost(): Intent {
        val host = Robolectric.buildActivity(TestLintActivity::class.java).setup().get()
        EvaluationManager(host, "tuya-l1").openEvaluationDialog()
        idle()
        // The intent the manager started, read from the host's shadow; since each call builds a
        // new host, only this call's intent is there.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun rateThenSeeLastEvaluation() {
        val first = openFromHost()
        assertEquals(EvaluationDeviceActivity::class.java.name, first.component!!.className)

        // Built from the intent the manager started, so the screen gets its extras.
        val screen = Robolectric.buildActivity(EvaluationDeviceActivity::class.java, first).setup().get()
        val root = screen.window.decorView
        val commit = root.findByText(Button::class.java, "提交")
        // The commit button, found by its label, starts disabled; after a score, a label and the
        // thumbs-up are chosen it is enabled.
        assertFalse(commit.isEnabled)
        root.findByText(Button::class.java, "4").performClick()
        idle()
        root.findByText(CheckBox::class.java, "Stable").performClick()
        root.findByText(Button::class.java, "👍").performClick()
        assertTrue(commit.isEnabled)
        commit.performClick()
        idle()

        val second = openFromHost()
        assertEquals(LastEvaluationActivity::class.java.name, second.component!!.className)
        val last = second.getSerializableExtra("lastEvaluation") as UserEvaluationBean
        assertEquals(4, last.score)
        // The thumbs-up choice comes back as recommend 2.
        assertEquals(2, last.recommend)
        assertEquals(listOf("Stable"), last.labels.map { it.name })
    }

    @Test
    fun aFailedCommitKeepsTheScreenOpen() {
        val screen = Robolectric.buildActivity(EvaluationDeviceActivity::class.java, openFromHost()).setup().get()
        val root = screen.window.decorView
        root.findByText(Button::class.java, "4").performClick()
        idle()
        // The device is removed after the score is picked, so only the commit runs into its
        // absence.
        LightingCloud.DEVICES.remove("tuya-l1")
        root.findByText(Button::class.java, "提交").performClick()
        idle()
        assertFalse(screen.isFinishing)
        // Looked up again by its label; after the failed commit it is enabled again.
        assertTrue(root.findByText(Button::class.java, "提交").isEnabled)
    }
}
