/*
 * Opens each lighting tile of the smart-control list the way the list does. Each test checks that
 * the tile loads the store's records from the in-process cloud, opens them for editing, or deletes
 * them. Most tests first call withoutStores, which opens the screen with an empty store list,
 * expects the no-store toast, then caches the stores so the next opening sees data. The schedule
 * tests change the stored schedule 4001 before opening it, delete one row in the editor, save, and
 * check that only that entry went.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.utils.Common
import com.garlario.tools.utils.CommonUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lighting tiles of the smart-control list, opened as the list opens them: one-click tasks, schedules, scenes and areas of a store. */
@RunWith(RobolectricTestRunner::class)
class LightTilesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        CloudServer.start()
        Common.setUserParam(app, "lightingType", "tuya")
    }

    @After
    fun stopCloud() {
        CloudServer.stop()
    }

    /** Opens [screen] with no stores cached and expects the message; then caches the stores. */
    private fun <T : android.app.Activity> withoutStores(screen: Class<T>, intent: Intent) {
        // An empty list is cached, rather than none, so the screen opens and finds no store.
        CommonUtil.setstorePageList(app, ArrayList())
        // The screen is finished at once so that only the second instance, opened after caching,
        // stays alive.
        Robolectric.buildActivity(screen, intent).setup().get().finish()
        assertEquals("暂无店铺", toast())
        cacheStores(app)
    }

    @Test
    fun oneClickTasksOfTheStoreOpenForEditing() {
        withoutStores(OneClickActivity::class.java, Intent(app, OneClickActivity::class.java))
        val screen = Robolectric.buildActivity(OneClickActivity::class.java).setup().get()
        waitFor("the one-click tasks") { screen.data.any { it.name == "All On" } }
        // iv_update must start AddExecutionActivity with the picked task as "data".
        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "All On" }, R.id.iv_update)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(AddExecutionActivity::class.java.name, edit.component!!.className)
        assertEquals("4002", (edit.getSerializableExtra("data") as scheduleItem).ruleId)
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        // The add button starts its screen without "data", which is what separates a new task from
        // an edit.
        assertNull(shadowOf(screen).nextStartedActivity.getSerializableExtra("data"))
    }

    @Test
    fun schedulesOfTheStoreOpenForEditing() {
        withoutStores(DateSettingActivity::class.java, Intent(app, DateSettingActivity::class.java))
        val screen = Robolectric.buildActivity(DateSettingActivity::class.java).setup().get()
        waitFor("the schedules") { screen.data.any { it.name == "Open at 9" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "Open at 9" }, R.id.iv_update)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(AddNewDateActivity::class.java.name, edit.component!!.className)
        assertEquals("4001", (edit.getSerializableExtra("data") as scheduleItem).ruleId)
    }

    @Test
    fun anEditedScheduleLosesOnlyTheDeletedTimeAndKeepsEachPreCondition() {
        val stored = CloudServer.store("schedules").single { it.str("id") == "4001" }
        val times = stored.getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("expr")
        // A deep copy of the first time, set to 18:00, makes a second time. The copy keeps the
        // added entry from sharing objects with the original.
        times.add(times[0].deepCopy().asJsonObject.apply { addProperty("time", "18:00") })
        val checks = stored.getAsJsonArray("preConditions")
        // Likewise a copy of the first pre-condition with id p2 makes a second check, which the
        // save must keep.
        checks.add(checks[0].deepCopy().asJsonObject.apply { addProperty("id", "p2") })
        cacheStores(app)
        val screen = Robolectric.buildActivity(DateSettingActivity::class.java).setup().get()
        waitFor("the schedules") { screen.data.any { it.name == "Open at 9" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "Open at 9" }, R.id.iv_update)
        // Robolectric only records started intents, so the recorded intent is replayed to build a
        // real editor.
        val editor = Robolectric.buildActivity(AddNewDateActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        // Row 1 of recyclerView1 is the added 18:00 time; its iv2 deletes it.
        tapChild(editor.get().window.decorView, R.id.recyclerView1, 1, R.id.iv2)
        editor.get().findViewById<View>(R.id.title_right_2).performClick()
        val saved = { CloudServer.store("schedules").single { it.str("id") == "4001" } }
        // The wait holds until one time remains. The checks then require that time to be 09:00 and
        // both pre-conditions to be p1 and p2, in that order.
        waitFor("the saved schedule") { saved().getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("expr").size() == 1 }
        assertEquals("09:00", saved().getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("expr")[0].asJsonObject.str("time"))
        assertEquals(listOf("p1", "p2"), saved().getAsJsonArray("preConditions").map { it.asJsonObject.str("id") })
        // The editor is destroyed, since nothing else tears it down before the cloud stops.
        editor.destroy()
    }

    @Test
    fun anEditedScheduleLosesOnlyTheDeletedDate() {
        val dates = CloudServer.store("schedules").single { it.str("id") == "4001" }.getAsJsonArray("preConditions")[0].asJsonObject.getAsJsonObject("expr").getAsJsonArray("dateTriggers")
        // Two dates are added to p1's date triggers. Row 1 of recyclerView3 is deleted below, so
        // the first added date must be the one left.
        listOf("2025-05-01", "2025-10-01").forEach { dates.add(com.google.gson.JsonObject().apply { addProperty("date", it) }) }
        cacheStores(app)
        val screen = Robolectric.buildActivity(DateSettingActivity::class.java).setup().get()
        waitFor("the schedules") { screen.data.any { it.name == "Open at 9" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "Open at 9" }, R.id.iv_update)
        val editor = Robolectric.buildActivity(AddNewDateActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        tapChild(editor.get().window.decorView, R.id.recyclerView3, 1, R.id.iv2)
        editor.get().findViewById<View>(R.id.title_right_2).performClick()
        val saved = { CloudServer.store("schedules").single { it.str("id") == "4001" }.getAsJsonArray("preConditions") }
        waitFor("the saved schedule") { saved()[0].asJsonObject.getAsJsonObject("expr").getAsJsonArray("dateTriggers").size() == 1 }
        // Joining id and date lets one assert check both; single() also fails if a pre-condition
        // was added or dropped.
        assertEquals("p1 2025-05-01", saved().single().asJsonObject.let { it.str("id") + " " + it.getAsJsonObject("expr").getAsJsonArray("dateTriggers")[0].asJsonObject.str("date") })
        editor.destroy()
    }

    @Test
    fun aSceneOfTheStoreIsDeleted() {
        // The same intent serves both openings, so the no-store case is checked with the tile's
        // own extras.
        val tile = Intent(app, SceneSettingActivity::class.java).putExtra("wfq", 0).putExtra("intentType", 4)
        withoutStores(SceneSettingActivity::class.java, tile)
        val screen = Robolectric.buildActivity(SceneSettingActivity::class.java, tile).setup().get()
        waitFor("the scenes") { screen.data.any { it.name == "Opening" } }
        tapChild(screen.window.decorView, R.id.recyclerView, screen.data.indexOfFirst { it.name == "Opening" }, R.id.iv_delete)
        // Confirming the alert sends the delete. The store losing scene 3001 and the success toast
        // are then awaited in turn.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { CloudServer.store("scenes").none { it.str("id") == "3001" } }
        waitFor("its answer on screen") { toast() == "删除成功" }
    }

    @Test
    fun theAreaTreesAddButtonWaitsForAStore() {
        CommonUtil.setstorePageList(app, ArrayList())
        val screen = Robolectric.buildActivity(AreaInfoActivity::class.java).setup().get()
        // With no store cached, the add button iv_login_out must start no screen.
        screen.findViewById<View>(R.id.iv_login_out).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theAreaTreeEditsAndDeletesAnArea() {
        withoutStores(AreaInfoActivity::class.java, Intent(app, AreaInfoActivity::class.java))
        val screen = Robolectric.buildActivity(AreaInfoActivity::class.java).setup().get()
        waitFor("the area tree") { screen.datasAll.isNotEmpty() }
        tapRow(screen.window.decorView, R.id.recyclerView, 0)
        // The edit screen's intent is read from the application's shadow.
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(CreateAreaActivity::class.java.name, edit.component!!.className)
        assertEquals("Main Building", (edit.getSerializableExtra("data") as AreaTree).name)
        // A long press on row 0 asks to delete that area; confirming must remove roomId 1011 from
        // the store.
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the delete") { toast() == "删除成功" }
        assertEquals(true, CloudServer.store("areas").none { it.str("roomId") == "1011" })
    }
}
