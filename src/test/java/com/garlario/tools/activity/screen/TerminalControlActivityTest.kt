package com.garlario.tools.activity.screen

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.monitor.MediaTestSupport
import com.garlario.tools.activity.monitor.MediaTestSupport.confirm
import com.garlario.tools.activity.monitor.MediaTestSupport.row
import com.garlario.tools.activity.monitor.MediaTestSupport.waitUntil
import com.garlario.tools.bean.terminal
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TerminalControlActivityTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = CloudServer.stop()

    private fun server(id: Int) = CloudServer.store("terminals").first { it["id"].asInt == id }

    /** Opened from the terminal list with the tapped terminal. */
    private fun open(id: Int): TerminalControlActivity {
        val data = Gson().fromJson(server(id), terminal::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), TerminalControlActivity::class.java).putExtra("data", data)
        return Robolectric.buildActivity(TerminalControlActivity::class.java, intent).setup().get()
    }

    /** The terminal's programs are listed; deleting one removes it from the terminal. */
    @Test
    fun listsAndDeletesPrograms() {
        val activity = open(301)
        assertEquals("Window Screen", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        waitUntil("the programs") { activity.datas.isNotEmpty() }
        assertEquals("Spring Sale", activity.datas[0].name)
        row(activity.window.decorView, 0).findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        waitUntil("the program removed") { CloudServer.store("tprograms").none { it["terminalId"].asInt == 301 } }
    }

    /** Brightness and volume are sent together and kept by the terminal. */
    @Test
    fun setsBrightnessAndVolume() {
        val activity = open(301)
        activity.findViewById<SeekBar>(R.id.seekbar).progress = 35
        activity.findViewById<SeekBar>(R.id.seekbar2).progress = 15
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil("brightness and volume") { server(301)["brightness"].asInt == 35 && server(301)["volume"].asInt == 15 }
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "设置成功" }
    }

    /** Reboot and clearing the programs each ask first, then go to the terminal. */
    @Test
    fun rebootsAndClearsPrograms() {
        val activity = open(301)
        activity.findViewById<RadioButton>(R.id.rb_status_3).performClick()
        confirm()
        waitUntil("the reboot answer") { ShadowToast.getTextOfLatestToast() == "重启设备成功" }
        activity.findViewById<RadioButton>(R.id.rb_status_2).performClick()
        confirm()
        waitUntil("the programs cleared") { CloudServer.store("tprograms").none { it["terminalId"].asInt == 301 } }
        waitUntil("the clear answer") { ShadowToast.getTextOfLatestToast() == "清空节目成功" }
    }

    /** A reboot cancelled in its dialog can be asked again at once. */
    @Test
    fun asksAgainAfterACancelledReboot() {
        val activity = open(301)
        activity.findViewById<RadioButton>(R.id.rb_status_3).performClick()
        val first = ShadowAlertDialog.getLatestAlertDialog()
        first.findViewById<TextView>(R.id.splash_dialog_left).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<RadioButton>(R.id.rb_status_3).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== first && ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    /** A screen of the other make (productType 7) shows the name of the program it plays, asked by its nwid. */
    @Test
    fun showsTheOtherMakesProgramName() {
        CloudServer.store("tprograms").add(com.google.gson.JsonParser.parseString("""{"id": 2, "nwid": "nw302", "name": "Checkout Loop", "status": 0}""").asJsonObject)
        val activity = open(302)
        waitUntil("the program's name") { activity.findViewById<TextView>(R.id.tv_name2).text.toString() == "Checkout Loop" }
    }

    /** A screen of the other make (productType 7) answers the screenshot by polling; its picture shows, and the button asks again. */
    @Test
    fun showsTheTerminalsScreenshot() {
        val activity = open(302)
        val picture = activity.findViewById<android.widget.ImageView>(R.id.iv)
        picture.setImageDrawable(null)
        waitUntil("the screenshot on opening") { picture.drawable != null }
        picture.setImageDrawable(null)
        activity.findViewById<RadioButton>(R.id.rb_status_1).performClick()
        waitUntil("the new screenshot") { picture.drawable != null && activity.getpic }
    }

    /** A terminal of its own make shows its picture, which Picasso loads from where the garlario.cloud setting points. */
    @Test
    fun showsTheTerminalsPicture() {
        val picture = open(301).findViewById<android.widget.ImageView>(R.id.iv)
        picture.setImageDrawable(null)
        waitUntil("the terminal's picture") { picture.drawable != null }
    }
}
