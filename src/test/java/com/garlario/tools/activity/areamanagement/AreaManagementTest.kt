/*
 * Covers adding, renaming and deleting areas against CloudServer, which @Before starts and @After
 * stops around each test. AddAreaTypeActivity gets store, type, room type and parent extras, and
 * the saved area is checked field by field in CloudServer's areas store. CreateAreaActivity is
 * opened twice from one update intent built on the floor record: once to rename it, once to delete
 * it.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Areas of a store: add a building, rename and delete an area. */
@RunWith(RobolectricTestRunner::class)
class AreaManagementTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    @Test
    fun addBuildingIsStoredUnderItsParent() {
        // The stored record must carry the parentId extra as pid, plus storeId 101 and roomType 1
        // as numbers.
        val intent = Intent(app, AddAreaTypeActivity::class.java)
            .putExtra("newFlag", true).putExtra("storeId", 101L).putExtra("type", 1)
            .putExtra("roomType", 1).putExtra("parentId", "1010")
        val screen = Robolectric.buildActivity(AddAreaTypeActivity::class.java, intent).setup().get()
        // Saving with an empty name must only raise a toast. The toast is read without waiting, so
        // the check has to happen before any request.
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请输入名称", toast())

        screen.findViewById<EditText>(R.id.edt_content).setText("North Wing")
        screen.findViewById<View>(R.id.tv_save).performClick()
        // The screen finishing shows the save has gone through; the areas store is read only after
        // that.
        waitFor("the screen to close") { screen.isFinishing }
        // single fails if the name was stored twice or not at all.
        val added = CloudServer.store("areas").single { it.str("name") == "North Wing" }
        assertEquals("1010", added.str("pid"))
        assertEquals(1L, added.get("roomType").asLong)
        assertEquals(101L, added.get("storeId").asLong)
    }

    /**
     * The floor named 1F, built with the ids 1011 and 1012. The assertions below find it in
     * CloudServer by roomId 1012.
     */
    private fun floor() = AreaTree(0, "1F", "", 0, 0, 0, 0, 0, "1011", "1012", 0, 0, 2, 101)

    @Test
    fun renameAndDeleteAnArea() {
        val intent = Intent(app, CreateAreaActivity::class.java)
            .putExtra("type", 2).putExtra("parentId", "1011").putExtra("update", true).putExtra("data", floor())
        val rename = Robolectric.buildActivity(CreateAreaActivity::class.java, intent).setup().get()
        // With update set to true and the floor passed as data, the name field opens already
        // filled with 1F.
        assertEquals("1F", rename.findViewById<EditText>(R.id.edt_content).text.toString())
        rename.findViewById<EditText>(R.id.edt_content).setText("Ground Floor")
        rename.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the rename") { rename.isFinishing }
        assertEquals("Ground Floor", CloudServer.store("areas").single { it.str("roomId") == "1012" }.str("name"))

        // A new activity built from the same intent, so the delete starts from a fresh edit screen
        // rather than the finished rename screen.
        val delete = Robolectric.buildActivity(CreateAreaActivity::class.java, intent).setup().get()
        delete.findViewById<View>(R.id.tv_delete).performClick()
        // Deleting asks for confirmation first, and splash_dialog_right confirms it.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { delete.isFinishing }
        // After the delete, no record may keep roomId 1012.
        assertTrue(CloudServer.store("areas").none { it.str("roomId") == "1012" })
    }
}
