/*
 * Robolectric tests for the music-box list in MusicManagerActivity and the cloud binding flow in
 * MusicCloudActivity, both backed by CloudServer. The list tests toggle status radio buttons and a
 * name search, then poll datas. Scans are injected by starting an activity for request code 100
 * and feeding back a result with a CaptureIsbn extra. A JSON code fills the name field and spreads
 * its sn one character per box, edt1 to edt32. Upload refuses an incomplete SN; otherwise the
 * record lands in the server's musicDevices store and a result activity is started, which the test
 * then builds.
 */
package com.garlario.tools.activity.music

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.settle
import com.tuya.vendor.findByText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Music boxes by status and name, and binding a box to the cloud by its scanned id and the SN typed on the key panel. */
@RunWith(RobolectricTestRunner::class)
class MusicBoxesTest {
    @Before
    fun setUp() {
        // Started before each test so the screens load their boxes and post bindings to it.
        CloudServer.start()
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
    }

    @Test
    fun boxesFilterByStatusAndName() {
        val screen = Robolectric.buildActivity(MusicManagerActivity::class.java).setup().get()
        // The server holds two boxes in all, so the unfiltered list has 2.
        waitFor("every box") { screen.datas.size == 2 }
        // Checking the radio button alone triggers the reload: rb_status_2 lists offline boxes,
        // rb_status_3 online ones, rb_status_1 all.
        screen.findViewById<RadioButton>(R.id.rb_status_2).isChecked = true
        waitFor("the offline box") { screen.datas.map { it.name } == listOf("Mall Player") }
        screen.findViewById<RadioButton>(R.id.rb_status_3).isChecked = true
        waitFor("the online box") { screen.datas.map { it.name } == listOf("Sales Floor Player") }
        screen.findViewById<RadioButton>(R.id.rb_status_1).isChecked = true
        waitFor("every box again") { screen.datas.size == 2 }
        // Lowercase "mall" still finds "Mall Player", and the search runs only when iv1 is tapped.
        screen.findViewById<EditText>(R.id.edt_content).setText("mall")
        screen.findViewById<View>(R.id.iv1).performClick()
        waitFor("the box by name") { screen.datas.map { it.name } == listOf("Mall Player") }
    }

    /** The offline filter's boxes are labelled offline. */
    @Test
    fun offlineFilterShowsItsBoxesOffline() {
        val screen = Robolectric.buildActivity(MusicManagerActivity::class.java).setup().get()
        waitFor("every box") { screen.datas.size == 2 }
        screen.findViewById<RadioButton>(R.id.rb_status_2).isChecked = true
        waitFor("the offline box") { screen.datas.map { it.name } == listOf("Mall Player") }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the RecyclerView binds its rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The offline box's ring shows the offline label as its progress text.
        assertEquals("离线", row.findViewById<com.garlario.tools.view.CustomCircleProgressBar>(R.id.am_progressbar_two).progressText)
    }

    /** A scanned code that is not a box's is refused; a longer SN fills the 32 boxes, a shorter one empties the rest. */
    @Test
    fun scansOfOtherCodesOrLengthsKeepTheScreen() {
        val screen = Robolectric.buildActivity(MusicCloudActivity::class.java).setup().get()
        // Starts an activity for request code 100 and answers it with OK and the given code, the
        // path a real scan result takes.
        fun scan(code: String) {
            screen.startActivityForResult(Intent("scan"), 100)
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("CaptureIsbn", code))
        }
        // Builds a scanned box's JSON with only the sn varying.
        fun box(sn: String) = "{\"id\":\"7203\",\"brand\":\"Demo Audio\",\"name\":\"Lobby Player\",\"store\":\"Flagship Store\",\"sn\":\"$sn\"}"
        // A plain code that is not a box's JSON is refused with the scan prompt toast.
        scan("LOBBY-7203")
        assertEquals("请扫描设备序列号", toast())
        // 34 characters: box 32 gets the 32nd character, F, and the trailing XY are dropped.
        scan(box("0123456789ABCDEF0123456789ABCDEFXY"))
        assertEquals("F", screen.findViewById<EditText>(R.id.edt32).text.toString())
        // 10 characters: box 10 gets 9 and the boxes after it are emptied.
        scan(box("0123456789"))
        assertEquals("9", screen.findViewById<EditText>(R.id.edt10).text.toString())
        assertEquals("", screen.findViewById<EditText>(R.id.edt32).text.toString())
    }

    @Test
    fun scannedBoxIsBoundWithItsFullSn() {
        // With flag 1 the screen opens titled for cloud binding.
        val screen = Robolectric.buildActivity(MusicCloudActivity::class.java, Intent().putExtra("flag", 1)).setup().get()
        assertEquals("音乐上云", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        // Uploading before any scan only shows the scan prompt.
        screen.findViewById<View>(R.id.iv_upload).performClick()
        assertEquals("请扫描设备序列号", toast())

        // The scanner's answer (no scanner ships with the app) comes back under request code 100.
        val sn = "0123456789ABCDEF0123456789ABCDEF"
        screen.startActivityForResult(Intent("scan"), 100)
        val scan = "{\"id\":\"7203\",\"brand\":\"Demo Audio\",\"name\":\"Lobby Player\",\"store\":\"Flagship Store\",\"sn\":\"$sn\"}"
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("CaptureIsbn", scan))
        // The scanned name lands in tv4.
        assertEquals("Lobby Player", screen.findViewById<TextView>(R.id.tv4).text.toString())
        // Emptying the last box makes the SN incomplete, so the upload is refused.
        screen.findViewById<EditText>(R.id.edt32).setText("")
        screen.findViewById<View>(R.id.iv_upload).performClick()
        assertEquals("请输入设备完整SN条码", toast())

        // The last box touched, then the key panel's F.
        screen.findViewById<EditText>(R.id.edt32).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        screen.window.decorView.findByText(android.widget.Button::class.java, "F").performClick()
        screen.findViewById<View>(R.id.iv_upload).performClick()
        // The result page is started only after the server answers, so its intent is the signal to
        // go on.
        waitFor("the result page") { shadowOf(screen).peekNextStartedActivity() != null }
        // The newest stored record carries the full 32-character SN.
        assertEquals(sn, CloudServer.store("musicDevices").last().get("sn").asString)
        // The started intent is fed into MusicCloudResultActivity, which shows the success section
        // and hides the error section.
        val result = Robolectric.buildActivity(MusicCloudResultActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.cl_success).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.cl_error).visibility)
    }
}
