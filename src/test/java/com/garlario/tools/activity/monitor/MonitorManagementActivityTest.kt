package com.garlario.tools.activity.monitor

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MonitorManagementActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * setup() returns before the channel answer lands, so datall stays empty until waitUntil has
     * run the main looper long enough.
     */
    private fun open(): MonitorManagementActivity {
        val activity = Robolectric.buildActivity(MonitorManagementActivity::class.java).setup().get()
        waitUntil("the channels") { activity.datall.isNotEmpty() }
        return activity
    }


    private fun pay(serial: String) = CloudServer.store("cameras").first { it["deviceSerial"].asString == serial }.addProperty("bill", 1)

    /** All channels of the store; the name box narrows them. */
    @Test
    fun listsAndSearchesChannels() {
        val activity = open()
        // data is what the name and status filters leave; datall, which open waited on, holds
        // every fetched channel.
        assertEquals(listOf("Entrance Cam", "Checkout Cam"), activity.data.map { it.channelName })
        // The name filter applies at once, since the next line asserts with no waiting.
        activity.findViewById<EditText>(R.id.edt_name).setText("Check")
        assertEquals(listOf("Checkout Cam"), activity.data.map { it.channelName })
    }

    /** The status menu keeps online or offline channels; picking another store in the title lists that store's channels. */
    @Test
    fun filtersByStatusAndSwitchesStore() {
        val activity = open()
        // Read again on each use because every tap on view11 or the title opens a new popup
        // window.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        activity.findViewById<TextView>(R.id.view11).performClick()
        // Row 1 keeps only online channels, here Entrance Cam; row 2, tapped below, keeps only
        // offline ones.
        row(popup(), 1, R.id.recycler_view).performClick()
        assertEquals(listOf("Entrance Cam"), activity.data.map { it.channelName })
        activity.findViewById<TextView>(R.id.view11).performClick()
        row(popup(), 2, R.id.recycler_view).performClick()
        assertEquals(listOf("Checkout Cam"), activity.data.map { it.channelName })

        activity.findViewById<TextView>(R.id.title_centre).performClick()
        // The store popup's rows follow the saved store list, so the row of store 102 is looked up
        // rather than fixed.
        val mall = com.garlario.tools.utils.CommonUtil.getstorePageList(activity).indexOfFirst { it.id == 102 }
        row(popup(), mall, R.id.recycler_view).performClick()
        assertEquals("Mall Store", activity.findViewById<TextView>(R.id.title_centre).text.toString())
        // The title changes at once, but the new store's channels come from another network
        // answer.
        waitUntil("the other store's channels") { activity.datall.map { it.channelName } == listOf("Aisle Cam") }
    }

    /** A pull to refresh shows 全部 again, and a later search looks through channels of every status. */
    @Test
    fun refreshClearsTheStatusFilter() {
        val activity = open()
        activity.findViewById<TextView>(R.id.view11).performClick()
        row(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, 1, R.id.recycler_view).performClick()
        // Called directly in place of a swipe; the wait ends once the layout's refreshing flag
        // drops.
        activity.onRefresh()
        waitUntil("the reload") { !activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing }
        activity.findViewById<EditText>(R.id.edt_name).setText("Check")
        assertEquals(listOf("Checkout Cam"), activity.data.map { it.channelName })
    }

    /** Unpaid cameras don't play; once test code sets the device paid, an online channel opens live view and an offline one says so. */
    @Test
    fun billingGateKeepsUnpaidCamerasClosed() {
        val activity = open()
        // Before pay no camera is paid, so row 0 only toasts and starts nothing.
        row(activity.window.decorView, 0).performClick()
        assertEquals("设备已到期", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        pay("K10001")
        activity.buildData()
        waitUntil("the paid device") { activity.datall[0].bill == 1 }
        // Row 1 is Checkout Cam, the offline channel, so it toasts instead of opening live view.
        row(activity.window.decorView, 1).performClick()
        assertEquals("设备不在线!", ShadowToast.getTextOfLatestToast())
        row(activity.window.decorView, 0).performClick()
        // nextStartedActivity also takes the intent off the queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RealPlayActivity::class.java.name, started.component!!.className)
        assertEquals("K10001", started.getStringExtra("deviceSerial"))
        assertEquals(1, started.getIntExtra("channelNo", 0))
        assertEquals("Entrance Cam", started.getStringExtra("channelName"))
    }

    /** The pencil renames a channel on the cloud; an empty name is refused. */
    @Test
    fun renamesAChannel() {
        val activity = open()
        row(activity.window.decorView, 0).findViewById<android.view.View>(R.id.iv_send).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.edt_content).setText("")
        // An empty name toasts and leaves the dialog open, so the same dialog is used again below.
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edt_content).setText("Front Door")
        dialog.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        waitUntil("the new name in the list") { activity.datall.any { it.channelName == "Front Door" } }
    }

    /** The camera menu: its first tile opens the channel grid, the foot-traffic tile says it is not open yet. */
    @Test
    fun cameraMenuOpensTheChannels() {
        val menu = Robolectric.buildActivity(MonitorControlActivity::class.java).setup().get()
        row(menu.window.decorView, 0).findViewById<android.view.View>(R.id.iv2).performClick()
        assertEquals(MonitorManagementActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        row(menu.window.decorView, 1).findViewById<android.view.View>(R.id.iv2).performClick()
        assertEquals("该功能暂未开放!", ShadowToast.getTextOfLatestToast())
        // Null here also shows the first tile's intent was already taken at the earlier check.
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    /** In the other store, a paid channel of the other camera make opens the Dahua live view, after fetching the camera cloud's token once. */
    @Test
    fun dahuaChannelOpensItsLiveView() {
        // Overwrites the store params login saved, before open, so the activity loads store 102
        // with its hkGroupId.
        for ((key, value) in listOf("departmentId" to "102", "departmentName" to "Mall Store", "hkGroupId" to "hk102"))
            com.garlario.tools.utils.Common.setUserParam(RuntimeEnvironment.getApplication(), key, value)
        pay("DH20001")
        val activity = open()
        row(activity.window.decorView, 0).performClick()
        // This path fetches the camera cloud's token over the network before starting, so the
        // intent is peeked for until it appears.
        waitUntil("the Dahua live view") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DahuaMonitorActivity::class.java.name, started.component!!.className)
        assertEquals("DH20001", started.getStringExtra("deviceSerial"))
        assertEquals("Aisle Cam", started.getStringExtra("channelName"))
        // The fetched token is kept in the params under "lechengtoken".
        assertEquals("lechange-demo-token", com.garlario.tools.utils.Common.getParam(activity, "lechengtoken"))
    }
}
