/*
 * Tests the gateway maintenance screens through the WyTest helpers open, until and toast. Every
 * screen is opened with the same gateway extras, sometimes with a mode or a backup id added. The
 * backups screen is checked for listing, creating and deleting a backup, including deleting the
 * right one after the list reloads under an open question. The replace and restore screens pick a
 * backup, pass its id on, and end at BackupsResultActivity, whose "type" extra is "1" when the
 * cloud accepts and "2" when it refuses. rowChild and confirm are the two steps most tests repeat:
 * reaching a view inside a bound row, and confirming the latest dialog.
 */
package com.garlario.tools.activity.areamanagement.wylight

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Gateway upgrade and maintenance: backups, restoring one, replacing the gateway. */
@RunWith(RobolectricTestRunner::class)
class WYBackupTest : WyTest() {
    /**
     * Extras shared by every screen opened here; tests spread them with * and add more pairs after
     * them.
     */
    private val gateway = arrayOf("getawaySn" to "WYGW0001", "id" to "wy-gw1", "roomId" to "1023", "name" to "Main Gateway")

    /**
     * The list is measured and laid out at 1080 by 1920 so its holders are bound; the !! fails the
     * test if [row] is still unbound.
     */
    private fun rowChild(screen: android.app.Activity, row: Int, id: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id)
    }

    /**
     * Confirms whichever dialog was shown last by clicking its right button.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.splash_dialog_right).performClick()

    @Test
    fun backupIsListedCreatedAndDeleted() {
        val screen = open(BackupsActivity::class.java, *gateway)
        // tv6 shows the comment of the gateway's current backup.
        assertEquals("备注:After installation", screen.findViewById<TextView>(R.id.tv6).text.toString())

        screen.findViewById<ImageView>(R.id.iv_map_nearby).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_content).setText("before replacing")
        confirm()
        // The store starts with one backup (replacingTheGatewayRestoresTheChosenBackup reads it
        // with single()), so a reloaded list of 2 includes the new one.
        until("the new backup") { CloudServer.store("backups").any { it.get("comment").asString == "before replacing" } }
        until("the backup done") { screen.findViewById<TextView>(R.id.tv5).text.toString() == "状态:成功" }
        until("the list reloaded") { screen.dataTuya.size == 2 }
        // The new backup sits at row 1 and is marked as made by hand.
        assertEquals("手动", (rowChild(screen, 1, R.id.tv_1) as TextView).text.toString())
        assertEquals("方式:手动", screen.findViewById<TextView>(R.id.tv4).text.toString())

        // The count before deleting makes the check relative to whatever the store holds.
        val before = CloudServer.store("backups").size
        rowChild(screen, 0, R.id.checkbox).performClick()
        confirm()
        until("a backup deleted") { CloudServer.store("backups").size == before - 1 }
    }

    @Test
    fun theBackupAskedAboutIsDeletedThoughTheListReloadedMeanwhile() {
        val screen = open(BackupsActivity::class.java, *gateway)
        // Checking row 0 asks to delete backup 5001; a copy with id 5002 then goes in front and
        // the list reloads, so row 0 becomes 5002.
        rowChild(screen, 0, R.id.checkbox).performClick()
        // a newer backup comes first when the list reloads under the open question
        CloudServer.store("backups").add(0, CloudServer.store("backups")[0].deepCopy().apply { addProperty("id", 5002) })
        screen.getDevices()
        until("the list reloaded") { screen.dataTuya.size == 2 }
        confirm()
        // Confirming deletes 5001, the backup the question was asked about, so only 5002 is left.
        until("a backup deleted") { CloudServer.store("backups").size == 1 }
        assertEquals(5002, CloudServer.store("backups").single().get("id").asInt)
    }

    @Test
    fun replacingAskForABackupThenTakesTheChosenOne() {
        val screen = open(ReplaceChooseActivity::class.java, *gateway, "mode" to 0)
        // Going on with no backup chosen shows a toast and starts no activity.
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        assertEquals("请选择备份", toast())
        assertNull(shadowOf(screen).nextStartedActivity)

        rowChild(screen, 0, R.id.lay_backup).performClick()
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ReplaceGatewayActivity::class.java.name, next.component!!.className)
        // Choosing row 0 passes its backup id 5001 to ReplaceGatewayActivity together with the
        // gateway serial.
        assertEquals(5001, next.getIntExtra("backup", 0))
        assertEquals("WYGW0001", next.getStringExtra("getawaySn"))
    }

    @Test
    fun restoringABackupShowsTheResult() {
        val screen = open(ReplaceDevActivity::class.java, *gateway)
        rowChild(screen, 0, R.id.lay_backup).performClick()
        assertEquals("备注:After installation", screen.findViewById<TextView>(R.id.tv6).text.toString())
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        confirm()
        until("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(BackupsResultActivity::class.java.name, result.component!!.className)
        // Type "1" marks a successful restore; the refused case below expects "2".
        assertEquals("1", result.getStringExtra("type"))

        // The result screen is opened with the extras copied from the intent that would have
        // started it.
        val shown = open(BackupsResultActivity::class.java, "getawaySn" to result.getStringExtra("getawaySn")!!,
            "oldgetawaySn" to result.getStringExtra("oldgetawaySn")!!, "type" to "1", "name" to result.getStringExtra("name")!!)
        assertEquals("替换成功", shown.findViewById<TextView>(R.id.tx_type).text.toString())
    }

    @Test
    fun aRestoreTheCloudRefusesShowsAFailure() {
        // With the gateway's device record removed, the cloud refuses the restore.
        CloudServer.store("devices").removeIf { it.get("deviceSaasId")?.asString == "WYGW0001" }
        val screen = open(ReplaceDevActivity::class.java, *gateway)
        rowChild(screen, 0, R.id.lay_backup).performClick()
        screen.findViewById<TextView>(R.id.title_right_2).performClick()
        confirm()
        until("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("2", shadowOf(screen).nextStartedActivity.getStringExtra("type"))
    }

    @Test
    fun maintenanceMenuLeadsToBackupsAndReplacement() {
        // iv77 leads to the backups screen and iv771 to the replace screen.
        val menu = open(UpdateandPteckActivity::class.java, *gateway, "mode" to 0)
        menu.findViewById<View>(R.id.iv77).performClick()
        assertEquals(BackupsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.iv771).performClick()
        assertEquals(ReplaceActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

    }

    @Test
    fun replacingTheGatewayRestoresTheChosenBackup() {
        val backup = CloudServer.store("backups").single()
        // The single backup gets copies of every device that has a getawaySn, and then wy-l2 is
        // removed from the live store.
        backup.add("devices", com.google.gson.JsonArray().apply { CloudServer.store("devices").filter { it.has("getawaySn") }.forEach { add(it.deepCopy()) } })
        CloudServer.store("devices").removeIf { it.get("deviceId").asString == "wy-l2" }
        val screen = open(ReplaceGatewayActivity::class.java, *gateway, "backup" to 5001, "mode" to 0)
        assertEquals("WYGW0001", screen.findViewById<TextView>(R.id.tv3).text.toString())
        screen.findViewById<View>(R.id.add_wy).performClick()
        // The status text changes to "正在替换" as soon as the tap is made, before the result arrives.
        assertEquals("正在替换", screen.findViewById<TextView>(R.id.tv1).text.toString())
        until("the result screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(BackupsResultActivity::class.java.name, result.component!!.className)
        assertEquals("1", result.getStringExtra("type"))
        assertEquals(true, screen.isFinishing)
        // After the replacement, wy-l2 is back in the store, attached to gateway WYGW0001 from the
        // backup copy.
        assertEquals("WYGW0001", CloudServer.store("devices").single { it.get("deviceId").asString == "wy-l2" }.get("getawaySn").asString)
    }
}
