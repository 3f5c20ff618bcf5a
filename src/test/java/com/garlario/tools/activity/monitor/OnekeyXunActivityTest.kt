package com.garlario.tools.activity.monitor

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnekeyXunActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /** One-key patrol: unpaid cameras are left out; once test code sets the device paid, its online channel goes into the panes. */
    @Test
    fun patrolsOnlinePaidChannels() {
        val unpaid = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the empty patrol") { unpaid.findViewById<View>(R.id.lay_nodata).visibility == View.VISIBLE }

        CloudServer.store("cameras").first { it["deviceSerial"].asString == "K10001" }.addProperty("bill", 1)
        val activity = Robolectric.buildActivity(OnekeyXunActivity::class.java).setup().get()
        waitUntil("the patrol panes") { activity.dataradom.isNotEmpty() }
        assertEquals(listOf("Entrance Cam"), activity.dataradom.map { it.channelName })
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }
}
