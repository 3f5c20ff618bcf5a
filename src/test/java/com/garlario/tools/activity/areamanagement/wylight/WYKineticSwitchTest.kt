/*
 * Drives PowerSwithSetActivity under Robolectric for the switch wy-p1 and checks what reaches its
 * device record. Every test opens the screen with the same extras and waits for tv_type to read
 * "1" before acting. A key binding is delivered as a sticky EventBus post of a LedBean list, and
 * the test then waits for the record's a81 array to reflect it. One test rebuilds the activity
 * through its controller before deleting a key. Another changes the model through two dialogs
 * before binding.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.bean.UniData
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A kinetic (battery-free) switch: its model and keys shown, a key bound to what SwitchSetActivity hands back. */
@RunWith(RobolectricTestRunner::class)
class WYKineticSwitchTest : WyTest() {

    @Test
    fun keyIsBoundToThePickedExecution() {
        val screen = open(PowerSwithSetActivity::class.java, "id" to "wy-p1", "getawaySn" to "WYP0001", "name" to "Kinetic Switch", "istype" to "113", "roomId" to "1023")
        // Waiting here orders the post after the screen has shown wy-p1's model.
        until("the switch model") { screen.findViewById<TextView>(R.id.tv_type).text.toString() == "1" }
        // SwitchSetActivity's execution list hands the pick back as a sticky list
        val picked = UniData.LedBean()
        picked.name = "Close Shop"
        picked.type = 3
        picked.ruleId = "4003"
        // postSticky keeps the list on the bus, so a subscriber that registers for sticky events
        // later still receives it. The ruleId "4003" is the id the check below looks for.
        EventBus.getDefault().postSticky(mutableListOf(picked))
        until("the key bound") {
            // Passes once any a81 entry pairs id 4003 with an a of 400. The other entries are not
            // inspected.
            device("wy-p1").getAsJsonArray("a81").any { it.asJsonObject.get("id").asInt == 4003 && it.asJsonObject.get("a").asInt == 400 }
        }
    }

    @Test
    fun aKeyIsUnboundOnTheScreenTheSystemRecreated() {
        val intent = Intent(context, PowerSwithSetActivity::class.java).putExtra("id", "wy-p1").putExtra("getawaySn", "WYP0001")
            .putExtra("name", "Kinetic Switch").putExtra("istype", "113").putExtra("roomId", "1023")
        val controller = Robolectric.buildActivity(PowerSwithSetActivity::class.java, intent).setup()
        until("the switch model") { controller.get().findViewById<TextView>(R.id.tv_type).text.toString() == "1" }
        // turned: the system brings the key pages back itself
        controller.recreate()
        // The controller holds a different instance after recreate, so the screen is fetched again
        // here.
        val screen = controller.get()
        until("the switch model again") { screen.findViewById<TextView>(R.id.tv_type).text.toString() == "1" }
        screen.findViewById<View>(R.id.img_delete).performClick()
        // The right button of the dialog shown last confirms the delete. Only after that click is
        // the key expected to be unbound.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.splash_dialog_right).performClick()
        // Only the first a81 entry is checked, and an id of 0 marks it unbound.
        until("the key unbound") { device("wy-p1").getAsJsonArray("a81")[0].asJsonObject.get("id").asInt == 0 }
        // A controller built with setup() is left running, so the test walks it through pause,
        // stop and destroy itself.
        controller.pause().stop().destroy()
    }

    @Test
    fun theSixKeyModelIsSavedAsSixKeys() {
        val screen = open(PowerSwithSetActivity::class.java, "id" to "wy-p1", "getawaySn" to "WYP0001", "name" to "Kinetic Switch", "istype" to "113", "roomId" to "1023")
        until("the switch model") { screen.findViewById<TextView>(R.id.tv_type).text.toString() == "1" }
        // sl opens a model dialog. lay_em is picked and sure confirms it, and the a4 value EM1K6
        // checked below reflects that choice.
        screen.findViewById<View>(R.id.sl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_em).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        val picked = UniData.LedBean()
        picked.name = "Close Shop"
        picked.ruleId = "4003"
        // No type is set on this pick, unlike the first test.
        EventBus.getDefault().postSticky(mutableListOf(picked))
        // Six a81 entries are expected after a single binding, following the model chosen above.
        until("the six keys saved") { device("wy-p1").getAsJsonArray("a81").size() == 6 }
        assertEquals("EM1K6", device("wy-p1").get("a4").asString)
    }
}
