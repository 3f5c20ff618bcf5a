/*
 * Opens WYgatewayActivity for the gateway wy-gw1 and checks its dataTuya list against the
 * CloudServer devices store. The tests cover which sub-devices are listed, which screen each row
 * opens, and how switch, rename and remove requests change the records. Rows are reached through
 * child, which finds a device by sn in dataTuya and lays the list out tall enough for that row to
 * have a view holder.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A gateway's sub-devices, as the area's device list opens the gateway. */
@RunWith(RobolectricTestRunner::class)
class WYgatewayTest : WyTest() {

    private fun child(screen: WYgatewayActivity, sn: String, id: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // At 20000 pixels the list makes room for every row. If sn is not listed, indexOfFirst
        // gives -1, the holder lookup gives null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val at = screen.dataTuya.indexOfFirst { it.deviceSaasId == sn }
        return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(id)
    }

    /**
     * mode is passed as an Int, while the other extras are strings.
     */
    private fun open() = open(WYgatewayActivity::class.java, "getawaySn" to "WYGW0001", "id" to "wy-gw1", "name" to "Main Gateway", "roomId" to "1023", "mode" to 1)

    @Test
    fun listsSubDevicesAndOpensEachControlScreen() {
        val screen = open()
        until("the gateway's devices") { screen.dataTuya.any { it.deviceSaasId == "WYL0001" } }
        // The gateway itself is left out of its own list.
        assertEquals(true, screen.dataTuya.none { it.deviceSaasId == "WYGW0001" })
        child(screen, "WYL0001", R.id.tv_rename).performClick()
        val light = shadowOf(screen).nextStartedActivity
        assertEquals(LightWYDeviceControlActivity::class.java.name, light.component!!.className)
        // The light screen receives the device's id and the gateway's roomId.
        assertEquals("wy-l1", light.getStringExtra("id"))
        assertEquals("1023", light.getStringExtra("roomId"))
        child(screen, "WYMG001", R.id.tv_rename).performClick()
        // A breaker gateway row opens WYMcbGateWayActivity, not a single-device control screen.
        assertEquals(WYMcbGateWayActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedSwitchCommandPutsTheRowBack() {
        val screen = open()
        until("the gateway's devices") { screen.dataTuya.any { it.deviceSaasId == "WYL0001" } }
        // the light was removed meanwhile, so the server refuses the command
        synchronized(CloudServer::class.java) { CloudServer.store("devices").removeIf { it.get("deviceId").asString == "wy-l1" } }
        child(screen, "WYL0001", R.id.iv).performClick()
        until("the refusal shown") { toast() == "设备不存在" }
        // After the refusal the row still shows the light on, as it was before the tap.
        assertEquals(true, screen.dataTuya.first { it.deviceSaasId == "WYL0001" }.isSwitchStatus())
    }

    @Test
    fun renamesSwitchesAndRemovesDevices() {
        val screen = open()
        until("the gateway's devices") { screen.dataTuya.any { it.deviceSaasId == "WYL0001" } }
        child(screen, "WYL0001", R.id.icon_edit).performClick()
        val rename = ShadowDialog.getLatestDialog()
        assertEquals("Shelf Light 1", rename.findViewById<EditText>(R.id.edt_content).text.toString())
        rename.findViewById<EditText>(R.id.edt_content).setText("")
        rename.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        // An empty name is refused with 请输入内容, and the same dialog is used again for the retry.
        assertEquals("请输入内容", toast())
        rename.findViewById<EditText>(R.id.edt_content).setText("Shelf Light A")
        rename.findViewById<TextView>(R.id.splash_dialog_right).performClick()
        until("the new name") { device("wy-l1").get("deviceName").asString == "Shelf Light A" }

        child(screen, "WYL0001", R.id.iv).performClick()
        // The light starts on, so this iv tap switches it off.
        until("the light switched off") { device("wy-l1").get("switchStatus")?.asBoolean == false }

        // iv_check selects wy-l2. lay_move asks for the removal, and the dialog's right button
        // confirms it.
        child(screen, "WYL0002", R.id.iv_check).performClick()
        screen.findViewById<View>(R.id.lay_move).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()
        until("the device removed") { CloudServer.store("devices").none { it.get("deviceId").asString == "wy-l2" } }
    }
}
