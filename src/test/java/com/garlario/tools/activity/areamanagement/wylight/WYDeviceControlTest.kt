package com.garlario.tools.activity.areamanagement.wylight

import com.garlario.tools.R
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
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

    private fun extras(id: String, sn: String, name: String, type: Int) = arrayOf(
        "id" to id, "getawaySn" to sn, "name" to name, "istype" to type.toString(), "roomId" to "1023"
    )

    @Test
    fun lightSwitchesAndDims() {
        val screen = open(LightWYDeviceControlActivity::class.java, *extras("wy-l1", "WYL0001", "Shelf Light 1", 0))
        screen.findViewById<ImageView>(R.id.iv_1).performClick()
        until("the light switched off") { device("wy-l1").get("on")?.asString == "false" }
        pass(2100)
        val bar = screen.findViewById<SeekBar>(R.id.seekbar)
        bar.progress = 40
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        until("the brightness sent") { device("wy-l1").get("bright_value").asInt == 400 }
    }

    @Test
    fun curtainOpens() {
        val screen = open(WYCurtainActivity::class.java, *extras("wy-cu1", "WYCU0001", "Window Curtain", 103))
        assertEquals("Window Curtain", screen.findViewById<TextView>(R.id.title_centre).text.toString())
        screen.findViewById<ImageView>(R.id.open).performClick()
        until("the curtain command") { device("wy-cu1").get("1")?.asString == "1" }
    }

    @Test
    fun breakerSwitchesOffAfterConfirmAndNeedsAModel() {
        val screen = open(WYMcbActivity::class.java, *extras("wy-mc1", "WYMC0001", "Main Breaker", 120))
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.switch_btn)
        assertTrue(switch.isChecked)
        switch.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        until("the breaker is off") { device("wy-mc1").get("on")?.asString == "false" }

        screen.findViewById<android.view.View>(R.id.lay_type).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.touch).performClick()
        assertEquals("请选择类型", toast())
    }
}
