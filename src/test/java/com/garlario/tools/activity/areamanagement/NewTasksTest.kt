/*
 * Builds the one-click task editor and the schedule editor under Robolectric, fills them in
 * through their views and checks what CloudServer's "schedules" store holds after saving. Actions
 * come from switchTheLightsOn, which opens the function picker on its own for group 2001 and picks
 * its first point. Each test then waits for the editor it built earlier to list that action, so
 * the editor must exist before the pick. Setup starts CloudServer and stores department 101 and
 * the "tuya" lighting type as user params. Where a toast is checked, the test first tries saving
 * with a part still missing.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.deviceItemNew
import com.garlario.tools.bean.group
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new one-click task and a new schedule (with a special date), as the store screen's add button opens them, saved with the action picked for them. */
@RunWith(RobolectricTestRunner::class)
class NewTasksTest {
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

    /** Picks "switch on" for the sales floor lights, as the action picker does for a new task. */
    private fun switchTheLightsOn() {
        // Group 2001 in room 1014 of store 101, with no dps and no children.
        val lights = group(dps = null, hasChildren = false, id = "2001", name = "Sales Floor Lights", groupPackageId = "2001", roomId = "1014", storeId = 101)
        val pick = Intent(app, ExecutionFunctionActivity::class.java)
            .putParcelableArrayListExtra("groupList", arrayListOf(lights)).putParcelableArrayListExtra("deviceList", arrayListOf<deviceItemNew>())
        val function = Robolectric.buildActivity(ExecutionFunctionActivity::class.java, pick).setup().get()
        // Row 0 opens a dialog; that dialog's row 0 is picked and confirmed, and sl_layout_1 then
        // hands the action over.
        tapRow(function.window.decorView, R.id.recyclerView, 0)
        tapRow(latestDialog(), R.id.recyclerView, 0)
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        function.findViewById<View>(R.id.sl_layout_1).performClick()
    }

    @Test
    fun aNewOneClickTaskIsSavedWithThePickedAction() {
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java).setup()
        val screen = editor.get()
        screen.findViewById<EditText>(R.id.edt1).setText("Night")
        // Saving with a name but no action stops at the toast.
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertEquals("请添加执行任务", toast())

        switchTheLightsOn()
        // The action reaches this editor without a result intent, so the test waits on the
        // editor's own list.
        waitFor("the picked action") { screen.datas.size == 1 }
        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the new task") { CloudServer.store("schedules").any { it.str("name") == "Night" } }
        assertEquals("switch_led", CloudServer.store("schedules").single { it.str("name") == "Night" }.getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("act")[0].asJsonObject.str("code"))
        // sceneType is saved as 1 for a one-click task and read back here as a string.
        assertEquals("1", CloudServer.store("schedules").single { it.str("name") == "Night" }.str("sceneType"))
        editor.destroy()
    }

    @Test
    fun aGroupActionDeletedWhileItsEditLoadsOpensTheGroup() {
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java).setup()
        val screen = editor.get()
        switchTheLightsOn()
        waitFor("the picked action") { screen.datas.size == 1 }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The list is measured unspecified and laid out 1080 by 1920 so row 0 gets a view holder;
        // idling runs the pending layout work.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // iv2 starts editing the action, and iv_del is tapped at once, before that edit has
        // loaded.
        row.findViewById<View>(R.id.iv2).performClick()
        row.findViewById<View>(R.id.iv_del).performClick()
        var opened: Intent? = null
        // The lambda stores the intent in opened as it checks, so the wait ends on the first
        // recorded start and the assertion reads that intent.
        waitFor("the function screen") { opened = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity; opened != null }
        // The started screen still receives group 2001, the group of the deleted action.
        assertEquals(listOf("2001"), opened!!.getParcelableArrayListExtra<group>("groupList")!!.map { it.id })
        editor.destroy()
    }

    @Test
    fun aNewScheduleIsSavedWithItsTimeAndThePickedAction() {
        val editor = Robolectric.buildActivity(AddNewDateActivity::class.java).setup()
        val screen = editor.get()
        screen.findViewById<EditText>(R.id.edt1).setText("Morning Lights")
        screen.findViewById<View>(R.id.title_right_2).performClick()
        assertEquals("请添加日程时间", toast())

        screen.findViewById<View>(R.id.iv_plus).performClick()
        // The picker is the last child added to the content view, so it is read right after
        // iv_plus.
        val picker = screen.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        picker.findViewById<View>(R.id.submit).performClick()
        // Submitting with no day checked stops at the toast.
        assertEquals("请选择日期", toast())
        // cb_0 is the only box checked, which the saved loops string below reflects.
        picker.findViewById<android.widget.CheckBox>(R.id.cb_0).isChecked = true
        picker.findViewById<View>(R.id.submit).performClick()
        screen.findViewById<View>(R.id.iv_plus3).performClick()
        // The date picker is submitted unchanged, and the next assertion shows that this gives
        // today's date.
        screen.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.submit).performClick()
        // Formatted as yyyy-MM-dd in the default time zone, the form the stored dates take.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertEquals(listOf(today), screen.dateTriggers.map { it.date })
        screen.findViewById<View>(R.id.title_right_2).performClick()
        // Even with a time and a date set, saving stops until an action is picked.
        assertEquals("请添加执行任务", toast())

        switchTheLightsOn()
        waitFor("the picked action") { screen.actions.size == 1 }
        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the new schedule") { CloudServer.store("schedules").any { it.str("name") == "Morning Lights" } }
        val saved = CloudServer.store("schedules").single { it.str("name") == "Morning Lights" }
        val time = saved.getAsJsonArray("conditions")[0].asJsonObject.getAsJsonArray("expr")[0].asJsonObject
        // Time and loops are joined: the time picker submitted unchanged saves 7:30, and cb_0
        // alone gives 0100000.
        assertEquals("7:30 0100000", time.str("time") + " " + time.str("loops"))
        assertEquals("switch_led", saved.getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("act")[0].asJsonObject.str("code"))
        // The date trigger is saved in preConditions, apart from the time condition.
        assertEquals(today, saved.getAsJsonArray("preConditions")[0].asJsonObject.getAsJsonObject("expr").getAsJsonArray("dateTriggers")[0].asJsonObject.str("date"))
        editor.destroy()
    }

    @Test
    fun aDelayIsAddedToANewOneClickTask() {
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java).setup()
        val screen = editor.get()
        screen.findViewById<View>(R.id.iv_add).performClick()
        // rl1 starts DialogBelongingAreaActivity, which Robolectric only records, with intentType
        // 11.
        latestAlert().findViewById<View>(R.id.rl1).performClick()
        val pick = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(DialogBelongingAreaActivity::class.java.name, pick.component!!.className)
        assertEquals(11, pick.getIntExtra("intentType", 0))

        screen.findViewById<View>(R.id.iv_add).performClick()
        // rl3 opens a picker as the last child of the content view; submitting it unchanged adds a
        // delay, executorType 5.
        latestAlert().findViewById<View>(R.id.rl3).performClick()
        screen.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.submit).performClick()
        assertEquals(listOf(5), screen.datas.map { it.action!!.executorType })
        screen.findViewById<EditText>(R.id.edt1).setText("Pause")
        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the new task") { CloudServer.store("schedules").any { it.str("name") == "Pause" } }
        val delay = CloudServer.store("schedules").single { it.str("name") == "Pause" }.getAsJsonArray("actions")[0].asJsonObject
        // A delay picker submitted unchanged saves the time 00:00:00.
        assertEquals("delay 00:00:00", delay.str("actionExecutor") + " " + delay.str("time"))
        editor.destroy()
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun actionsDraggedIntoANewOrderAreSavedInIt() {
        val editor = Robolectric.buildActivity(AddExecutionActivity::class.java).setup()
        val screen = editor.get()
        screen.findViewById<View>(R.id.iv_add).performClick()
        latestAlert().findViewById<View>(R.id.rl3).performClick()
        screen.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.submit).performClick()
        switchTheLightsOn()
        // Before the drag the order is the delay (5) first and the group's switch action (3)
        // second.
        waitFor("the picked action") { screen.datas.size == 2 }

        // a long press on the group's switch action (row 1), then a drag up past the delay (row 0)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Children 0 and 1 are the two rows because both are on screen.
        val (first, second) = list.getChildAt(0) to list.getChildAt(1)
        // Every touch lands at x 100 and at the vertical middle of the second row.
        val y = second.top + second.height / 2f
        // Every event shares downTime 0 and goes through the list's own dispatch.
        fun touch(action: Int, dy: Float) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 100f, y + dy, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        // Advances the main looper clock one second, past the long-press timeout, so the held
        // press counts as a long press.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Four moves, each a quarter more, up to an offset 10 pixels above the first row's top;
        // with rows 200 tall at 0 and 200 the offsets are -52.5, -105, -157.5 and -210.
        for (step in 1..4) touch(android.view.MotionEvent.ACTION_MOVE, (first.top - second.top - 10f) * step / 4)
        touch(android.view.MotionEvent.ACTION_UP, first.top - second.top - 10f)

        screen.findViewById<EditText>(R.id.edt1).setText("Lights Then Pause")
        screen.findViewById<View>(R.id.title_right_2).performClick()
        waitFor("the new task") { CloudServer.store("schedules").any { it.str("name") == "Lights Then Pause" } }
        val actions = CloudServer.store("schedules").single { it.str("name") == "Lights Then Pause" }.getAsJsonArray("actions")
        // The saved order follows the drag: the switch (3) now comes before the delay (5).
        assertEquals(listOf(3, 5), actions.map { it.asJsonObject.get("executorType").asInt })
        editor.destroy()
    }
}

