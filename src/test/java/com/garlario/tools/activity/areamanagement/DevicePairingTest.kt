/*
 * Checks that the add-devices screen shows its manual and automatic tabs in that order, and that
 * selecting the second tab brings up an AutoFragment with a view. Before each test the local
 * CloudServer, the SDK and the sign-in are started in that order, and after each test the server
 * is stopped.
 */
package com.garlario.tools.activity.areamanagement

import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.google.android.material.tabs.TabLayout
import com.tuya.sdk.lighting_sdk.startSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding devices: the manual and automatic tabs. */
@RunWith(RobolectricTestRunner::class)
class DevicePairingTest {

    @Before
    fun start() {
        CloudServer.start()
        startSdk()
        com.tuya.vendor.signIn()
    }

    @After
    fun stop() {
        CloudServer.stop()
    }

    @Test
    fun addingDevicesOffersManualAndAutomaticTabs() {
        val screen = Robolectric.buildActivity(AddDevicesActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Each title is read from the tab's custom TextView, so a tab without a TextView as its
        // custom view fails the cast.
        assertEquals(listOf("手动添加", "自动发现"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        tabs.getTabAt(1)!!.select()
        waitFor("the automatic tab") {
            // Each check measures and lays out the decor view at 1080 by 1920 first, so the
            // condition looks at the fragments after a layout pass.
            screen.window.decorView.measure(0, 0); screen.window.decorView.layout(0, 0, 1080, 1920)
            screen.supportFragmentManager.fragments.any { it is com.garlario.tools.fragment.AutoFragment && it.view != null }
        }
    }
}
