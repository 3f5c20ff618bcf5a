package com.garlario.tools.activity.areamanagement.wylight

import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.UniData
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A kinetic (battery-free) switch: its model and keys shown, a key bound to what SwitchSetActivity hands back. */
@RunWith(RobolectricTestRunner::class)
class WYKineticSwitchTest : WyTest() {

    @Test
    fun keyIsBoundToThePickedExecution() {
        val screen = open(PowerSwithSetActivity::class.java, "id" to "wy-p1", "getawaySn" to "WYP0001", "name" to "Kinetic Switch", "istype" to "113", "roomId" to "1023")
        until("the switch model") { screen.findViewById<TextView>(R.id.tv_type).text.toString() == "1" }
        // SwitchSetActivity's execution list hands the pick back as a sticky list
        val picked = UniData.LedBean()
        picked.name = "Close Shop"
        picked.type = 3
        picked.ruleId = "4003"
        EventBus.getDefault().postSticky(mutableListOf(picked))
        until("the key bound") {
            device("wy-p1").getAsJsonArray("a81").any { it.asJsonObject.get("id").asInt == 4003 && it.asJsonObject.get("a").asInt == 400 }
        }
    }
}
