/*
 * Exercises the scene-execution screens end to end against the local CloudServer: the list screen,
 * the editor with its lighting, screen and music tabs, and the pickers and function screen each
 * tab opens. Tests chain screens by taking each started intent from shadowOf and building the next
 * activity from it. Results are checked either in the editor's in-memory unidata or in the
 * server's executions list after a save. tearDown settles, stops the server and clears sticky
 * EventBus events, so a list picked in one test is not taken up by the next test's editor.
 */
package com.garlario.tools.activity.universe

import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.latestAlert
import com.garlario.tools.activity.areamanagement.latestDialog
import com.garlario.tools.activity.areamanagement.tapRow
import com.garlario.tools.activity.areamanagement.tapChild
import com.garlario.tools.activity.areamanagement.toast
import com.garlario.tools.activity.areamanagement.waitFor
import com.garlario.tools.activity.areamanagement.AddExecutionActivity
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.settle
import com.garlario.tools.utils.Common
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scene planet: executions listed, created (name rules), renamed, deleted, and edited with lighting, screen and music entries. */
@RunWith(RobolectricTestRunner::class)
class UniverseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CloudServer.start()
        // 101 is the storeId that a saved execution is later expected to carry.
        Common.setUserParam(app, "departmentId", "101")
    }

    @After
    fun tearDown() {
        settle()
        CloudServer.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * firstOrNull lets a deletion be checked as null; seeded execution 1201 is the one most tests
     * start from.
     */
    private fun execution(id: Int) = CloudServer.store("executions").firstOrNull { it.get("id").asInt == id }

    /**
     * Types into the most recent alert's input and presses its right-hand button, for both the
     * create and the rename dialogs.
     */
    private fun name(text: String) {
        latestAlert().findViewById<EditText>(R.id.edt_content).setText(text)
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
    }

    @Test
    fun planetCreatesRenamesAndDeletes() {
        val screen = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        // Only execution 1201 is seeded, so a single item means the list has loaded.
        waitFor("the executions") { screen.data.size == 1 }
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        // Name rules in order: an empty name is refused, then the seven-letter "Closing" is
        // refused by the length check, while four Chinese characters pass, so at most four
        // characters are allowed.
        name("")
        assertEquals("请输入内容", toast())
        name("Closing")
        assertEquals("名称最多不能超过四个字", toast())
        name("晚间模式")
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EdtUniverseActivity::class.java.name, editor.component!!.className)
        // A new execution opens the editor with its name in the data extra and type 2, whereas
        // opening an existing execution passes type 1.
        assertEquals("晚间模式 2", (editor.getSerializableExtra("data") as UniData).name + " " + editor.getIntExtra("type", 0))

        // Rename and delete use the buttons on row 0, which is execution 1201.
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.iv_update)
        name("营业")
        // The rename is checked on the server record, not in the list.
        waitFor("the new name") { execution(1201)!!.get("name").asString == "营业" }
        tapChild(screen.window.decorView, R.id.recyclerView, 0, R.id.iv_delete)
        // Deletion asks for confirmation first.
        latestAlert().findViewById<View>(R.id.splash_dialog_right).performClick()
        waitFor("the deletion") { execution(1201) == null }
    }

    @Test
    fun planetHoldsAtMostSixExecutions() {
        // Five copies of 1201 with ids 1202 to 1206 make six executions in all; deepCopy keeps the
        // copies from sharing the seeded object.
        for (id in 1202..1206) CloudServer.store("executions").add(execution(1201)!!.deepCopy().apply { addProperty("id", id) })
        val screen = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        waitFor("the executions") { screen.data.size == 6 }
        screen.findViewById<View>(R.id.iv_map_nearby).performClick()
        // At six executions, the add button shows the limit toast instead of opening a name
        // dialog.
        assertEquals("最多支持六个执行！", toast())
    }

    @Test
    fun editorSavesAPickedLightingEntry() {
        val set = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        waitFor("the executions") { set.data.size == 1 }
        set.findViewById<View>(R.id.iv_map_nearby).performClick()
        name("晚间")
        val screen = Robolectric.buildActivity(EdtUniverseActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        // The tab's fragment attaches later, and checking its view guards the requireView call
        // below.
        waitFor("the lighting tab") { screen.supportFragmentManager.fragments.any { it is LightFragment && it.view != null } }
        screen.supportFragmentManager.fragments.first { it is LightFragment }.requireView().findViewById<View>(R.id.iv_add).performClick()

        // The add button starts the one-key task picker, built here from the editor's own started
        // intent.
        val picker = Robolectric.buildActivity(OneKeyCActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("the one-key tasks") { picker.data.isNotEmpty() }
        tapChild(picker.window.decorView, R.id.recyclerView, 0, R.id.shadowView)
        picker.findViewById<View>(R.id.tv_save).performClick()
        // The picker's save reaches the editor's unidata, which already holds the picked entry
        // before anything is saved.
        waitFor("the entry in the editor") { screen.unidata!!.lighting.size == 1 }

        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the saved execution") { screen.isFinishing }
        val saved = CloudServer.store("executions").single { it.get("name").asString == "晚间" }
        // The saved execution carries storeId 101 from departmentId and ruleId 4002, which is the
        // first task's id.
        assertEquals("101 4002", saved.get("storeId").asString + " " + saved.getAsJsonArray("lighting")[0].asJsonObject.get("ruleId").asString)
    }

    @Test
    fun aTickedTaskHiddenByTheFilterIsStillPicked() {
        val screen = openExecution()
        // The seeded execution already has one lighting entry, so two entries after the save means
        // the picked task was added even though the name filter was typed after ticking it.
        waitFor("the lighting entry") { screen.lightFragment.data.size == 1 }
        val picker = Robolectric.buildActivity(OneKeyCActivity::class.java, addOn(screen, 0)).setup().get()
        waitFor("the one-key tasks") { picker.data.isNotEmpty() }
        tapChild(picker.window.decorView, R.id.recyclerView, 0, R.id.shadowView)
        picker.findViewById<EditText>(R.id.edt_name).setText("Closing")
        picker.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the picked entry") { screen.unidata!!.lighting.size == 2 }
    }

    /** A list picked while no editor was open is added when the editor opens, and taken off the bus. */
    @Test
    fun aPendingPickedListIsAddedOnOpen() {
        // A fresh bus, as editors left open by other tests would take the sticky list first.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The list is posted before any editor exists, so only the sticky copy can deliver it.
        EventBus.getDefault().postSticky(mutableListOf(UniData.LedBean().apply { name = "Counter"; type = 3 }))
        val screen = openExecution()
        // The picked entry is appended after the execution's existing lighting entries.
        assertEquals("Counter", screen.unidata!!.lighting.last().name)
        // The editor removes the sticky list once it has used it, so a later editor does not add
        // it again.
        assertEquals(null, EventBus.getDefault().getStickyEvent(ArrayList::class.java))
    }

    /** Execution 1201 opened from its tile, as the planet opens it for editing. */
    private fun openExecution(): EdtUniverseActivity {
        val set = Robolectric.buildActivity(UniverseSetActivity::class.java).setup().get()
        waitFor("the executions") { set.data.size == 1 }
        // The iv2 button on row 0 opens execution 1201 for editing.
        tapChild(set.window.decorView, R.id.recyclerView, 0, R.id.iv2)
        // The editor is started later rather than straight from the tap, so the intent is awaited
        // before it is taken.
        waitFor("the detail") { shadowOf(set).peekNextStartedActivity() != null }
        val editor = shadowOf(set).nextStartedActivity
        // type 1 marks an existing execution, as opposed to 2 for a new one.
        assertEquals(1, editor.getIntExtra("type", 0))
        return Robolectric.buildActivity(EdtUniverseActivity::class.java, editor).setup().get()
    }

    /** Shows tab [tab] of the editor and taps the add button of its page. */
    private fun addOn(screen: EdtUniverseActivity, tab: Int): android.content.Intent {
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // This list must stay in the editor's tab order: 0 is lighting, 1 is screens and 2 is
        // music.
        val page = listOf(LightFragment::class.java, LedDevFragment::class.java, UniMusicFragment::class.java)[tab]
        waitFor("tab $tab") { screen.supportFragmentManager.fragments.any { page.isInstance(it) && it.view != null } }
        screen.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById<View>(R.id.iv_add).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** Sets the value of the function dialog open last and confirms it. */
    private fun value(text: String) {
        // The latest dialog is fetched again for each call; tv_100 is its value field.
        latestDialog().findViewById<EditText>(R.id.tv_100).setText(text)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun screenEntryTakesBrightnessAndSwitchAndIsEdited() {
        val screen = openExecution()
        waitFor("the lighting entry") { screen.lightFragment.data.size == 1 }
        // Editing a lighting entry opens the task screen with the entry's scheduleItem.
        tapChild(screen.lightFragment.requireView(), R.id.recyclerView, 0, R.id.iv_edit)
        waitFor("its one-click task") { shadowOf(screen).peekNextStartedActivity() != null }
        val task = shadowOf(screen).nextStartedActivity
        assertEquals(AddExecutionActivity::class.java.name, task.component!!.className)
        assertEquals("4002", (task.getSerializableExtra("data") as scheduleItem).ruleId)
        // The lighting entry is then deleted, which is why the saved lighting array is empty.
        tapChild(screen.lightFragment.requireView(), R.id.recyclerView, 0, R.id.iv_delete)

        val picker = Robolectric.buildActivity(LedCActivity::class.java, addOn(screen, 1)).setup().get()
        // Two screens are offered, and tapping one whose productType is not 7 is refused with a
        // toast.
        waitFor("the screens") { picker.datas.size == 2 }
        tapChild(picker.window.decorView, R.id.recyclerView, picker.datas.indexOfFirst { it.productType != 7 }, R.id.shadowView)
        assertEquals("请选择诺瓦设备", toast())
        picker.findViewById<EditText>(R.id.edt_name).setText("Counter")
        // The name filter narrows the list to one screen, so row 0 is that screen when it is
        // tapped next.
        assertEquals(listOf("Counter Screen"), picker.datas.map { it.name })
        tapChild(picker.window.decorView, R.id.recyclerView, 0, R.id.shadowView)
        picker.findViewById<View>(R.id.tv_save).performClick()

        val function = Robolectric.buildActivity(ExecutionFunctionActivity1111::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        function.findViewById<View>(R.id.sl_layout_1).performClick()
        // Confirming before any value is set is refused.
        assertEquals("请选择值！", toast())
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        // For the brightness row, 101 is refused and then 50 is accepted.
        value("101")
        assertEquals("请输入正确数值", toast())
        value("50")
        tapRow(function.window.decorView, R.id.recyclerView, 1)
        // The switch row opens a list dialog that refuses a confirm with nothing picked; picking
        // row 0 then gives "open".
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择一项", toast())
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        function.findViewById<View>(R.id.sl_layout_1).performClick()
        // option1 holds the brightness and option2 the switch value.
        assertEquals("Counter Screen 50 open", screen.unidata!!.led.single().let { "${it.name} ${it.option1} ${it.option2}" })

        waitFor("the screen entry") { screen.ledDevFragment.data.size == 1 }
        tapChild(screen.ledDevFragment.requireView(), R.id.recyclerView, 0, R.id.iv_edit)
        // Editing the screen entry reopens the function screen, and 70 replaces 50, which the save
        // must then carry.
        val edit = Robolectric.buildActivity(ExecutionFunctionActivity1111::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tapRow(edit.window.decorView, R.id.recyclerView, 0)
        value("70")
        edit.findViewById<View>(R.id.sl_layout_1).performClick()

        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the saved execution") { screen.isFinishing }
        val saved = execution(1201)!!
        // The save has no lighting entry after the delete, and one led entry with ruleId nw302 and
        // the edited brightness 70.
        assertEquals(0, saved.getAsJsonArray("lighting").size())
        val led = saved.getAsJsonArray("led").single().asJsonObject
        assertEquals("nw302 70", led.get("ruleId").asString + " " + led.get("option1").asString)
    }

    @Test
    fun aLightingEntryStaysWhenItsTaskCannotBeFetched() {
        val screen = openExecution()
        waitFor("the lighting entry") { screen.lightFragment.data.size == 1 }
        // The property is read before stop() and set again afterwards, so the app keeps that
        // setting while no server answers, and the task fetch fails.
        val cloud = System.getProperty("garlario.cloud")
        CloudServer.stop()
        System.setProperty("garlario.cloud", cloud)
        tapChild(screen.lightFragment.requireView(), R.id.recyclerView, 0, R.id.iv_edit)
        settle()
        System.clearProperty("garlario.cloud")
        // After the failed fetch, both the list and unidata must still hold the entry.
        assertEquals(1, screen.lightFragment.data.size)
        assertEquals(1, screen.unidata!!.lighting.size)
    }

    @Test
    fun aBrightnessTooLongForANumberIsRefused() {
        val intent = android.content.Intent(app, ExecutionFunctionActivity1111::class.java).putExtra("type", 1)
            .putParcelableArrayListExtra("ledlist", arrayListOf(com.garlario.tools.bean.terminal1(1, 7, "Counter Screen")))
        val function = Robolectric.buildActivity(ExecutionFunctionActivity1111::class.java, intent).setup().get()
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        // Eleven digits is above Int's 2147483647, so this value must end in the refusal toast
        // rather than an error.
        value("99999999999")
        assertEquals("请输入正确数值", toast())
    }

    @Test
    fun musicEntryTakesAVolumeAndIsEdited() {
        val screen = openExecution()
        // Music is tab 2.
        val picker = Robolectric.buildActivity(MusiCActivity::class.java, addOn(screen, 2)).setup().get()
        waitFor("the players") { picker.datas.isNotEmpty() }
        tapChild(picker.window.decorView, R.id.recyclerView, 0, R.id.shadowView)
        picker.findViewById<View>(R.id.tv_save).performClick()
        val function = Robolectric.buildActivity(ExecutionFunctionActivity1111::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        value("30")
        function.findViewById<View>(R.id.sl_layout_1).performClick()
        waitFor("the music entry") { screen.musicFragment.data.size == 1 }

        tapChild(screen.musicFragment.requireView(), R.id.recyclerView, 0, R.id.iv_edit)
        val edit = Robolectric.buildActivity(ExecutionFunctionActivity1111::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tapRow(edit.window.decorView, R.id.recyclerView, 0)
        // The volume is set to 30 and then edited to 45, and only 45 must be saved.
        value("45")
        edit.findViewById<View>(R.id.sl_layout_1).performClick()

        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the saved execution") { screen.isFinishing }
        val music = execution(1201)!!.getAsJsonArray("music").single().asJsonObject
        // The saved music entry carries the player's ruleId 701 and the edited volume.
        assertEquals("701 45", music.get("ruleId").asString + " " + music.get("option1").asString)
    }
}
