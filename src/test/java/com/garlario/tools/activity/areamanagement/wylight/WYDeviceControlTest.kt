/*
 * Exercises the control screens of single gateway devices against the test cloud, opening each
 * with the same extras the device list passes. Most tests act on a view, then poll with until
 * until the device's cloud record, read through device(), shows the command. The replacement tests
 * walk DevChooseActivity's candidate list and confirm dialog through to BackupsResultActivity. The
 * breaker tests cover a command that fails with the cloud stopped and a switch-off after
 * confirmation. pass and settle are called between steps where the light screens need time before
 * or after acting.
 */
package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.R
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.widget.SeekBar

/** The control screens of single gateway devices, opened as the gateway's device list opens them. */
@RunWith(RobolectricTestRunner::class)
class WYDeviceControlTest : WyTest() {

    /**
     * Builds the extras each control screen here reads. istype carries the device type as a
     * string, and roomId is always 1023.
     */
    private fun extras(id: String, sn: String, name: String, type: Int) = arrayOf(
        "id" to id, "getawaySn" to sn, "name" to name, "istype" to type.toString(), "roomId" to "1023"
    )

    @Test
    fun lightSwitchesDimsAndReopensAtItsBrightness() {
        val screen = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        screen.findViewById<ImageView>(R.id.iv_1).performClick()
        // The assertion reads the stored device record, so it passes only once the off command has
        // reached the cloud.
        until("the light switched off") { device("wy-l1").get("switchStatus")?.asBoolean == false }
        pass(2100)
        val bar = screen.findViewById<SeekBar>(R.id.seekbar)
        bar.progress = 65
        // Setting progress in code does not fire onStopTrackingTouch, so the listener is called
        // directly; the screen sends the brightness on release.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Slider 65 is stored as 650, so the screen scales the 0–100 slider by ten into device
        // units.
        until("the brightness sent") { device("wy-l1").get("bright_value").asInt == 650 }
        // Reopening reads the stored 650 back and shows 65 in both the text field and the slider.
        val again = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        assertEquals("65", again.findViewById<android.widget.EditText>(R.id.tv_100).text.toString())
        assertEquals(65, again.findViewById<SeekBar>(R.id.seekbar).progress)
        // a lamp kept at 300 in device units opens at 30
        device("wy-l1").addProperty("bright_value", 300)
        val dimmed = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        assertEquals("30", dimmed.findViewById<android.widget.EditText>(R.id.tv_100).text.toString())
        assertEquals(30, dimmed.findViewById<SeekBar>(R.id.seekbar).progress)
    }

    @Test
    fun theOffPresetLeavesTheLampShownOff() {
        val screen = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        pass(2100)
        // tv_10015 is the off preset. It sends a switch-off and, later, a brightness of 0.
        screen.findViewById<TextView>(R.id.tv_10015).performClick()
        until("the light switched off") { device("wy-l1").get("switchStatus")?.asBoolean == false }
        // the field's delayed brightness-0 send is answered after the off
        until("the brightness sent") { device("wy-l1").get("bright_value").asInt == 0 }
        settle()
        // A non-null tint on the lamp icon is how the screen shows it off once both answers have
        // been handled.
        assertNotNull(screen.findViewById<ImageView>(R.id.iv_light).imageTintList)
    }

    @Test
    fun theColourWheelMovedWithAChannelCleared() {
        val screen = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        pass(2100)
        // The green field is emptied before the wheel moves, so the test covers the wheel writing
        // a channel whose field is blank.
        screen.findViewById<android.widget.EditText>(R.id.tv_g).setText("")
        val wheel = screen.findViewById<top.defaults.colorpicker.ColorPickerView>(R.id.tv_rgb)
        // Measured and laid out by hand at 600×600, so the touch lands inside known bounds.
        wheel.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 600, 600)
        // The down event at (500, 300) lies to the right of the wheel's centre at (300, 300).
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500f, 300f, 0))
        // The green field must show bits 8–15 of the picked colour in decimal.
        assertEquals((wheel.color shr 8 and 0xff).toString(), screen.findViewById<android.widget.EditText>(R.id.tv_g).text.toString())
    }

    @Test
    fun curtainOpens() {
        val screen = open(WYCurtainActivity::class.java, *extras("wy-cu1", "WYCU0001", "Window Curtain", 103))
        assertEquals("Window Curtain", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        screen.findViewById<ImageView>(R.id.open).performClick()
        // The open command is stored on the curtain's record under key "1" with value "1".
        until("the curtain command") { device("wy-cu1").get("1")?.asString == "1" }
    }

    @Test
    fun deviceReplacementNeedsAnotherDevice() {
        // Adds a second light under gateway WYGW0001, so the list has a candidate other than the
        // device being replaced.
        addDevice("wy-l9", "WYL0009", 0, "getawaySn" to "WYGW0001", "roomId" to "1023")
        val screen = open(DevChooseActivity::class.java, "getawaySn" to "WYL0001", "id" to "wy-l1", "roomId" to "1023", "istype" to "0", "name" to "Shelf Light 1")
        // Polls until the candidate list has loaded from the cloud.
        until("the candidates") { screen.dataTuya.any { it.deviceSaasId == "WYL0009" } }
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        // Saving with nothing ticked is refused with a toast.
        assertEquals("请选择设备！", toast())
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Measured and laid out at 1080×1920 so the rows get bound view holders for
        // findViewHolderForAdapterPosition.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Taps the check box in the row of the given serial. It throws if that row has no bound
        // view holder.
        fun tick(sn: String) = list.findViewHolderForAdapterPosition(screen.dataTuya.indexOfFirst { it.deviceSaasId == sn })!!.itemView.findViewById<android.view.View>(R.id.iv_check).performClick()
        // The device being replaced may or may not be listed; when it is, ticking it is refused.
        if (screen.dataTuya.any { it.deviceSaasId == "WYL0001" }) {
            tick("WYL0001")
            assertEquals("不能选择同一个设备！", toast())
        }
        tick("WYL0009")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        // Confirms the replacement in the dialog the save opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()
        until("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(BackupsResultActivity::class.java.name, result.component!!.className)
        // The result screen receives the new device's serial under getawaySn.
        assertEquals("WYL0009", result.getStringExtra("getawaySn"))
        assertEquals("替换设备", result.getStringExtra("name"))
    }

    @Test
    fun aReplacementTheServerRefusesIsReportedAsFailed() {
        addDevice("wy-l9", "WYL0009", 0, "getawaySn" to "WYGW0001", "roomId" to "1023")
        val screen = open(DevChooseActivity::class.java, "getawaySn" to "WYL0001", "id" to "wy-l1", "roomId" to "1023", "istype" to "0", "name" to "Shelf Light 1")
        until("the candidates") { screen.dataTuya.any { it.deviceSaasId == "WYL0009" } }
        // the old device was removed meanwhile, so the server refuses the replacement
        com.garlario.cloud.CloudServer.store("devices").remove(device("wy-l1"))
        // The candidate is marked chosen through its rnFind flag directly, not by tapping its row.
        screen.dataTuya.single { it.deviceSaasId == "WYL0009" }.rnFind = true
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()
        until("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        // Type "2" is the result screen's marker for the refused replacement.
        assertEquals("2", shadowOf(screen).nextStartedActivity.getStringExtra("type"))
    }

    @Test
    fun breakerShownOnAgainWhenTheCommandFails() {
        val screen = open(WYMcbActivity::class.java, *extras("wy-mc1", "WYMC0001", "Main Breaker", 120))
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.switch_btn)
        // The cloud address property is saved before stop() and set again after it, so the app
        // still has an address but no server answers; it is cleared at the end.
        val cloud = System.getProperty("garlario.cloud")
        com.garlario.cloud.CloudServer.stop()
        System.setProperty("garlario.cloud", cloud)
        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()
        // The click flips the switch off; it must come back on once the failed command is handled.
        until("the breaker shown on again") { switch.isChecked }
        System.clearProperty("garlario.cloud")
    }

    @Test
    fun breakerSwitchesOffAfterConfirmAndNeedsAModel() {
        val screen = open(WYMcbActivity::class.java, *extras("wy-mc1", "WYMC0001", "Main Breaker", 120))
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.switch_btn)
        // The breaker opens switched on.
        assertTrue(switch.isChecked)
        switch.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        // The switch-off is sent only after the confirm dialog's right button is pressed.
        until("the breaker is off") { device("wy-mc1").get("switchStatus")?.asBoolean == false }

        screen.findViewById<android.view.View>(R.id.lay_type).performClick()
        // Confirming the type dialog with no model chosen is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("请选择类型", toast())
    }
}
