/*
 * Builds the scene editor under Robolectric for room 1014 of store 101 and checks what
 * CloudServer's "scenes" store holds after saving. An existing scene goes in as the "data" extra,
 * read from the store through item; without that extra the editor makes a new scene. Actions come
 * from the function picker, which is built on its own after the editor, and the test then waits on
 * the editor's list. One test stops CloudServer first so the room fails to load.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.sceneItem
import com.garlario.tools.utils.Common
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scenes of a room: a new one made from a picked action, an existing one renamed with its actions. */
@RunWith(RobolectricTestRunner::class)
class SceneSaveTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "departmentId", "101")
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    /**
     * Reads the single stored record with the id and turns it into [type] with Gson; single throws
     * unless exactly one record matches.
     */
    private fun <T> item(collection: String, id: String, type: Class<T>): T =
        Gson().fromJson(CloudServer.store(collection).single { it.str("id") == id }, type)

    /**
     * Returns the stored JsonObject itself, so reading it after a save sees what the store holds.
     */
    private fun stored(collection: String, id: String) = CloudServer.store(collection).single { it.str("id") == id }

    @Test
    fun aSceneIsRenamedWithItsActions() {
        // The same room value opens every editor here; its 1014 matches the roomId the picker and
        // the assertions use.
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val intent = Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)
            .putExtra("data", item("scenes", "3001", sceneItem::class.java))
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, intent).setup()
        val screen = editor.get()
        waitFor("the scene's actions") { screen.datas.isNotEmpty() }
        // The wait above makes sure the scene's actions are loaded before the rename, so the save
        // carries them.
        renameAndSave(screen, "请输入场景名称", "Morning")
        waitFor("the saved scene") { stored("scenes", "3001").str("name") == "Morning" }
        // Both commands of the first action remain after the rename: switch_led on and
        // bright_value 800.
        assertEquals("[{\"code\":\"switch_led\",\"value\":true},{\"code\":\"bright_value\",\"value\":800}]", stored("scenes", "3001").getAsJsonArray("actions")[0].asJsonObject.str("act"))
        editor.destroy()
    }

    @Test
    fun anActionWithoutPropertiesIsListed() {
        // Removed from the stored record before item reads it, so the editor gets the action
        // without executorProperty.
        stored("scenes", "3001").getAsJsonArray("actions")[0].asJsonObject.remove("executorProperty")
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val intent = Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)
            .putExtra("data", item("scenes", "3001", sceneItem::class.java))
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, intent).setup()
        waitFor("the scene's actions") { editor.get().datas.isNotEmpty() }
        val list = editor.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        layout(editor.get().window.decorView)
        // One row still shows for that action.
        assertEquals(1, list.childCount)
        editor.destroy()
    }

    @Test
    fun aDeviceActionPickedWithAGroupIsSavedWithItsSettings() {
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)).setup()
        val screen = editor.get()
        screen.findViewById<android.widget.EditText>(R.id.edt1).setText("Track On")
        val lights = com.garlario.tools.bean.group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights", groupPackageId = "2001", roomId = "1014", storeId = 101)
        // tuya-l2 as stored, turned into a device item for the picker's device list.
        val track = Gson().fromJson(CloudServer.store("devices").single { it.str("deviceId") == "tuya-l2" }, com.garlario.tools.bean.deviceItemNew::class.java)
        val pick = Intent(app, ExecutionFunctionActivity::class.java).putExtra("areaTree", room)
            .putParcelableArrayListExtra("groupList", arrayListOf(lights)).putParcelableArrayListExtra("deviceList", arrayListOf(track))
        val function = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, pick).setup().get()
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        function.findViewById<android.view.View>(R.id.sl_layout_1).performClick()
        // One group and one device give two actions.
        waitFor("the picked actions") { screen.datas.size == 2 }
        screen.findViewById<android.view.View>(R.id.title_right_2).performClick()
        waitFor("the new scene") { CloudServer.store("scenes").any { it.str("name") == "Track On" } }
        val device = CloudServer.store("scenes").single { it.str("name") == "Track On" }.getAsJsonArray("actions").map { it.asJsonObject }.single { it.str("entityId") == "tuya-l2" }
        // Only switch_led, the point picked on the first row, is saved for the device.
        assertEquals("[{\"code\":\"switch_led\",\"value\":true}]", device.str("act"))
        editor.destroy()
    }

    @Test
    fun aDelayIsAddedWhenTheRoomFailsToLoad() {
        // The property is read before stop and set back after it, so the editor is built with it
        // while CloudServer no longer answers. setProperty throws on a null value, so start must
        // have set the property.
        val cloud = System.getProperty("garlario.cloud")
        CloudServer.stop()
        System.setProperty("garlario.cloud", cloud)
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)).setup()
        val screen = editor.get()
        // The load has failed once the loading dialog is no longer showing.
        waitFor("the failed load") { !screen.loadingDialog.isShowing }
        screen.findViewById<android.view.View>(R.id.tv_add_task).performClick()
        latestAlert().findViewById<android.view.View>(R.id.rl3).performClick()
        screen.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }.findViewById<android.view.View>(R.id.submit).performClick()
        // executorType is a Long on this list, so the delay shows as 5L.
        assertEquals(listOf(5L), screen.datas.map { it.executorType })
        editor.destroy()
        // It comes after the assertion, so it is skipped when the assertion fails.
        System.clearProperty("garlario.cloud")
    }

    @Test
    fun aNewSceneIsSavedWithTheActionPickedForIt() {
        val room = AreaTree(0, "Sales Floor", "", 5001, 0, 1014, 0, 0, "1012", "1014", 0, 0, 4, 101)
        val editor = Robolectric.buildActivity(AddSceneActivity::class.java, Intent(app, AddSceneActivity::class.java).putExtra("areaTree", room)).setup()
        val screen = editor.get()
        screen.findViewById<android.widget.EditText>(R.id.edt1).setText("Closing")
        screen.findViewById<android.view.View>(R.id.title_right_2).performClick()
        // Saving with a name but no action stops at the toast.
        assertEquals("请添加执行任务", toast())
        screen.findViewById<android.view.View>(R.id.tv_add_task).performClick()
        latestAlert().findViewById<android.view.View>(R.id.rl1).performClick()
        val tasks = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(AddExecutionTaskActivity::class.java.name, tasks.component!!.className)
        // The started task screen receives the room as a serializable AreaTree with roomId 1014.
        assertEquals("1014", (tasks.getSerializableExtra("areaTree") as AreaTree).roomId)

        val lights = com.garlario.tools.bean.group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights", groupPackageId = "2001", roomId = "1014", storeId = 101)
        // The picker is built directly, not from the intent recorded above.
        val pick = Intent(app, ExecutionFunctionActivity::class.java).putExtra("areaTree", room)
            .putParcelableArrayListExtra("groupList", arrayListOf(lights)).putParcelableArrayListExtra("deviceList", arrayListOf<com.garlario.tools.bean.deviceItemNew>())
        val function = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, pick).setup().get()
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        function.findViewById<android.view.View>(R.id.sl_layout_1).performClick()
        waitFor("the picked action") { screen.datas.size == 1 }
        screen.findViewById<android.view.View>(R.id.title_right_2).performClick()
        waitFor("the new scene") { CloudServer.store("scenes").any { it.str("name") == "Closing" } }
        assertEquals("[{\"code\":\"switch_led\",\"value\":true}]", CloudServer.store("scenes").single { it.str("name") == "Closing" }.getAsJsonArray("actions")[0].asJsonObject.str("act"))
        // sceneType is saved as 1 for a new scene, as it is for a new one-click task.
        assertEquals("1", CloudServer.store("scenes").single { it.str("name") == "Closing" }.str("sceneType"))
        editor.destroy()
    }
}
