/*
 * Covers two area pickers, DialogBelongingAreaActivity and BelongingAreaActivity, against
 * CloudServer, with store 101 in "tuya" mode saved in @Before. Each test opens a picker with an
 * intentType extra and waits until the tree has more than two rows. It then picks the room Sales
 * Floor through pick and checks the started activity and the AreaTree it carries. intentType 11
 * leads to AddExecutionTaskActivity and the picker finishing; intentType 4 leads to
 * SceneSettingActivity, which is awaited because it starts later.
 */
package com.garlario.tools.activity.areamanagement

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlario.cloud.CloudServer
import com.garlario.tools.R
import com.garlario.tools.bean.AreaTree
import com.garlario.tools.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The area pickers: a picked room opens the screen the picker was asked for, with that room. */
@RunWith(RobolectricTestRunner::class)
class BelongingAreaTest {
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

    /** Taps the tree row named [name] of [screen]'s list. */
    private fun pick(screen: android.app.Activity, name: String) {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured with unlimited height and laid out 4000 pixels tall, so every tree
        // row becomes a child view, not just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Rows with no tv_name are skipped. single fails when no row, or more than one row, shows
        // the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.tv_name)?.text == name }
        // The click goes to the row's constraint_parent child rather than to the row view itself.
        row.findViewById<View>(R.id.constraint_parent).performClick()
        // Idling runs whatever the click posted to the main looper before the caller reads
        // nextStartedActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aRoomPickedForAScheduleActionOpensItsDevicesAndGroups() {
        val intent = Intent(app, DialogBelongingAreaActivity::class.java).putExtra("intentType", 11)
        val screen = Robolectric.buildActivity(DialogBelongingAreaActivity::class.java, intent).setup().get()
        waitFor("the area tree") { screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 2 }
        pick(screen, "Sales Floor")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AddExecutionTaskActivity::class.java.name, opened.component!!.className)
        // The room travels as a Serializable AreaTree under areaTree. Sales Floor's roomId is
        // 1014, and the picker must finish after handing it on.
        assertEquals("1014", (opened.getSerializableExtra("areaTree") as AreaTree).roomId)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRoomPickedForScenesOpensItsScenes() {
        // startSdk runs before this picker is built; the schedule test above does without it.
        com.tuya.sdk.lighting_sdk.startSdk()
        val intent = Intent(app, BelongingAreaActivity::class.java).putExtra("intentType", 4).putExtra("wfq", 0)
        val screen = Robolectric.buildActivity(BelongingAreaActivity::class.java, intent).setup().get()
        waitFor("the area tree") { screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 2 }
        pick(screen, "Sales Floor")
        // nextStartedActivity removes the intent it returns, so it is kept inside the wait; a
        // second read afterwards would return null.
        var opened: Intent? = null
        waitFor("the scenes of the room") { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(SceneSettingActivity::class.java.name, opened!!.component!!.className)
        assertEquals("1014", (opened!!.getSerializableExtra("data") as AreaTree).roomId)
        // The scene screen must also get the room's areaId, 2004, compared as a Long.
        assertEquals(2004L, (opened!!.getSerializableExtra("data") as AreaTree).areaId)
    }
}
